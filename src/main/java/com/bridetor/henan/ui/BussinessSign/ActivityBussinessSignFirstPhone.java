/*
 * First step of a signing. onCreate finds the views, binds a FirstPhoneClick, loads the account
 * and menu from the Intent, and at once sends a check request using the displayed card number. The
 * check reply goes to responseHandler, a FirstPhoneResponse. submitLimits later sends the sign
 * request with the entered single and daily limits to limitHandler, a FirstPhoneQueryResponse.
 * Both sends show a loading dialog first and go through RequestManager.getInstance().
 */
package com.bridetor.henan.ui.BussinessSign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

public class ActivityBussinessSignFirstPhone extends ActivityBase {
	Context context = ActivityBussinessSignFirstPhone.this;

	TextView accountNumView;
	TextView accountTypeView;
	TextView accountOrgView;
	Button okButton;
	LinearLayout contentLayout;
	EditText singleEdit;
	EditText dayEdit;
	TableLayout tableLayout;
	Bundle extras;
	int menu;

	/**
	 * flagOpen is the flag value sent in both the check request and the sign request.
	 */
	public String flagOpen = "02";
	public String flagCancel = "31";

	String serviceTypeCheck = "MBS3001760";
	String serviceTypeSign = "MBS3001430";
	
	/**
	 * This class's own copy of the 12345 result code, matched in onActivityResult.
	 */
	public static int resultCode=12345;
	public String hintMessage = "请您先到银行柜台或致电示例银行客服热线00000，开通【电话银行查询】";

	private void initViews() {
		accountNumView = (TextView) findViewById(R.id.acct_del_num);
		accountTypeView = (TextView) findViewById(R.id.acct_del_type);
		accountOrgView = (TextView) findViewById(R.id.acct_del_org);
		okButton = (Button) findViewById(R.id.acct_del_button);

		singleEdit = (EditText) findViewById(R.id.sign_unionpay_outer_single);
		dayEdit = (EditText) findViewById(R.id.sign_unionpay_outer_day);
		
	}

	private void bindOkButton() {
		okButton.setOnClickListener(new FirstPhoneClick(ActivityBussinessSignFirstPhone.this));
	}

	public void submitLimits() {
		// Both limits must be non-empty. Their values are sent as typed; this code does no numeric
		// check.
		if (Common.isEmpty(singleEdit.getText().toString())) {
			Common.showOkDialog(context, "请输入单笔限额");
		} else if (Common.isEmpty(dayEdit.getText().toString())) {
			Common.showOkDialog(context, "请输入单日限额");
		} else {
			Common.showLoadingDialogWithListeners(context);

			// Sign request: operator is fixed at 1 and BZ1 at 2. The card number is read back from
			// the view that loadExtras filled.
			String[][] sendData = new String[][] {
					{ "serviceType", serviceTypeSign },
					{ "cardno", accountNumView.getText().toString() },
					{ "flag", flagOpen }, 
					{ "operator", "1" },
					{ "singleMax", singleEdit.getText().toString() },
					{ "dayMax", dayEdit.getText().toString() },
					{ "BZ1", "2"} };

			RawRequest signPhone = new RawRequest(sendData);

			RequestManager.getInstance().sendRequest(signPhone, limitHandler);
		}

	}

	/**
	 * Builds the check request from the arguments plus BZ1 2. onCreate calls it with the displayed
	 * card number, flagOpen and operator 0.
	 */
	public void sendSignRequest(String cardNo, String flag, String operator) {
		Common.showLoadingDialogWithListeners(context);

		String[][] sendData = new String[][] {
				{ "serviceType", serviceTypeCheck },
				{ "cardno", cardNo },
				{ "flag", flag}, 
				{ "operator", operator },
				{ "BZ1", "2"} };

		RawRequest queryRequest = new RawRequest(sendData);

		RequestManager.getInstance().sendRequest(queryRequest, responseHandler);
	}

	/**
	 * Field initializers run when the activity is constructed, before onCreate, so both handlers
	 * exist by the time the first request is sent.
	 */
	com.bridetor.henan.model.response.LoginListener responseHandler = new FirstPhoneResponse(ActivityBussinessSignFirstPhone.this);

	public void loadExtras() {
		extras = getIntent().getExtras();
		if (extras != null) {
			accountNumView.setText(extras.getString("acct"));
			accountTypeView.setText(extras.getString("acctTypNm"));
			accountOrgView.setText(extras.getString("acctOrg"));
			menu = extras.getInt("menu");
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// These are two separate ifs, but 11 and 12345 differ, so at most one branch runs.
		if(resultCode==11){
			setResult(11);
			finish();
		}
		if(resultCode==ActivityBussinessSignFirstPhone.resultCode){
			setResult(ActivityBussinessSignFirstPhone.resultCode);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bussiness_sign_phone_first);

		initViews();
		bindOkButton();
		loadExtras();

		// Runs after loadExtras, so the card number view already holds the Intent's account.
		// Without extras, the view keeps the text the layout gave it.
		sendSignRequest(accountNumView.getText().toString(), flagOpen, "0");
	}

	com.bridetor.henan.model.response.LoginListener limitHandler = new FirstPhoneQueryResponse(
			ActivityBussinessSignFirstPhone.this);

}
