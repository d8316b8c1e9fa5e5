/*
 * Shows the account, date and status passed in through the intent, lets the user pick a year that
 * starts at the value from Common.getYear(), and on OK hands these on to one of three result lists
 * chosen by the isgive extra. LevelQueryClickListener reads this activity's fields directly, so
 * initViews must run before the button can be pressed. Result codes 11 and 16 from the list that
 * was opened are passed up to this screen's caller.
 */
package com.bridetor.henan.ui.SocialSecurity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

/**
 * 社保缴费 - 缴费级别查询
 */
public class ActivitySecurityPayLevelQuery extends ActivityBase {

    String account, queryDate, status;
    int menuId;
    int isGive;

    Context context = this;
    TextView acctText, dateText, statusText, yearText;

    Button okButton;

    public void initViews() {
        Bundle bundle = this.getIntent().getExtras();
        account = bundle.getString("acct");
        queryDate = bundle.getString("date");
        status = bundle.getString("stt");
        // A missing isgive extra reads as 0, and LevelQueryClickListener routes 0 to the
        // transaction list.
        isGive = bundle.getInt("isgive");

        acctText = (TextView) findViewById(R.id.credit_acct);
        dateText = (TextView) findViewById(R.id.credit_date);
        statusText = (TextView) findViewById(R.id.credit_stt);

        acctText.setText(account);
        dateText.setText(queryDate);
        statusText.setText(status);

        yearText = (TextView) findViewById(R.id.spinner);

        Common.setClickAction(context, yearText, false, false);
        yearText.setText(Common.getYear() + "");

        okButton = (Button) findViewById(R.id.btn_ok);
        okButton.setOnClickListener(new LevelQueryClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only codes 11 and 16 close this screen; any other result leaves it open so another year
        // can be queried.
        if (resultCode == 11) {
            this.setResult(11);
            this.finish();
        } else if (resultCode == 16) {
            this.setResult(resultCode);
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.security_pay_level_query);
        initViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
