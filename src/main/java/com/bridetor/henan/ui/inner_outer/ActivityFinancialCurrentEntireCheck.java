/*
 * Shows the transfer entered on the previous screen for confirmation and submits it with the pay
 * password. restoreFromExtras reads the extras into fields and views. submitTransfer builds a
 * nine-pair request from those fields plus the on-screen account, and the reply goes to
 * submitCallback. onCreate must call initViews before restoreFromExtras, because the latter writes
 * into the views that initViews finds; a result of 11 from a later screen closes this one and
 * passes 11 up.
 */
package com.bridetor.henan.ui.inner_outer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

/**
 * 周转天天转账确认页
 */

public class ActivityFinancialCurrentEntireCheck extends ActivityBase {
    private static final int STEP_ONE = 1;
    private static final int STEP_TWO = 2;
    private static final int STEP_THREE = 3;
    Context context = this;
    String payAcct;
    String amount;
    String period;
    String periodSubmit;
    String memo;
    TextView payAcctView;
    TextView amountView;
    EditText passwordEdit;
    TextView periodView;
    TextView memoView;
    TextView autoSaveView;
    private String autoSaveFlag;

    private Button confirmButton;

    LoginListener submitCallback = new EntireSubmitCallback(this);

    // ------------------------------------------------------------------------------

    public void initViews() {
        confirmButton = (Button) findViewById(R.id.inner_confirm_ok);
        payAcctView = (TextView) findViewById(R.id.inner_msg_payacct);
        amountView = (TextView) findViewById(R.id.inner_msg_transamt);
        periodView = (TextView) findViewById(R.id.inner_msg_period);
        autoSaveView = (TextView) findViewById(R.id.inner_isautoSave);
        memoView = (TextView) findViewById(R.id.inner_beizhu);
        passwordEdit = (EditText) findViewById(R.id.inner_msg_pass);
    }

    public void bindListeners() {
        confirmButton.setOnClickListener(new SubmitClickListener(this));
    }

    public void restoreFromExtras() {
        Bundle data = getIntent().getExtras();
        if (data != null) {
            payAcct = data.getString("payCardAcctNb");
            amount = data.getString("transAmt");
            period = data.getString("SavePeriod");
            periodSubmit = data.getString("SavePeriodSubmit");
            autoSaveFlag = data.getString("isSavePyeAcct");
            payAcctView.setText(payAcct);
            // The raw amount and its Common.formatMoneyTwo form are both logged. The view shows
            // the formatted form followed by "元", while the amount field keeps the raw text for
            // submission.
            Common.logDebug("transAmt = " + data.getString("transAmt"));
            Common.logDebug("getFormat = " + Common.formatMoneyTwo(data.getString("transAmt")));
            amountView.setText(Common.formatMoneyTwo(amount) + "元");
            periodView.setText(period);
            memo = data.getString("beizhu");
            memoView.setText(memo);
            // Only the exact string "1" displays as "是"; any other value shows "否".
            autoSaveView.setText(autoSaveFlag.equals("1") ? "是" : "否");
        } else {
            // Without extras, the views fall back to the payAcct and amount fields, which
            // refreshFields fills from the views.
            payAcctView.setText(payAcct);
            amountView.setText(amount);
        }
    }

    public void refreshFields() {
        // Copies the shown account and amount text back into the fields that restoreFromExtras
        // falls back to.
        payAcct = payAcctView.getText().toString();
        amount = amountView.getText().toString();
    }

    // ------------------------------------------------------------------------------
    public final void submitTransfer(String payPassword) {
        // Rows are filled through a running index from 0 to 8, exactly the nine rows allocated, so
        // adding a pair means enlarging the array as well.
        String[][] transData = new String[9][2];
        int index = 0;
        transData[index][0] = "serviceType";
        transData[index][1] = "MBS3000110";
        ++index;
        transData[index][0] = "pyrAcctNb";
        transData[index][1] = payAcctView.getText().toString();
        ++index;
        transData[index][0] = "transAmt";
        // The raw amount from the extras goes through Common.formatMoneyFour here, whereas the
        // display used formatMoneyTwo.
        transData[index][1] = Common.formatMoneyFour(amount);
        ++index;
        transData[index][0] = "savePeriod";
        transData[index][1] = periodSubmit;
        ++index;
        transData[index][0] = "autoSaveFlg";
        transData[index][1] = autoSaveFlag;
        ++index;
        transData[index][0] = "memo";
        transData[index][1] = memo;
        ++index;
        transData[index][0] = "payPwd";
        // The typed password is not placed in the request as is; only the result of Common.sha1Hex
        // is sent.
        transData[index][1] = Common.sha1Hex(payPassword);
        ++index;
        transData[index][0] = "currencyTyp";
        transData[index][1] = "CNY";
        ++index;
        transData[index][0] = "acctTyp";
        transData[index][1] = "001";
        Common.showLoadingDialogWithListeners(context);
        RawRequest transferReq = new RawRequest(transData);
        // timeoutMode is a static field on RequestManager, so the value set here is also seen by
        // later requests from any screen until it is changed.
        RequestManager.timeoutMode = 1;
        RequestManager.getInstance().sendRequest(transferReq, submitCallback);
    }


    // ------------------------------------------------------------------------------

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 11 is forwarded with setResult before finishing, so
        // ActivityFinancialCurrentEntire also closes and passes it on.
        if (resultCode == 11) {
            setResult(11);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.financial_current_entire_confirm);
        initViews();
        bindListeners();
        restoreFromExtras();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

}
