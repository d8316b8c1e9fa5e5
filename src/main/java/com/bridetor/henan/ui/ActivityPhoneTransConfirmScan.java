/*
 * Shows a transfer confirmation screen: onCreate inflates the layout, finds the views, binds the
 * confirm listener and then calls loadExtras. loadExtras fills the fields from the launching
 * Intent, draws a QR image from validateStr and seqNb, and at once requests a verification code.
 * Payment, code and status requests are built as ordered key/value String pairs and sent through
 * the shared RequestManager, each to a listener object built with this activity. seqNb from the
 * extras ties the payment submission and the status query to the same transaction. saveState
 * copies the display text into the saved* fields, and loadExtras falls back to them when the
 * Intent has no extras.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.model.response.NoticeListener;
import com.bridetor.henan.model.response.QuotaListener;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.message.request.RequestTransferInner;
import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.DialogUtil;
import com.bridetor.henan.util.QrCode;

/**
 * 转账确认类
 */
public class ActivityPhoneTransConfirmScan extends ActivityBase{

	EditText passwordEdit;
	EditText checkCodeEdit;
	Button resubmitButton;
	CheckBox autoCheckBox;
	TextView transAmtText;
	TextView feeText;
	TextView payAcctText;
	ImageView qrImageView;
	TextView recAcctText;
	TextView recAcctPhoneText;
	TextView recNameText;
	private Button confirmButton;
	Context context = this;
	LinearLayout loadingBar;

	String validateStr;
	String payCardAcctNb;
	String memo;
	boolean autoSelected; // 短信转账按钮选中零时
	
	/**
	 * Copies of the visible text taken by saveState; loadExtras shows them only when the Intent
	 * has no extras.
	 */
	String savedPayAcct;
	String savedRecAcct;
	String savedRecName;
	String savedTransAmt;
	String savedFee;
	/**
	 * Sequence number from the extras; it is sent with both the payment submission and the status
	 * query, and it is given to the QR encoder.
	 */
	String seqNb;
	/**
	 * Passed unchanged from the extras into the transfer request's isSavePayeeAccount.
	 */
	private String isSavePyeAcct;

	public void initViews() {
		confirmButton = (Button) findViewById(R.id.inner_confirm_ok);
		payAcctText = (TextView) findViewById(R.id.inner_msg_payacct);
		recAcctText = (TextView) findViewById(R.id.inner_msg_recacct);
		recAcctPhoneText=(TextView) findViewById(R.id.inner_msg_recacct_phone);
		recNameText = (TextView) findViewById(R.id.inner_msg_recnm);
		transAmtText = (TextView) findViewById(R.id.inner_msg_transamt);
		feeText = (TextView) findViewById(R.id.inner_msg_fee);
		passwordEdit = (EditText) findViewById(R.id.inner_msg_pass);
		checkCodeEdit = (EditText) findViewById(R.id.inner_msg_yanzheng);
		resubmitButton = (Button) findViewById(R.id.resubmit);
		resubmitButton.setVisibility(View.GONE);
		DialogUtil.bindClickListener(this, resubmitButton, 2, "MBS1000110",context);
		autoCheckBox = (CheckBox) findViewById(R.id.inner_Auto);
		// The listener gets this activity; submitPayment reads autoSelected to decide whether the
		// recipient phone number goes into the payment request.
		autoCheckBox.setOnCheckedChangeListener(new ConfirmScanAutoCheckListener(this));
	}

	public void bindListeners() {
		confirmButton.setOnClickListener(new ConfirmScanOkClickListener(this));
	}

	/**
	 * Sends five ordered pairs. The password goes through Common.sha1Hex before sending. The
	 * recipient phone is sent only when autoSelected is true, otherwise as an empty string. The
	 * progress dialog is shown first, and payCallback receives the response.
	 */
	public final void submitPayment(final String payPwd) {
		Common.showProgressDialog(context);
		String[][] entityArray = new String[5][2];
		entityArray[0][0] = "serviceType";
		entityArray[0][1] = "MBS1000320";
		entityArray[1][0] = "seqNb";
		entityArray[1][1] = seqNb;
		entityArray[2][0] = "checkCode";
		entityArray[2][1] = checkCodeEdit.getText().toString();
		entityArray[3][0] = "payPwd";
		entityArray[3][1] = Common.sha1Hex(payPwd);
		entityArray[4][0] = "bPhoneNumber";
		entityArray[4][1] = autoSelected ? recAcctPhoneText.getText().toString(): "";
		RawRequest request = new RawRequest(entityArray);
		RequestManager.getInstance().sendRequest(request, payCallback);

	}

	/**
	 * One listener instance handles every payment response; it is created with this activity
	 * during construction.
	 */
	LoginListener payCallback = new ConfirmScanPayListener(this);

	/**
	 * Sends a single serviceType pair; loadExtras calls this once at its end, so each screen load
	 * triggers one request.
	 */
	public final void requestValidateCode() {
		String[][] entityArray = new String[1][2];
		entityArray[0][0] = "serviceType";
		entityArray[0][1] = "MBS1000040";
		RawRequest request = new RawRequest(entityArray);

		RequestManager.getInstance().sendRequest(request, new ConfirmScanCodeListener(this));

	}

	Handler handler = new ConfirmScanHandler(this);

