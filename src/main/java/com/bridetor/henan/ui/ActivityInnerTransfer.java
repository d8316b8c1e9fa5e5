/*
 * Drives the in-bank transfer form. onCreate looks up the views and then attaches click and change
 * listeners, each built around this activity. saveFormState copies the form into saved fields, and
 * applyIntentExtras or restoreFromExtras write values back from Intent extras or from those
 * fields. Results from child screens arrive in onActivityResult, which refills the payer account,
 * payee fields or memo, or closes this screen. Each network call first shows a loading dialog and
 * then goes through the RequestManager singleton, with one callback field per request type.
 * goToConfirm hands the finished form to the confirmation screen.
 */
package com.bridetor.henan.ui;

import com.bridetor.henan.model.AppConfig;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.BalanceRequest;
import com.bridetor.henan.message.request.AccountListRequest;
import com.bridetor.henan.message.request.RequestCheckPayee;
import com.bridetor.henan.message.request.RequestTransferInner;
import com.bridetor.henan.model.response.ProductListener;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.model.response.TicketListener;
import com.bridetor.henan.model.response.QuotaListener;
import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.SessionStore;

public class ActivityInnerTransfer extends ActivityBase{

    /**
     * Same value that the transfer failure and success screens pass to setResult when back is
     * pressed.
     */
    public static final int RESULT_CANCEL = 16;
    private LayoutInflater inflater;
    TextView payAccountView;
    private Button gatherSpinner;
    private Button nextButton;
    TextView remainView;
    CheckBox autoCheckBox;
    EditText transferMoneyEdit;
    TextView memoView;
    EditText gatherNumEdit;
    EditText gatherNameEdit;
    TableRow numRow;
    TableRow memoRow;
    TableRow balRow;
    LinearLayout bottomLayout;
    Button submitButton;
    LinearLayout detailLayout;
    String pendingNote;
    String pendingPayee;
    /**
     * Sent as the save-payee flag, both in the confirm bundle and in the transfer request; it
     * starts as "1".
     */
    String savePayeeFlag="1";
    /**
     * Captured at construction and used as the Context for the confirm Intent and for loading
     * dialogs.
     */
    Context thisContext = this;
    /**
     * Starts as the "choose a paying account" prompt. saveFormState and the 1333 result branch
     * overwrite it with the displayed account, so it then holds the last known account rather than
     * the prompt.
     */
    String defaultPayAccount = "请选择付款账户";

    /**
     * Starts as the balance-query prompt. Both restore methods compare it with that literal to
     * tell whether a real balance text has been saved.
     */
    String remainQueryText = "进行余额查询";

    /**
     * These start empty, so restoring before any saveFormState call clears the matching fields.
     */
    String savedGatherNum = "";
    String savedGatherName = "";
    String savedMoney = "";
    String savedMemo = "";
    boolean hasSavedState = false;

    /**
     * Each callback keeps a reference to this activity and is created once per instance, then
     * reused for every request of its type.
     */
    ProductListener balanceCallback = new BalanceQueryCallback(this);
    RechargeListener autoCallback = new AccountListResultCallback(this);
    TicketListener optionCallback = new PayeeListResultCallback(this);
    QuotaListener transferCallback = new SmsCodeResultCallback(this);

    public void initViews(){
        numRow = (TableRow) findViewById(R.id.tablerow_num);
        balRow = (TableRow) findViewById(R.id.tablerow_bal);
        memoRow = (TableRow) findViewById(R.id.tablerow_memo);
        payAccountView = (TextView) findViewById(R.id.inner_pay_num);
        remainView = (TextView) findViewById(R.id.inner_remain);

        gatherSpinner = (Button) findViewById(R.id.inner_spinner_gather);
        gatherNumEdit = (EditText)findViewById(R.id.inner_gather_num);
        gatherNameEdit = (EditText)findViewById(R.id.inner_gather_name);
        transferMoneyEdit = (EditText) findViewById(R.id.inner_transfer_money);
        Common.attachFocusHandler(transferMoneyEdit);
        memoView = (TextView) findViewById(R.id.inner_transferPS);
        nextButton = (Button) findViewById(R.id.inner_confirm_next_button);
        autoCheckBox=(CheckBox) findViewById(R.id.inner_Auto);
        autoCheckBox.setOnCheckedChangeListener(new SavePayeeCheckListener(this));
        memoView.addTextChangedListener(new MemoTextWatcher(this));
    }

