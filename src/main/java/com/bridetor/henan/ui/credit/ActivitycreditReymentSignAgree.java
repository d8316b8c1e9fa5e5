/*
 * Shows the auto-repayment signing agreement with an agree checkbox and an OK button, and keeps
 * the card's acct, date and stt from the intent for the OK listener. onCreate sets the layout,
 * then initViews, then bindListeners. Result 11 or the auto-sign screen's signRequestCode from a
 * later screen closes this one with the same code.
 */
package com.bridetor.henan.ui.credit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;

public class ActivitycreditReymentSignAgree extends ActivityBase {
    TextView statusText;
    CheckBox agreeBox;
    Button okButton;
    String acct;

    String date;

    String stt;
    Context context= this;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both 11 and signRequestCode are passed back unchanged and close this screen, so the
        // sign screen receives them.
        if (resultCode == 11)
        {
            setResult(11);
            finish();
        }
        else if (resultCode == ActivityCreditRepaymentAutoSign.signRequestCode)
        {
            setResult(resultCode);
            finish();
        }

    }

    /**
     * The title text is fixed here; acct, date and stt come from the intent's extras, which must
     * be present, and are read later by SignAgreeClickListener.
     */
    public void initViews()
    {
        statusText = (TextView)findViewById(R.id.tv);
        statusText.setText("自动还款签约协议");

        agreeBox = (CheckBox)findViewById(R.id.agreebox);
        okButton = (Button)findViewById(R.id.btnOk);

        Bundle bundle = getIntent().getExtras();
        acct = bundle.getString("acct");
        date = bundle.getString("date");
        stt = bundle.getString("stt");

    }

    /**
     * Must run after initViews, because okButton is only looked up there; onCreate keeps that
     * order.
     */
    public void bindListeners(){
        okButton.setOnClickListener(new SignAgreeClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.credit_bill_angreement);
        initViews();
        bindListeners();

    }
}
