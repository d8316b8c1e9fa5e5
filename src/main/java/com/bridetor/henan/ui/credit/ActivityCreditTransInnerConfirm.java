package com.bridetor.henan.ui.credit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;

/**
 * Confirm step: repeats the card fields from the intent and collects the password and the
 * verification code.
 */
public class ActivityCreditTransInnerConfirm extends ActivityBase {
    TextView acctText;
    TextView dateText;
    TextView sttText;
    TextView payAcctText;
    TextView payMoneyText;
    EditText passInput;
    EditText verifyInput;
    Button okButton;

    String acct;

    String date;

    String stt;

    private Context context = this;

    int menuFlag;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same result handling as the entry screen: 11 closes this screen and passes 11 on, and
        // 1333 replaces the paying account text.
        if (resultCode == 11)
        {
            setResult(11);
            finish();
        }
        else if(resultCode==1333&&data!=null)
        {
            Bundle b = data.getExtras();
            if(b!=null)
            {
                String selectAcact = b.getString("search_acct");
                payAcctText.setText(selectAcact);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.credit_trans_inner_confirm);

        initViews();

    }

    public void initViews()
    {
        // Requires an extras bundle with acct, date and stt; with no extras this line throws.
        Bundle bundle = getIntent().getExtras();
        acct = bundle.getString("acct");
        date = bundle.getString("date");
        stt = bundle.getString("stt");

        acctText = (TextView)findViewById(R.id.credit_acct);
        dateText = (TextView)findViewById(R.id.credit_date);
        sttText = (TextView)findViewById(R.id.credit_stt);

        acctText.setText(acct);
        dateText.setText(date);
        sttText.setText(stt);

        payAcctText = (TextView)findViewById(R.id.payacct);
        payAcctText.setText("515154545455554454554545454545");

        payMoneyText = (TextView)findViewById(R.id.paymoney);
        payMoneyText.setText("80000元");

        passInput = (EditText)findViewById(R.id.inner_msg_pass);
        verifyInput = (EditText)findViewById(R.id.inner_msg_yanzheng);

        okButton = (Button)findViewById(R.id.btn_ok);
        okButton.setOnClickListener(new TransInnerConfirmClickListener(this));

    }
}
