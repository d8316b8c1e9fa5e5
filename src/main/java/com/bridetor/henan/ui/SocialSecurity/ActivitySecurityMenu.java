/*
 * Shows the social-security menu of five items, each wired to its own click listener that receives
 * this activity. onCreate must call initViews before bindClickListeners, because binding uses the
 * fields that initViews fills; swapping the two would dereference null views. A child screen that
 * returns result code 11 closes this menu.
 */
package com.bridetor.henan.ui.SocialSecurity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;

public class ActivitySecurityMenu extends ActivityBase {
    Context context = this;

    LinearLayout menuItem0;
    LinearLayout menuItem1;
    LinearLayout menuItem2;
    LinearLayout menuItem3;
    LinearLayout menuItem4;

    public void initViews() {
        this.menuItem0 = ((LinearLayout) findViewById(R.id.credit_0));
        this.menuItem1 = ((LinearLayout) findViewById(R.id.credit_1));
        this.menuItem2 = ((LinearLayout) findViewById(R.id.credit_2));
        this.menuItem3 = ((LinearLayout) findViewById(R.id.credit_3));
        this.menuItem4 = ((LinearLayout) findViewById(R.id.credit_4));
    }

    public void bindClickListeners() {
        this.menuItem0.setOnClickListener(new SecurityMenuFirstClickListener(this));
        this.menuItem1.setOnClickListener(new SecurityMenuSecondClickListener(this));
        this.menuItem2.setOnClickListener(new SecurityMenuThirdClickListener(this));
        this.menuItem3.setOnClickListener(new SecurityMenuFourthClickListener(this));
        this.menuItem4.setOnClickListener(new SecurityMenuFifthClickListener(this));
    }

    /**
     * Unlike the list screens, this one finishes on code 11 without setting a result of its own.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 11) {
            finish();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.security_menu);
        initViews();
        bindClickListeners();
    }
}
