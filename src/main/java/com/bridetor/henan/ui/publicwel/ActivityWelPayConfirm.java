/*
 * Confirmation screen for a donation transfer. It shows the payer, payee, amount and fee handed
 * over in the intent, then sends either a confirmation request (submitPayConfirm, service
 * MBS0000430) or an inner transfer request (submitTransfer), whose replies go to
 * WelPayConfirmCallback and WelPayTransferCallback. Both submit methods read the text views and
 * the memo, seqNo and saveAcctFlag fields, so onCreate must run bindViews and restoreFromIntent
 * first. Result codes 11 and 16 from a screen started here are passed on unchanged before this one
 * closes.
 */
package com.bridetor.henan.ui.publicwel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.model.response.NoticeListener;
import com.bridetor.henan.model.response.QuotaListener;
import com.bridetor.henan.message.request.RequestTransferInner;
import com.bridetor.henan.message.request.TransferConfirmRequest;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

public class ActivityWelPayConfirm extends ActivityBase {
	TextView payAcctView;
	TextView recAcctView;
	TextView recNameView;
	TextView amountView;
	TextView feeView;
	EditText passwordEdit;
	EditText codeEdit;
	private Button confirmButton;

	/**
	 * memo, seqNo and saveAcctFlag come only from the intent extras and are never shown on screen;
	 * the *Text fields hold copies of the view texts made by saveState.
	 */
	String memo;
	String payAcctText;
	String recAcctText;
	String recNameText;
	String amountText;
	String feeText;
	String seqNo;
	private String saveAcctFlag;

	Context context = this;

	NoticeListener confirmCallback = new WelPayConfirmCallback(this);
	QuotaListener transferCallback = new WelPayTransferCallback(this);

	public void bindViews() {

		confirmButton = (Button) findViewById(R.id.inner_confirm_ok);
		payAcctView = (TextView) findViewById(R.id.inner_msg_payacct);
		recAcctView = (TextView) findViewById(R.id.inner_msg_recacct);
		recNameView = (TextView) findViewById(R.id.inner_msg_recnm);
		amountView = (TextView) findViewById(R.id.inner_msg_transamt);
		feeView = (TextView) findViewById(R.id.inner_msg_fee);
		passwordEdit = (EditText) findViewById(R.id.inner_msg_pass);
		codeEdit = (EditText) findViewById(R.id.inner_msg_yanzheng);

	}

	/**
	 * The argument is hashed with Common.sha1Hex and sent as the pay password. The check code is
	 * taken from codeEdit rather than from the argument, and the payer phone number is sent empty.
	 */
	public final void submitPayConfirm(String code) {
		Common.showProgressDialog(context);
		TransferConfirmRequest transferConfirmRequest = new TransferConfirmRequest(true);
		transferConfirmRequest.seqNumber = seqNo;
		transferConfirmRequest.checkCode = codeEdit.getText().toString();
		transferConfirmRequest.payPassword = Common.sha1Hex(code);
		transferConfirmRequest.payerPhoneNumber = "";
		transferConfirmRequest.serviceType = "MBS0000430";
		RequestManager.getInstance().sendRequest(transferConfirmRequest, confirmCallback);
	}

	public void bindListeners() {
		confirmButton.setOnClickListener(new WelPayConfirmClickListener(this));
	}

	public void restoreFromIntent() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			payAcctView.setText(extras.getString("payCardAcctNb"));
			recAcctView.setText(extras.getString("rcvAcct"));
			recNameView.setText(extras.getString("rcvCustNm"));
			// transAmt is parsed as a double and printed back before formatting, so a missing or
			// non-numeric value throws here. The trailing 元 added here is the character
			// submitTransfer later strips off.
			amountView.setText(Common.formatMoneyTwo(Double.valueOf(extras.getString("transAmt")).toString())+"元");
			Common.logDebug("transAmt = " + extras.getString("transAmt"));
			Common.logDebug("getFormat = " +Common.formatMoneyTwo(extras.getString("transAmt")));
			feeView.setText(Common.formatMoneyTwo(extras.getString("fee")) + "元");
			memo = extras.getString("memo");
			seqNo = extras.getString("seqNb");
			saveAcctFlag = extras.getString("isSavePyeAcct");
		} else {
			// Without extras, the views fall back to the texts that saveState copied from this
			// same instance.
			payAcctView.setText(payAcctText);
			recAcctView.setText(recAcctText);
			recNameView.setText(recNameText);
			amountView.setText(amountText);
			feeView.setText(feeText);
		}
	}

	public void saveState() {
		payAcctText = payAcctView.getText().toString();
		recAcctText = recAcctView.getText().toString();
		recNameText = recNameView.getText().toString();
		amountText = amountView.getText().toString();
		feeText = feeView.getText().toString();
	}

	final void submitTransfer() {
		Common.showLoadingDialogWithListeners(this);
		String transAmt = amountView.getText().toString();
		RequestTransferInner requestTransferInner = new RequestTransferInner(true);
		requestTransferInner.payerAccount = payAcctView.getText().toString();
		requestTransferInner.payeeAccount = recAcctView.getText().toString();
		requestTransferInner.payeeName = recNameView.getText().toString();
		requestTransferInner.currencyType = "CNY";
		// 去掉末尾的单位和千分位逗号
		requestTransferInner.transAmount = transAmt.substring(0, transAmt.length() - 1).replace(",", "");
		requestTransferInner.addMessage = memo;
		requestTransferInner.isSavePayeeAccount = saveAcctFlag;
		RequestManager.getInstance().sendRequest(requestTransferInner, transferCallback);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			// Echoing the code with setResult lets the screen that started this one see the same
			// result.
			setResult(11);
			finish();
		} else if (resultCode == 16) {
			setResult(16);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welpay_confirm);
		bindViews();		
		bindListeners();    
		restoreFromIntent();

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// This only copies the view texts into fields; nothing is written to outState.
		saveState();
	}

	
}
