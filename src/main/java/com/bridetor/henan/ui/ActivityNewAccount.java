/*
 * Form for adding a bank account. checkInput validates the account number and password and only
 * then calls submitAccount, which sends an AccountAddRequest whose reply goes to createCallback.
 * queryAccountList sends an AccountListRequest with filter "false" to statusCallback and shows no
 * dialog. onCreate binds the views before attaching the listener.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.AccountAddRequest;
import com.bridetor.henan.message.request.AccountListRequest;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.model.response.RegisterListener;
import com.bridetor.henan.util.Common;

/**
 * 账户新增界面 Activity
 */
public class ActivityNewAccount extends ActivityBase {

	private EditText accountNumEdit;
	private EditText passwordEdit;
	private Button submitButton;

	private ListView listView;

	Context context = this;

	RegisterListener createCallback = new AddAccountCallback(this);
	RechargeListener statusCallback = new AccountListResultCallback2(this);

	// get view from xml
	public void initViews() {
		accountNumEdit = (EditText) findViewById(R.id.acct_new_num);
		passwordEdit = (EditText) findViewById(R.id.acct_new_pass);
		submitButton = (Button) findViewById(R.id.acct_new_button);
	}

	// set event listener for views
	public void initListeners() {
		submitButton.setOnClickListener(new NewAccountClickListener(this));
	}

	/**
	 * Rules: the account must be 10 to 32 characters inclusive and the password exactly 6. The
	 * first failing rule shows its dialog and returns, so only one error appears; for example, a
	 * 9-character account shows "请输入有效账号".
	 */
	public void checkInput() {
		String accountNum = accountNumEdit.getText().toString();
		// The variable named account holds the password field's text.
		String account = passwordEdit.getText().toString();
		if (Common.isEmpty(accountNum)) {
			Common.showErrorDialog(this, "提示", "请输入账号");
			return;
		} else if ((accountNum.length() > 32) || (accountNum.length() < 10)) {
			Common.showErrorDialog(this, "提示", "请输入有效账号");
			return;
		}

		if (Common.isEmpty(account)) {
			Common.showErrorDialog(this, "提示", "请输入密码");
			return;
		} else if (account.length() != 6) {
			Common.showErrorDialog(this, "提示", "密码长度为6位");
			return;
		}

		// 发送请求到服务端
		submitAccount();

	}

	/**
	 * Reads both fields again rather than reusing the values checkInput checked; the alias is sent
	 * empty and the password only as its SHA-1 hex.
	 */
	final void submitAccount() {

		Common.showLoadingDialogWithListeners(this);

		String password = passwordEdit.getText().toString();

		AccountAddRequest accountRegWS = new AccountAddRequest();
		accountRegWS.account = accountNumEdit.getText().toString();
		accountRegWS.alias = "";
		accountRegWS.payPassword = Common.sha1Hex(password);

		RequestManager.getInstance().sendRequest(accountRegWS, this.createCallback);
	}

	/**
	 * Unlike submitAccount, this opens no loading dialog before sending.
	 */
	public final void queryAccountList() {

		AccountListRequest accountListWS = new AccountListRequest();
		accountListWS.filter = "false";
		RequestManager.getInstance().sendRequest(accountListWS, this.statusCallback);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_manage_new);
		initViews();
		initListeners();

	}

}
