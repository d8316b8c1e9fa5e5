/*
 * Menu with four rows, each with its own click listener, for managing payment numbers.
 * openCardList starts ActivityCreditCardList for a result, passing the chosen menu index as the
 * "menu" extra. Result 11 coming back is passed upward.
 */
package com.bridetor.henan.ui.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.ui.credit.ActivityCreditCardList;

/**
 * 缴费号码管理菜单
 */
public class ActivityPayNumberManager extends ActivityBase {

    Context context = this;

    LinearLayout layoutCredit0;

    LinearLayout layoutCredit1;

    LinearLayout layoutCredit2;

    LinearLayout layoutCredit3;
    
    public void initViews(){
    	layoutCredit0 = (LinearLayout) this.findViewById(R.id.credit_0);
        layoutCredit1 = (LinearLayout) this.findViewById(R.id.credit_1);
        layoutCredit2 = (LinearLayout) this.findViewById(R.id.credit_2);
        layoutCredit3 = (LinearLayout) this.findViewById(R.id.credit_3);
    }
    
    /**
     * Uses request code 10, but onActivityResult here looks only at the result code.
     */
    public void openCardList(int menu){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("menu", menu);
        intent.setClass(context, ActivityCreditCardList.class);
        intent.putExtras(bundle);
        this.startActivityForResult(intent, 10);
    }
    
    /**
     * Must run after initViews, because the four layouts are assigned there.
     */
    public void bindListeners(){
    	 layoutCredit0.setOnClickListener(new NumberManagerMenu0ClickListener(this));
         layoutCredit1.setOnClickListener(new NumberManagerMenu1ClickListener(this));
         layoutCredit2.setOnClickListener(new NumberManagerMenu2ClickListener(this));
         layoutCredit3.setOnClickListener(new NumberManagerMenu3ClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes result 11 up and closes, continuing the unwind started by a child.
        if (resultCode == 11) {
            setResult(resultCode);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_paynum_manage_menu);
        this.initViews();
        this.bindListeners();
    }


}