	/**
	 * Queries the transfer identified by seqNb, so loadExtras must have set seqNb first or the
	 * query carries null.
	 */
	public final void queryTransferStatus() {

		String[][] entityArray = new String[2][2];
		entityArray[0][0] = "serviceType";
		entityArray[0][1] = "MBS1100020";
		entityArray[1][0] = "seqNb";
		entityArray[1][1] =seqNb;
		RawRequest request = new RawRequest(entityArray);
		RequestManager.getInstance().sendRequest(request, new ConfirmScanStatusListener(this));
	}

	/**
	 * Must run after initViews, because it writes into the views found there.
	 */
	public void loadExtras() {
		Bundle extras = getIntent().getExtras();

		if (extras != null) {

			payCardAcctNb = extras.getString("payCardAcctNb");

			// The account is shown masked, while payCardAcctNb keeps the full number for
			// submitTransfer.
			payAcctText.setText(Common.maskCardNumber(payCardAcctNb));
			recAcctText.setText(extras.getString("rcvAcct"));
			recAcctPhoneText.setText(extras.getString("inner_msg_recacct_phone"));
			recNameText.setText(extras.getString("rcvCustNm"));
			// The amount is parsed to a Double and back before formatting (for example "1200"
			// becomes "1200.0"), so a missing or non-numeric transAmt extra throws here; the 元
			// suffix added here is stripped again in submitTransfer.
			transAmtText.setText(Common.formatMoneyTwo(
					Double.valueOf(extras.getString("transAmt")).toString())
					+ "元");

			Common.logDebug("transAmt = " + extras.getString("transAmt"));
			Common.logDebug("getFormat = "
					+ Common.formatMoneyTwo(extras.getString("transAmt")));

			feeText.setText(Common.formatMoneyTwo(extras.getString("fee"))
					+ "元");
			memo = extras.getString("memo");
			seqNb = extras.getString("seqNb");
			isSavePyeAcct = extras.getString("isSavePyeAcct");

		} else {
			// With no extras, these copies are null unless saveState ran earlier on this same
			// instance.
			payAcctText.setText(savedPayAcct);
			recAcctText.setText(savedRecAcct);
			recNameText.setText(savedRecName);
			transAmtText.setText(savedTransAmt);
			feeText.setText(savedFee);
		}

		loadingBar = (LinearLayout) findViewById(R.id.loadingbar);
		// Without extras, validateStr stays as it was and seqNb keeps its previous value before
		// both go to the QR encoder.
		if (extras != null) {
			validateStr = extras.getString("validateStr");
		}
		qrImageView = (ImageView) findViewById(R.id.iv_qr_image);
		Bitmap bitmap = QrCode.createQrCode(validateStr, seqNb);

		qrImageView.setImageBitmap(bitmap);
		// A code request follows every load, after the QR image is set.
		requestValidateCode();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phone_trans_confirm_scan);
		initViews();
		bindListeners();
		loadExtras();
	}

	NoticeListener transferCallback = new ConfirmScanTransferListener(this);

	public void saveState() {
		// Captures the formatted display strings (masked account, amounts ending in 元), not the
		// raw extras.
		savedPayAcct = payAcctText.getText().toString();
		savedRecAcct = recAcctText.getText().toString();
		savedRecName = recNameText.getText().toString();
		savedTransAmt = transAmtText.getText().toString();
		savedFee = feeText.getText().toString();
	}

	/**
	 * 提交转账
	 */
	final void submitTransfer() {

		// Uses screen text plus payCardAcctNb, memo and isSavePyeAcct, so loadExtras must have run
		// first.
		Common.showLoadingDialog(this);
		// If the text is "1,200.00元", dropping the last character and removing commas gives
		// "1200.00"; an empty text makes substring throw.
		String transAmtStr = transAmtText.getText().toString();
		// 封装交易请求
		RequestTransferInner request = new RequestTransferInner(true);
		// Request fields come from the on-screen text, except payAcct, which sends the raw
		// payCardAcctNb rather than the masked display string.
		request.payerAccount = payCardAcctNb;
		request.payeeAccount = recAcctText.getText().toString();
		request.payeeName = recNameText.getText().toString();
		request.currencyType = "CNY";
		// 去掉金额末尾的"元"和千位分隔符
		request.transAmount = transAmtStr.substring(0, transAmtStr.length() - 1)
				.replace(",", "");
		request.addMessage = memo;
		request.isSavePayeeAccount=isSavePyeAcct;
		// The response is handled by submitCallback.
		RequestManager.getInstance().sendRequest(request, submitCallback);
	}

	// 转账确认
	QuotaListener submitCallback = new ConfirmScanSubmitListener(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result codes 11 and 16 from a child screen are passed up unchanged to this screen's
		// caller before closing; any other code leaves the screen open.
		if (resultCode == 11) {
			setResult(11);
			finish();
		} else if (resultCode == 16) {
			setResult(16);
			finish();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Only the first back event (repeat count 0) dismisses progress, cancels the pending
		// request and closes; returning false hands every key on to default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {

			if (keyCode == KeyEvent.KEYCODE_BACK
					&& event.getRepeatCount() == 0) {
				Common.dismissProgress();
				RequestManager.getInstance()
						.cancelRequest();
				finish();
			}

		}
		return false;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Runs after the superclass saves view state, copying display text into the saved* fields.
		saveState();
	}
}