    /**
     * For each field, a non-empty extra wins; otherwise the saved value is used. For example,
     * "inner_gather_num" = "" leaves gatherNumEdit holding savedGatherNum. The pay account falls
     * back to defaultPayAccount instead.
     */
    public void applyIntentExtras(Intent data) {
        Bundle extras=data.getExtras();
        if (extras != null) {
            if (extras.getString("search_acct") != null
                    && !extras.getString("search_acct").equals("")) {
                payAccountView.setText(extras.getString("search_acct"));
            } else {
                payAccountView.setText(defaultPayAccount);
            }
            if (extras.getString("hand_work_PS") != null
                    && !extras.getString("hand_work_PS").equals("")) {
                memoView.setText(extras.getString("hand_work_PS"));
            } else {
                memoView.setText(savedMemo);
            }

            if (extras.getString("inner_gather_num") != null
                    && !extras.getString("inner_gather_num").equals("")) {
                gatherNumEdit.setText(extras.getString("inner_gather_num"));
            } else {
                gatherNumEdit.setText(savedGatherNum);
            }

            if (extras.getString("inner_gather_nm") != null
                    && !extras.getString("inner_gather_nm").equals("")) {
                gatherNameEdit.setText(extras.getString("inner_gather_nm"));
            } else {
                gatherNameEdit.setText(savedGatherName);
            }
            // Balance text is rewritten only when a non-prompt value was saved; otherwise
            // remainView keeps what it currently shows.
            if(!remainQueryText.equals("进行余额查询")){
                remainView.setText(remainQueryText);
            }


            // The amount never comes from extras; it is always the saved value.
            transferMoneyEdit.setText(savedMoney);

        } else {
            payAccountView.setText(defaultPayAccount);
            memoView.setText(savedMemo);
            gatherNumEdit.setText(savedGatherNum);
            gatherNameEdit.setText(savedGatherName);
            remainView.setText(remainQueryText);
            transferMoneyEdit.setText(savedMoney);
        }
    }

    public void bindListeners(){
        gatherSpinner.setOnClickListener(new TransferNextClickListener(this));
        nextButton.setOnClickListener(new TransferValidateClickListener(this));
        balRow.setOnClickListener(new TransferAccountCheckClickListener(this));
        numRow.setOnClickListener(new TransferRefreshClickListener(this));
        memoRow.setOnClickListener(new TransferPayeeListClickListener(this));
    }

    /**
     * Reads this activity's own launch Intent. Unlike applyIntentExtras, a missing or empty extra
     * leaves the field as it is, instead of falling back to a saved value; only the amount is
     * always overwritten.
     */
    public void restoreFromExtras() {
        Bundle extras=getIntent().getExtras();
        if (extras != null) {
            if (extras.getString("search_acct") != null
                    && !extras.getString("search_acct").equals("")) {
                payAccountView.setText(extras.getString("search_acct"));
            }
            if (extras.getString("hand_work_PS") != null
                    && !extras.getString("hand_work_PS").equals("")) {
                memoView.setText(extras.getString("hand_work_PS"));
            }
            if (extras.getString("inner_gather_num") != null
                    && !extras.getString("inner_gather_num").equals("")) {
                gatherNumEdit.setText(extras.getString("inner_gather_num"));
            }
            if (extras.getString("inner_gather_nm") != null
                    && !extras.getString("inner_gather_nm").equals("")) {
                gatherNameEdit.setText(extras.getString("inner_gather_nm"));
            }
            if(!remainQueryText.equals("进行余额查询")){
                remainView.setText(remainQueryText);
            }

            transferMoneyEdit.setText(savedMoney);

        } else {
            payAccountView.setText(defaultPayAccount);
            memoView.setText(savedMemo);
            gatherNumEdit.setText(savedGatherNum);
            gatherNameEdit.setText(savedGatherName);
            remainView.setText(remainQueryText);
            transferMoneyEdit.setText(savedMoney);
        }
    }

    /**
     * Precondition: the amount field must parse as a double. An empty or non-numeric value makes
     * Double.valueOf throw NumberFormatException before the confirm screen starts.
     */
    public void goToConfirm() {
        String payAccount = payAccountView.getText().toString();
        String transMoney = transferMoneyEdit.getText().toString();
        Bundle bundle = new Bundle();
        bundle.putString("payCardAcctNb", payAccount);
        bundle.putString("rcvAcct", gatherNumEdit.getText()
                .toString());
        bundle.putString("rcvCustNm", gatherNameEdit
                .getText().toString());
        // Double.valueOf(...).toString() normalises the text before formatting: "12" becomes
        // "12.0" and "0012.50" becomes "12.5". Values of 10,000,000 or more reach the formatter in
        // exponent form, such as "1.0E7".
        bundle.putString("transAmt", Common.formatMoneyTwo(Double.valueOf(transMoney).toString()));
        bundle.putString("memo", memoView.getText().toString());
        bundle.putString("isSavePyeAcct",savePayeeFlag);
        Intent intent = new Intent();
        intent.setClass(thisContext, ActivityInnerConfirm.class);
        intent.putExtras(bundle);
        // onActivityResult dispatches only on resultCode, so this request code is never checked.
        startActivityForResult(intent, 1234);
    }

    /**
     * Uses whatever the account view shows. If no account was chosen, that is still the prompt
     * text. The query password is sent empty.
     */
    final void queryBalance() {
        Common.showLoadingDialogWithListeners(this);
        BalanceRequest balReq = new BalanceRequest();
        balReq.account = payAccountView.getText().toString();
        balReq.queryPassword = "";
        RequestManager.getInstance().sendRequest(balReq, balanceCallback);
    }

