/*
 * Shows one of the user's accounts passed in the extras, and sends requests either to remove it or
 * to fetch the account list with filter false. Replies arrive at RemoveAccountCallback and
 * AccountListCallback, which are held in fields and built with this activity. The delete button is
 * wired to ManageRemoveAccountBackListener.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.model.response.ProfileListener;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.message.request.AccountDelRequest;
import com.bridetor.henan.message.request.AccountListRequest;
import com.bridetor.henan.util.Common;

public class ManageRemoveAccount extends ActivityBase {
	TextView numView;
	TextView typeView;
	TextView orgView;
	Button deleteButton;
	Context context = this;
	private void initViews() {
		numView = (TextView) findViewById(R.id.acct_del_num);
		typeView = (TextView) findViewById(R.id.acct_del_type);
		orgView = (TextView) findViewById(R.id.acct_del_org);
		deleteButton = (Button) findViewById(R.id.acct_del_button);
	}
	
	private void bindListeners() {
		deleteButton.setOnClickListener(new ManageRemoveAccountBackListener(this));
	}
	
	public void fillFromIntent() {
		Bundle bundle = getIntent().getExtras();
		// The keys acct, acctTypNm and acctOrg fill the number, type and organization. Without
		// extras the layout's text remains.
		if (bundle != null) {
			numView.setText(bundle.getString("acct"));
			typeView.setText(bundle.getString("acctTypNm"));
			orgView.setText(bundle.getString("acctOrg"));
		}
	}
	
	final void removeAccount() {
		// Shows the loading dialog, then sends the number currently displayed, so fillFromIntent
		// must have run first.
		Common.showLoadingDialogWithListeners(this);
		
		AccountDelRequest request = new AccountDelRequest();
		request.account = numView.getText().toString();
		RequestManager.getInstance().sendRequest(request, removeCallback);
	}
	
	public final void requestRemoveFlag() {
		AccountListRequest request = new AccountListRequest();
		// The filter is sent as the string false, not as a boolean.
		request.filter = "false";
		
		RequestManager.getInstance().sendRequest(request, flagCallback);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.manage_remove_account);
		initViews();
		bindListeners();
		fillFromIntent();
	}
	
	ProfileListener removeCallback = new RemoveAccountCallback(this);
	RechargeListener flagCallback = new AccountListCallback(this);
}
