/*
 * Collects the input for a transfer into a chosen deposit period: paying account, amount, period,
 * auto-save flag and memo. These are passed as extras to ActivityFinancialCurrentEntireCheck. A
 * chosen account comes back as result 100 with an "acct" extra. The balance query is sent by
 * queryBalance and its reply goes to accountCallback, while loadPayAccounts requests the account
 * list with replies going to balanceCallback. The cached fields are static, so cacheInputs and
 * restoreFromExtras carry the account, balance text and amount across instances of this screen.
 */
package com.bridetor.henan.ui.inner_outer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.model.response.ProductListener;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.message.request.BalanceRequest;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

/**
 * 投资理财－周转天天转账金额输入页面
 */

public class ActivityFinancialCurrentEntire extends ActivityBase {
    private static final int PERIOD_COUNT = 4;
    private static final int DEFAULT_PERIOD_INDEX = 1;
    Context context = this;
    TextView payAcctView;
    TableRow numRow;
    TextView balanceView;
    TableRow balanceRow;
    EditText amountEdit;
    CheckBox autoSaveCheck;
    /**
     * Starts as "1" and is sent as the "isSavePyeAcct" extra.
     */
    String autoSaveFlag = "1";
    private LayoutInflater inflater;
    private Button confirmButton;
    /**
     * These are static, so their values outlive any one instance. cachedBalanceText starts as the
     * balance placeholder, and restoreFromExtras treats that exact text as meaning no balance has
     * been queried.
     */
    static boolean cachedFlag = false;
    static String cachedPayAcct = "请选择付款账户";
    static String cachedBalanceText = "进行余额查询";
    static String cachedAcctHint = "";
    static String cachedEmptyText = "";
    static String cachedAmount = "";
    static String cachedExtraText = "";
    String tempAccount;
    String tempAmount;
    LinearLayout cardLayout;
    LinearLayout periodLayout;
    Spinner periodSpinner;
    EditText memoEdit;
    ProductListener accountCallback = new AccountCallback(this);
    RechargeListener balanceCallback = new AcctListCallback(this);

    // ------------------------------------------------------------------------------

    public void initViews() {
        numRow = (TableRow) findViewById(R.id.tablerow_num);
        balanceView = (TextView) findViewById(R.id.inner_remain);
        balanceRow = (TableRow) findViewById(R.id.tablerow_bal);
        payAcctView = (TextView) findViewById(R.id.inner_pay_num);
        Common.limitWidthQuarter(payAcctView);
        amountEdit = (EditText) findViewById(R.id.inner_transfer_money);
        Common.attachFocusHandler(amountEdit);
        confirmButton = (Button) findViewById(R.id.inner_confirm_next_button);
        autoSaveCheck = (CheckBox) findViewById(R.id.time_cun_Auto);
        autoSaveCheck.setOnCheckedChangeListener(new AutoSaveCheckListener(this));
        // The spinner lists Common.PERIOD_LABELS, while submitTransfer reads PERIOD_CODES at the
        // same position, so the two arrays must keep the same length and order.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,
                Common.PERIOD_LABELS);
        spinnerAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        periodSpinner = (Spinner) findViewById(R.id.spinner);
        periodSpinner.setAdapter(spinnerAdapter);
        memoEdit = (EditText) findViewById(R.id.inner_save_beizhu);
    }

    public void bindListeners() {
		confirmButton.setOnClickListener(new EntireConfirmClickListener(this));
        balanceRow.setOnClickListener(new BalanceRowClickListener(this));
        numRow.setOnClickListener(new EntireAccountClickListener(this));
    }

    public void restoreFromExtras() {
        // When the screen was opened with extras, the account text is left untouched and the
        // balance is restored only if it differs from the placeholder. Without extras, all three
        // cached values are restored as they are.
        if (getIntent().getExtras() != null) {
            if (!cachedBalanceText.equals("进行余额查询")) {
                balanceView.setText(cachedBalanceText);
            }
            amountEdit.setText(cachedAmount);
        } else {
            payAcctView.setText(cachedPayAcct);
            balanceView.setText(cachedBalanceText);
            amountEdit.setText(cachedAmount);
        }
    }

    // ------------------------------------------------------------------------------

    public void submitTransfer() {
        String payAcct = payAcctView.getText().toString();
        String amount = amountEdit.getText().toString();
        // Both arrays are indexed by the spinner position, so position 1 gives the second label
        // for display and the second code for submission. The confirm screen shows "SavePeriod"
        // and sends "SavePeriodSubmit".
        String TimePeriod = Common.PERIOD_LABELS[periodSpinner.getSelectedItemPosition()];
        String SavePeriod = Common.PERIOD_CODES[periodSpinner.getSelectedItemPosition()];
        String Memo = memoEdit.getText().toString();
        Bundle data = new Bundle();
        data.putString("payCardAcctNb", payAcct);
        data.putString("transAmt", amount);
        data.putString("SavePeriod", TimePeriod);
        data.putString("SavePeriodSubmit", SavePeriod);
        data.putString("isSavePyeAcct", autoSaveFlag);
        data.putString("beizhu", Memo == null ? "" : Memo);
        Intent intent = new Intent();
        intent.setClass(context, ActivityFinancialCurrentEntireCheck.class);
        intent.putExtras(data);
        startActivityForResult(intent, 1234);
    }

    final void queryBalance() {
        // Queries the balance of whatever account text is on screen, with an empty query password;
        // the reply goes to accountCallback.
        Common.showLoadingDialogWithListeners(this);
        BalanceRequest request = new BalanceRequest();
        request.account = payAcctView.getText().toString();
        request.queryPassword = "";
        RequestManager.getInstance().sendRequest(request, accountCallback);
    }

    public void cacheInputs() {
        cachedPayAcct = payAcctView.getText().toString();
        cachedBalanceText = balanceView.getText().toString();
        cachedAmount = amountEdit.getText().toString();
        // Snapshots the three inputs into the static cache, so restoreFromExtras can put them back
        // on a later instance.
        cachedFlag = true;
    }

    // ------------------------------------------------------------------------------

    public final void loadPayAccounts() {
        Common.showLoadingDialogWithListeners(context);
        // Each row is a key and its value, with the service name first; the reply is handled by
        // balanceCallback.
        String[][] transData = new String[3][2];
        transData[0][0] = "serviceType";
        transData[0][1] = "MBS0000090";
        transData[1][0] = "acctTyp";
        transData[1][1] = "000";
        transData[2][0] = "acctFlg";
        transData[2][1] = "1";
        RawRequest produceReq = new RawRequest(transData);
        RequestManager.getInstance().sendRequest(produceReq, balanceCallback);
    }

    // ------------------------------------------------------------------------------

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 11 is passed up with setResult before finishing, so the parent
        // ActivityFinancailMenu closes as well.
        if (resultCode == 11) {
            setResult(11);
            finish();
        } else if (resultCode == 100) {
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    // The old account text is kept in cachedPayAcct before the new one is shown,
                    // so the two can be compared. Picking account B after A turns the account text
                    // black and resets the balance to the grey placeholder; picking A again keeps
                    // the queried balance. A missing "acct" never equals the old text, so it
                    // resets the balance too.
                    cachedPayAcct = payAcctView.getText().toString();
                    payAcctView.setText(extras.getString("acct"));
                    if (!cachedPayAcct.equals(extras.getString("acct"))) {
                        payAcctView.setTextColor(0xff000000);
                        cachedBalanceText = "进行余额查询";
                        balanceView.setTextColor(0xffcfcfcf);
                        balanceView.setText(cachedBalanceText);
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.financial_current_entire);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initViews();
        bindListeners();
    }

}