    /**
     * Overwriting defaultPayAccount here means a later fallback restore shows the chosen account
     * instead of the prompt.
     */
    public void saveFormState() {
        defaultPayAccount = payAccountView.getText().toString();
        savedMemo = memoView.getText().toString();
        remainQueryText = remainView.getText().toString();
        savedGatherName = gatherNameEdit.getText().toString();
        savedMoney = transferMoneyEdit.getText().toString();
        savedGatherNum = gatherNumEdit.getText().toString();
        hasSavedState = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle extras;
        // Result 11 is passed up to this screen's caller and this screen closes, so the whole
        // chain unwinds.
        if(resultCode==11){
            this.setResult(resultCode);
            finish();

        }else if(resultCode == 1333){
            if(data != null){
                extras = data.getExtras();
                if(extras != null){
                    defaultPayAccount = payAccountView.getText().toString();
                    payAccountView.setText(extras.getString("search_acct"));
                    if(!defaultPayAccount.equals(extras.getString("search_acct"))){
                        payAccountView.setTextColor(Color.BLACK);
                        remainQueryText = "进行余额查询";
                        remainView.setTextColor(0xffcfcfcf);
                        remainView.setText(remainQueryText);
                    }
                }
            }
        }
        else if(resultCode == 13){
            if(data != null){
                extras = data.getExtras();
                if(extras != null){
                    // Result 13 fills both payee fields. A missing key sets the field from null.
                    gatherNumEdit.setText(extras.getString("inner_gather_num"));
                    gatherNameEdit.setText(extras.getString("inner_gather_nm"));
                }
            }
        }
        else if(resultCode == 14){
            if(data != null){
                extras = data.getExtras();
                if(extras != null){
                    // Result 14 replaces the memo and turns its text black.
                    memoView.setTextColor(Color.BLACK);
                    memoView.setText(extras.getString("hand_work_PS"));
                }
            }
        }
    }

    /**
     * initViews must run before bindListeners, because bindListeners dereferences the row and
     * button fields that initViews assigns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.inner_first);

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        initViews();

        bindListeners();
    }


    /**
     * Sends an account-list request with filter "true"; its reply goes to autoCallback.
     */
    public final void toggleAutoTransfer() {
        Common.showLoadingDialogWithListeners(thisContext);
        AccountListRequest transMgrReq = new AccountListRequest();
        transMgrReq.filter = "true";
        RequestManager.getInstance().sendRequest(transMgrReq, autoCallback);
    }

    /**
     * Sends a payee check with account type "0"; its reply goes to optionCallback.
     */
    public final void queryTransferStatus() {
        Common.showLoadingDialogWithListeners(thisContext);
        RequestCheckPayee transMgrReq = new RequestCheckPayee();
        transMgrReq.accountType = "0";
        RequestManager.getInstance().sendRequest(transMgrReq, optionCallback);
    }

    /**
     * The amount is normalised through Double as in goToConfirm, so the same NumberFormatException
     * precondition applies, and it is then passed to formatMoneyFour. The currency is fixed to
     * CNY.
     */
    final void submitTransferRequest() {
        Common.showLoadingDialogWithListeners(this);
        String str = Double.valueOf(transferMoneyEdit.getText().toString()).toString();
        String transAmt =  Common.formatMoneyFour(str);

        RequestTransferInner tranReq = new RequestTransferInner(true);
        tranReq.payerAccount =payAccountView.getText().toString();
        tranReq.payeeAccount = gatherNumEdit.getText().toString();
        tranReq.payeeName = gatherNameEdit.getText().toString();
        tranReq.currencyType = "CNY";
        tranReq.transAmount = transAmt;
        tranReq.addMessage = memoView.getText().toString();
        tranReq.isSavePayeeAccount=savePayeeFlag;
        // Only users whose member code equals this literal get a stored, incrementing transaction
        // number; all other users send an empty one.
        if(AppConfig.userInfo.sndMbrCd.equals("6400")){
            String son = SessionStore.getInstance().loadSms(this);
            int temp;
            String tempnum;
            if(!Common.isEmpty(son)){
                // sequence number cycles from 1 to 99
                temp =Integer.parseInt(son);
                // Worked example: a stored "42" becomes 43; a stored "99" becomes 100 and wraps to
                // 1. A non-numeric stored value makes parseInt throw.
                temp = temp+1;
                if(temp>99)
                {
                    temp=1;
                }
                tempnum = new StringBuilder(String.valueOf(temp)).toString();
                tranReq.tranNumber = tempnum;

            }
            else
            {
                tranReq.tranNumber = "1";
            }
            // The number is persisted before sending, so the next call increments from it even if
            // this request fails.
            SessionStore.getInstance().saveSms(this, tranReq.tranNumber);}
        else{
            tranReq.tranNumber = "";
        }

        RequestManager.getInstance().sendRequest(tranReq, transferCallback);
    }
}
