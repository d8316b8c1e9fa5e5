/*
 * Drives the confirm step of the transfer to another account. onCreate fills the fields from the
 * intent, then requestTransfer asks the bank to start the transfer, and its reply goes to
 * TransInnerSmsCodeCallback. Once the user has entered the password and code, submitConfirm sends
 * seqNumber with them, and TransInnerConfirmResultCallback handles the answer. Result 11 from a
 * later screen closes this one and passes 11 on.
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
import com.bridetor.henan.message.request.RequestTransferInner;
import com.bridetor.henan.message.request.TransferConfirmRequest;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

/**
 * Confirm step: repeats the card fields and the transfer from the intent, asks the bank for the
 * transfer out of the card (which sends the SMS code) and collects the password and the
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

    Context context = this;

    int menuFlag;

    /**
     * Raw amount string from the intent, without the unit suffix; requestTransfer sends it as
     * transAmount.
     */
    String payMoney;

    /**
     * Sent as-is as the seqNumber of the confirm request, so it must hold the bank's sequence
     * number before submitConfirm runs.
     */
    String seqNumber;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 11 is passed up and closes this screen. Result 1333 with extras replaces the
        // shown payee account with search_acct.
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
        // The intent must carry extras; acct, date, stt, payacct and paymoney are read from them
        // without checks.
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
        payAcctText.setText(bundle.getString("payacct"));

        payMoneyText = (TextView)findViewById(R.id.paymoney);
        // The 元 suffix is only for display; payMoney below keeps the plain string so the request
        // amount carries no unit, e.g. "100" shows as "100元" but is sent as "100".
        payMoneyText.setText(bundle.getString("paymoney") + "元");
        payMoney = bundle.getString("paymoney");

        passInput = (EditText)findViewById(R.id.inner_msg_pass);
        verifyInput = (EditText)findViewById(R.id.inner_msg_yanzheng);

        okButton = (Button)findViewById(R.id.btn_ok);
        okButton.setOnClickListener(new TransInnerConfirmClickListener(this));
        // Called last because requestTransfer reads acct, payMoney and the payee text set just
        // above; calling it earlier would send empty values.
        requestTransfer();
    }

    /**
     * Sends the transfer out of the card to the chosen account; the bank answers with the seqNb to
     * confirm and sends the SMS code.
     */
    final void requestTransfer()
    {
        Common.showLoadingDialogWithListeners(context);
        RequestTransferInner request = new RequestTransferInner(false);
        request.payerAccount = acct;
        // The payee account is taken from the view's current text, so it is the value shown on
        // screen rather than a separate field.
        request.payeeAccount = payAcctText.getText().toString();
        // Payee name, extra message and transaction number are sent as empty strings, and the
        // payee account is not saved ("0").
        request.payeeName = "";
        request.currencyType = "CNY";
        request.transAmount = payMoney;
        request.addMessage = "";
        request.isSavePayeeAccount = "0";
        request.tranNumber = "";
        RequestManager.getInstance().sendRequest(request, new TransInnerSmsCodeCallback(this));
    }

    /** Confirms the transfer of seqNumber with the payment password and the SMS code. */
    final void submitConfirm(String password, String code)
    {
        Common.showProgressDialog(context);
        TransferConfirmRequest request = new TransferConfirmRequest(false);
        request.seqNumber = seqNumber;
        request.checkCode = code;
        // The password is not sent as typed; it goes through Common.sha1Hex first, while the code
        // is sent unchanged.
        request.payPassword = Common.sha1Hex(password);
        request.payerPhoneNumber = "";
        RequestManager.getInstance().sendRequest(request, new TransInnerConfirmResultCallback(this));
    }
}
