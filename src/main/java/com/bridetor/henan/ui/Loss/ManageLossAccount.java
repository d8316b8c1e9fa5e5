/*
 * Shows one account chosen from the loss list and drives reporting it lost. Tapping the button
 * opens a confirmation dialog, and confirming sends the request. The reply goes to singleCallback,
 * which opens a result screen. The result that screen returns decides whether this screen closes,
 * and the password is cleared on every return. listCallback and requestAccountList fetch the
 * account list through AccountListCallback.
 */
package com.bridetor.henan.ui.Loss;

import android.view.View;
import com.bridetor.henan.model.AppConfig;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.model.response.FundListener;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.message.request.AccountListRequest;
import com.bridetor.henan.ui.ActivityBase;

public class ManageLossAccount extends ActivityBase {
    private static final String PASSWORD_PROMPT = "请输入交易密码";

    TextView accountNumView;
    TextView accountTypeView;
    TextView accountOrgView;
    Button deleteButton;
    EditText passwordInput;
    TableLayout tipLayout;
    /**
     * Holds the raw typed password between confirming and the next result, when onActivityResult
     * clears it.
     */
    String password;

    Context ownerContext = this;

    /**
     * Both callbacks are made when the activity is constructed, so they exist before any request
     * is sent, and each keeps this activity to reach its views.
     */
    FundListener singleCallback = new AccountLossCallback(this);
    RechargeListener listCallback = new AccountListCallback(this);

    private void findViews() {
        accountNumView = (TextView) findViewById(R.id.acct_del_num);
        accountTypeView = (TextView) findViewById(R.id.acct_del_type);
        accountOrgView = (TextView) findViewById(R.id.acct_del_org);
        deleteButton = (Button) findViewById(R.id.acct_del_button);
        passwordInput = (EditText) findViewById(R.id.manage_AccountLoss_confirm_password);
        tipLayout = (TableLayout) findViewById(R.id.tishi);
        // The tip table becomes visible only when sndMbrCd equals "6400". AppConfig.userInfo and
        // its sndMbrCd must be non-null here, or this throws.
        if (AppConfig.userInfo.sndMbrCd.equals("6400")) {
            tipLayout.setVisibility(View.VISIBLE);
        }

    }

    private void setListeners() {
        deleteButton.setOnClickListener(new ManageLossConfirmListener(this));
    }

    public void showAccountInfo() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            accountNumView.setText(extras.getString("acct"));
            accountTypeView.setText(extras.getString("acctTypNm"));
            accountOrgView.setText(extras.getString("acctOrg"));
        }
    }

    /**
     * Cancel only closes the dialog, while OK sends the request through ConfirmDialogListener.
     */
    final void showConfirmDialog() {
        new AlertDialog.Builder(this).setTitle("是否确认挂失此账户？").setNegativeButton("取消", new CancelDialogListener(this))
                .setPositiveButton("确定", new ConfirmDialogListener(this)).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manage_loss_account);

        // findViews must come first, because the listener and showAccountInfo use the view fields.
        findViews();
        setListeners();
        showAccountInfo();
    }

    public final void requestAccountList() {
        AccountListRequest request = new AccountListRequest();
        request.filter = "false";
        RequestManager.getInstance().sendRequest(request, listCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Clearing runs for every result, so coming back to this screen never leaves the last
        // password in the field or in password.
        password = "";
        passwordInput.setText("");
        // 11 (OK on a result screen) is passed up and also closes the account list. RESULT_RETURN
        // (back key) is passed up but the list stays. Any other code keeps this screen open.
        if(resultCode==11){
            this.setResult(11);
            this.finish();
        }
        else if(resultCode==ActivityAccountLossList.RESULT_RETURN){
            this.setResult(ActivityAccountLossList.RESULT_RETURN);
            this.finish();
        }
    }
}
