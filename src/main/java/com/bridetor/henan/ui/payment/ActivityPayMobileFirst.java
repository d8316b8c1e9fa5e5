/*
 * Lets the user pay against a number passed in by the launching screen: onCreate reads label and
 * value arrays, the number and three kind flags from the intent extras and shows them as a
 * two-column list. The user picks a paying account by tapping the account text, enters an amount,
 * and one of three submit methods sends the request. Each submit method checks both inputs, shows
 * a loading dialog, builds a five-row key/value array and sends it through the RequestManager
 * singleton with a callback that holds this activity.
 */
package com.bridetor.henan.ui.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

public class ActivityPayMobileFirst extends ActivityBase {

    Context context = this;
    TextView accountText;
    EditText moneyEdit;
    CheckBox autoCheck;
    Button okButton;
    String payNumber;
    /**
     * Both arrays come straight from the "left" and "right" extras and are handed to
     * showTwoColumnList together, so they are expected to have matching lengths.
     */
    String[] leftLabels;
    String[] rightValues;
    boolean isWater;
    boolean isElectric;
    boolean isMobile;
    int type;
    /**
     * Written by PayMobileFirstAutoCheckedListener whenever the checkbox changes; starts false
     * until the box is first toggled.
     */
    boolean autoPay;

    /**
     * Finds each widget and wires it in one pass: an account tap goes to
     * PayMobileFirstAccountClickListener, the checkbox to PayMobileFirstAutoCheckedListener and
     * the OK button to MobileFirstPayClickListener.
     */
    public void initViews() {
        accountText = (TextView) findViewById(R.id.payacct);
        accountText.setOnClickListener(new PayMobileFirstAccountClickListener(this));
        moneyEdit = (EditText) findViewById(R.id.paymoney);
        autoCheck = (CheckBox) findViewById(R.id.inner_Auto);
        autoCheck.setOnCheckedChangeListener(new PayMobileFirstAutoCheckedListener(this));
        okButton = (Button) findViewById(R.id.btn_ok);
        okButton.setOnClickListener(new MobileFirstPayClickListener(this));
    }

    public void initData() {

    }

    /**
     * Sends service type "MBS3001930" with the number, the account, the typed amount and cutType
     * "1". The amount is sent as typed; only emptiness is checked here.
     */
    public void submitPay() {
        String acct = accountText.getText().toString();
        String payAmount = moneyEdit.getText().toString();
        if (Common.isEmpty(acct)) {
            Common.showOkDialog(context, "请选择付款账号");
            return;
        }
        if (Common.isEmpty(payAmount)) {
            Common.showOkDialog(context, "请输入缴费金额");
            return;
        }
        // The loading dialog appears only after both checks pass, so a rejected input never leaves
        // a spinner open.
        Common.showLoadingDialogWithListeners(context);
        String[][] keys = new String[5][2];
        keys[0][0] = "serviceType";
        keys[0][1] = "MBS3001930";
        keys[1][0] = "payNb";
        keys[1][1] = payNumber;
        keys[2][0] = "cardAcctNb";
        keys[2][1] = acct;
        keys[3][0] = "payAmt";
        keys[3][1] = payAmount;
        keys[4][0] = "cutType";
        keys[4][1] = "1";
        RawRequest rawRequest = new RawRequest(keys);
        RequestManager.getInstance().sendRequest(rawRequest, new PayElectricSuccessCallback(this));
    }

    /**
     * Same checks as submitPay, but sends service type "MBS3001990" with localNm "1" in the fifth
     * row and uses PayWaterSuccessCallback.
     */
    public void submitAutoPay() {
        String acct = accountText.getText().toString();
        String payAmount = moneyEdit.getText().toString();
        if (Common.isEmpty(acct)) {
            Common.showOkDialog(context, "请选择付款账号");
            return;
        }
        if (Common.isEmpty(payAmount)) {
            Common.showOkDialog(context, "请输入缴费金额");
            return;
        }
        Common.showLoadingDialogWithListeners(context);
        String[][] keys = new String[5][2];
        keys[0][0] = "serviceType";
        keys[0][1] = "MBS3001990";
        keys[1][0] = "payNb";
        keys[1][1] = payNumber;
        keys[2][0] = "cardAcctNb";
        keys[2][1] = acct;
        keys[3][0] = "payAmt";
        keys[3][1] = payAmount;
        keys[4][0] = "localNm";
        keys[4][1] = "1";
        RawRequest rawRequest = new RawRequest(keys);
        RequestManager.getInstance().sendRequest(rawRequest, new PayWaterSuccessCallback(this));
    }

    /**
     * Uses the same service type as submitPay, but the fifth row is localNm "1" instead of
     * cutType, and the reply goes to PayMobileSuccessCallback.
     */
    public void submitLocalPay() {
        String acct = accountText.getText().toString();
        String payAmount = moneyEdit.getText().toString();
        if (Common.isEmpty(acct)) {
            Common.showOkDialog(context, "请选择付款账号");
            return;
        }
        if (Common.isEmpty(payAmount)) {
            Common.showOkDialog(context, "请输入缴费金额");
            return;
        }
        Common.showLoadingDialogWithListeners(context);
        String[][] keys = new String[5][2];
        keys[0][0] = "serviceType";
        keys[0][1] = "MBS3001930";
        keys[1][0] = "payNb";
        keys[1][1] = payNumber;
        keys[2][0] = "cardAcctNb";
        keys[2][1] = acct;
        keys[3][0] = "payAmt";
        keys[3][1] = payAmount;
        keys[4][0] = "localNm";
        keys[4][1] = "1";
        RawRequest rawRequest = new RawRequest(keys);
        RequestManager.getInstance().sendRequest(rawRequest, new PayMobileSuccessCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 11 from a child screen is passed up unchanged and this screen closes, so the code
        // can unwind a chain of screens.
        if (resultCode == 11) {
            setResult(resultCode);
            finish();
        }
        // Separate if, not else-if. For result 1333, the returned data must carry extras with
        // "search_acct", which becomes the chosen account; a null data intent would throw here.
        if (resultCode == 1333) {
            accountText.setText(data.getExtras().getString("search_acct"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repayment_electric_first);
        initViews();
        initData();
        // The extras are read after initViews. That is enough because payNumber is only used by
        // the submit methods, which run later on a click. A missing extras bundle would fail at
        // the first get.
        Bundle bundle = getIntent().getExtras();
        leftLabels = bundle.getStringArray("left");
        rightValues = bundle.getStringArray("right");
        payNumber = bundle.getString("payNb");
        isWater = bundle.getBoolean("iswater");
        isElectric = bundle.getBoolean("iselctric");
        isMobile = bundle.getBoolean("ismobile");
        showTwoColumnList(leftLabels, rightValues);
    }
}
