/*
 * Two-step confirmation of an in-bank transfer. readExtras fills the display fields from extras.
 * The ok button's TransferConfirmClickListener leads to submitConfirm, which rebuilds a
 * RequestTransferInner from the displayed text and sends it with SmsCodeResponseCallback as
 * listener. sendTransfer then sends a TransferConfirmRequest carrying seqNb, the verification
 * code, the hashed password and an optional phone number, with TransferResponseCallback as
 * listener. Results 11 and 16 from later screens are passed back up, and this screen closes.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.model.AppConfig;
import com.bridetor.henan.message.request.RequestTransferInner;
import com.bridetor.henan.message.request.TransferConfirmRequest;
import com.bridetor.henan.model.response.NoticeListener;
import com.bridetor.henan.model.response.QuotaListener;
import com.bridetor.henan.util.Common;

/**
 * 行内交易确认
 */
public class ActivityInnerConfirm extends ActivityBase {
	TextView payAccountText;
	TextView recvAccountText;
	TextView recvNameText;
	TextView amountText;
	TextView feeText;
	EditText passwordInput;
	EditText verifyInput;
	CheckBox smsCheck;
	LinearLayout smsLayout;
	EditText mobileInput;

	/**
	 * Copies of the displayed text taken by saveState. readExtras shows these copies instead when
	 * the intent has no extras.
	 */
	String savedPayAccount;
	String savedRecvAccount;
	String savedRecvName;
	String savedAmount;
	String savedFee;
	String memo;
	/**
	 * Read from the extras and copied unchanged into sendTransfer's request.
	 */
	String seqNb;

	private String isSavePayee;

	TextView smsIdText;

	View smsIdContainer;

	/**
	 * When true, sendTransfer sends the text of mobileInput as the payer phone number; when false
	 * it sends an empty string.
	 */
	boolean sendSms;

	RelativeLayout smsIdLayout;

	private Button okButton;

	NoticeListener transferListener = new TransferResponseCallback(this);
	QuotaListener confirmListener = new SmsCodeResponseCallback(this);

	Context context = this;

	public void bindViews() {
		okButton = (Button) findViewById(R.id.inner_confirm_ok);
		payAccountText = (TextView) findViewById(R.id.inner_msg_payacct);
		recvAccountText = (TextView) findViewById(R.id.inner_msg_recacct);
		recvNameText = (TextView) findViewById(R.id.inner_msg_recnm);
		amountText = (TextView) findViewById(R.id.inner_msg_transamt);
		feeText = (TextView) findViewById(R.id.inner_msg_fee);
		passwordInput = (EditText) findViewById(R.id.inner_msg_pass);
		verifyInput = (EditText) findViewById(R.id.inner_msg_yanzheng);
		smsCheck = (CheckBox) findViewById(R.id.inner_sms);
		smsLayout = (LinearLayout) findViewById(R.id.noticeshou);
		mobileInput = (EditText) findViewById(R.id.inner_msg_mobile);
		// The SMS-notice block is made visible on every screen creation, before any listener runs.
		smsLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 绑定监听
	 */
	public void bindListeners() {
		smsCheck.setOnCheckedChangeListener(new PayeeCheckChangeListener(this));
		okButton.setOnClickListener(new TransferConfirmClickListener(this));
	}

	/**
	 * 赋值
	 */
	public void readExtras() {
		Bundle b = this.getIntent().getExtras();
		if (b != null) {
			payAccountText.setText(b.getString("payCardAcctNb"));
			recvAccountText.setText(b.getString("rcvAcct"));
			recvNameText.setText(b.getString("rcvCustNm"));
			// The amount is parsed as a double, turned back into a string and then formatted, with
			// "元" appended. A missing "transAmt" fails here, because Double.valueOf throws on null
			// or non-numeric text.
			amountText
					.setText(Common.formatMoneyTwo(Double.valueOf(b.getString("transAmt"))
							.toString()) + "元");
			Common.logDebug("transAmt = " + b.getString("transAmt"));
			Common.logDebug("getFormat = "
					+ Common.formatMoneyTwo(b.getString("transAmt")));
			feeText.setText(Common.formatMoneyTwo(b.getString("fee")) + "元");
			memo = b.getString("memo");
			seqNb = b.getString("seqNb");

			// Passed as-is to RequestTransferInner.isSavePayeeAccount in submitConfirm.
			isSavePayee = b.getString("isSavePyeAcct");

		} else {
			payAccountText.setText(savedPayAccount);
			recvAccountText.setText(savedRecvAccount);
			recvNameText.setText(savedRecvName);
			amountText.setText(savedAmount);
			feeText.setText(savedFee);
		}

		// The extra SMS-id row and its "smsid" value are shown only when the user's sndMbrCd
		// equals "6400"; for all other users these views keep their layout visibility.
		if (AppConfig.userInfo.sndMbrCd.equals("6400")) {
			smsIdContainer = this.findViewById(R.id.smsid_view);
			smsIdLayout = (RelativeLayout) findViewById(R.id.smsid_relate);
			smsIdText = (TextView) findViewById(R.id.inner_msg_id);

			smsIdContainer.setVisibility(View.VISIBLE);
			smsIdLayout.setVisibility(View.VISIBLE);
			smsIdText.setText(b.getString("smsid"));
		}
	}

	public void saveState() {
		savedPayAccount = payAccountText.getText().toString();
		savedRecvAccount = recvAccountText.getText().toString();
		savedRecvName = recvNameText.getText().toString();
		savedAmount = amountText.getText().toString();
		savedFee = feeText.getText().toString();
	}

	final void submitConfirm() {
		Common.showLoadingDialogWithListeners(context);
		// The amount is taken from the view rather than from the extra, so the display suffix must
		// be removed here.
		String amountStr = amountText.getText().toString();
		RequestTransferInner request = new RequestTransferInner(true);
		request.payerAccount = payAccountText.getText().toString();
		request.payeeAccount = recvAccountText.getText().toString();
		request.payeeName = recvNameText.getText().toString();
		request.currencyType = "CNY";
		// The last character (the "元" suffix) is dropped and the commas are removed. For example,
		// "1,234.50元" becomes "1234.50". This depends on the suffix being exactly one character.
		request.transAmount = amountStr.substring(0, amountStr.length() - 1).replace(",", "");
		request.addMessage = memo;

		request.isSavePayeeAccount = isSavePayee;

		RequestManager.getInstance().sendRequest(request, confirmListener);
	}

	/**
	 * The checkCode argument, not the text of verifyInput, is hashed with Common.sha1Hex and sent
	 * as payPassword. The text of verifyInput goes into the request's checkCode field.
	 */
	public final void sendTransfer(String checkCode) {
		Common.showProgressDialog(context);

		TransferConfirmRequest request = new TransferConfirmRequest(true);
		request.seqNumber = seqNb;
		request.checkCode = verifyInput.getText().toString();
		request.payPassword = Common.sha1Hex(checkCode);
		request.payerPhoneNumber = (sendSms ? mobileInput.getText().toString()
				: "");
		RequestManager.getInstance().sendRequest(request, transferListener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result 16 is what ActivityDetailsListOK returns on back, so leaving the success page
		// also closes this confirmation screen.
		if (resultCode == 11) {
			this.setResult(11);
			finish();
		} else if (resultCode == 16) {
			setResult(16);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inner_confirm);
		bindViews();
		bindListeners();
		readExtras();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		saveState();
	}
}
