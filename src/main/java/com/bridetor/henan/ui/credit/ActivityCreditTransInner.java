/*
 * Shows the card's acct, date and stt from the starting intent, lets the user fill in a payee
 * account and amount, and sends an account-list request when submitTransfer is called. Its fields
 * are read by the listeners it installs, which all receive this activity. The answer to the
 * request goes to transferCallback. The payee account text can also be set from another screen's
 * result under code 1333.
 */
package com.bridetor.henan.ui.credit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.message.request.AccountListRequest;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

public class ActivityCreditTransInner extends ActivityBase {
    TextView acctText;
    TextView dateText;
    TextView sttText;
    TextView payAcctText;

    EditText payMoneyInput;
    Button okButton;

    String acct;

    String date;

    String stt;

    Context context = this;

    int menuFlag;

    /**
     * Built once when the activity is created and passed to every submitTransfer request, so each
     * reply reaches the same callback bound to this activity.
     */
    RechargeListener transferCallback = new TransInnerQueryCallback(this);

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 11 is passed up unchanged and this screen closes, so a close request from a later
        // screen travels back through the whole chain.
        if (resultCode == 11)
        {
            setResult(11);
            finish();
        }
        else if(resultCode==1333&&data!=null)
        {
            // Only result 1333 with extras fills the payee account; any other result, or 1333
            // without extras, leaves the field as it was.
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
        setContentView(R.layout.credit_trans_inner);

        initViews();

    }

    public void initViews()
    {
        // The starting intent must carry extras with acct, date and stt; those strings are shown
        // as given.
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
        // Tapping the payee account text hands control to TransInnerBackClickListener; a result
        // returned under code 1333 is what fills this view in onActivityResult.
        payAcctText.setOnClickListener(new TransInnerBackClickListener(this));

        payMoneyInput = (EditText)findViewById(R.id.paymoney);

        okButton = (Button)findViewById(R.id.btn_ok);
        okButton.setOnClickListener(new TransInnerNextClickListener(this));

    }

    public final void submitTransfer()
    {
        // The loading dialog is shown before the request goes out, so the callback is expected to
        // dismiss it.
        Common.showLoadingDialogWithListeners(context);

        AccountListRequest request = new AccountListRequest();
        // The filter is sent as the string "true", not a boolean.
        request.filter = "true";

        RequestManager.getInstance().sendRequest(request, transferCallback);
    }
}
