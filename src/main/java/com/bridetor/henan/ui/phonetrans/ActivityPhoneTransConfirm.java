/*
 * Confirmation screen for a transfer to a phone number: it shows the payer, payee, amount and fee
 * handed over in the launching Intent, then sends the final payment. onCreate binds the views,
 * attaches listeners and only then fills them from the Intent, because loadIntentData writes into
 * those views. queryFee sends the displayed transfer details to FeeQueryCallback, which replaces
 * seqNb and the fee text. submitPayment sends seqNb, a check code, the digested password and an
 * optional payee phone to PaymentResultCallback, which opens a success, timeout or failure screen.
 * Result codes 11 and 16 from those screens are passed up and close this screen.
 */
package com.bridetor.henan.ui.phonetrans;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.message.request.RequestTransferInner;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.model.response.NoticeListener;
import com.bridetor.henan.model.response.QuotaListener;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

public class ActivityPhoneTransConfirm extends ActivityBase {
	TextView payAcctView;
	TextView recAcctView;
	TextView recNameView;

	TextView amountView;
	TextView feeView;
	EditText payPwdEdit;
	EditText checkCodeEdit;
	CheckBox autoCheckBox;
	/**
	 * Kept in step with the checkbox by AutoCheckListener; submitPayment sends the recipient phone
	 * only while this is true.
	 */
	boolean autoChecked;
	EditText autoEdit;

	String memo;
	String payCardAcctNb;
	String savedPayAcct;
	String savedRecAcct;
	String savedRecName;

	String savedAmount;
	String savedFee;

	private Button okButton;
	TextView seqNoView;
	String seqNb;
	/**
	 * When verifyPhone is non-empty, loadIntentData switches to the auto layout and submitPayment
	 * sends savedCheckCode instead of the text typed into checkCodeEdit.
	 */
	String verifyPhone, savedCheckCode;
	TextView recPhoneView;

	private String isSavePyeAcct;

	/**
	 * Each callback keeps a reference to this activity and reads or writes its views and fields
	 * directly when a response arrives.
	 */
	LoginListener payCallback = new PaymentResultCallback(this);
	NoticeListener transferCallback = new TransferResultCallback(this);
	QuotaListener feeCallback = new FeeQueryCallback(this);
	Context activityContext = ActivityPhoneTransConfirm.this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phone_trans_confirm);
		initViews();
		setListeners();
		loadIntentData();
	}

	public void initViews() {
		okButton = (Button) findViewById(R.id.inner_confirm_ok);
		payAcctView = (TextView) findViewById(R.id.inner_msg_payacct);
		recAcctView = (TextView) findViewById(R.id.inner_msg_recacct);
		recPhoneView = (TextView) findViewById(R.id.inner_msg_recacct_phone);
		recNameView = (TextView) findViewById(R.id.inner_msg_recnm);
		amountView = (TextView) findViewById(R.id.inner_msg_transamt);
		feeView = (TextView) findViewById(R.id.inner_msg_fee);
		payPwdEdit = (EditText) findViewById(R.id.inner_msg_pass);
		checkCodeEdit = (EditText) findViewById(R.id.inner_msg_yanzheng);
		autoCheckBox = (CheckBox) findViewById(R.id.inner_Auto);
		autoCheckBox.setOnCheckedChangeListener(new AutoCheckListener(this));
		autoEdit = (EditText) findViewById(R.id.inner_msg_auto);
		seqNoView = (TextView) findViewById(R.id.seqNosix);
	}

	public void setListeners() {
		okButton.setOnClickListener(new ConfirmOkClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Codes 11 and 16 are copied to this screen's own result before finishing, so the screen
		// that launched it can close too; 16 equals ActivityPhoneTransfer.TRANSFER_RESULT_CODE.
		if (resultCode == 11) {
			setResult(11);
			finish();
		} else if (resultCode == 16) {
			setResult(16);
			finish();
		}
	}

	/**
	 * Hides the SMS code section and shows the auto section; called only when a verify phone came
	 * with the Intent.
	 */
	public void showAutoLayout() {
		LinearLayout ll = (LinearLayout) findViewById(R.id.RelativeLayoutauto);
		LinearLayout ll1 = (LinearLayout) findViewById(R.id.LinearLayoutsms);
		ll1.setVisibility(View.GONE);
		ll.setVisibility(View.VISIBLE);
	}

	public void loadIntentData() {
		Bundle b = getIntent().getExtras();
		if (b != null) {
			payCardAcctNb = b.getString("payCardAcctNb");
			payAcctView.setText(Common.maskMiddle(payCardAcctNb));
			recAcctView.setText(b.getString("rcvAcct"));
			recPhoneView.setText(b.getString("inner_msg_recacct_phone"));
			recNameView.setText(b.getString("rcvCustNm"));
			// transAmt is parsed with Double.valueOf, so a missing or non-numeric extra throws
			// here; the "元" suffix added below is what queryFee later strips off.
			amountView.setText(Common.formatMoneyTwo(
					Double.valueOf(b.getString("transAmt")).toString())
					+ "元");
			Common.logDebug("transAmt = " + b.getString("transAmt"));
			Common.logDebug("getFormat = "
					+ Common.formatMoneyTwo(b.getString("transAmt")));

			feeView.setText(Common.formatMoneyTwo(b.getString("fee")) + "元");
			memo = b.getString("memo");
			seqNb = b.getString("seqNb");
			verifyPhone = b.getString("fax");
			// Shows the last six characters of seqNb, so seqNb must be at least six long or
			// substring throws; for "AB123456" the view shows "123456".
			if (!Common.isEmpty(verifyPhone)) {
				seqNoView.setText(seqNb.substring(seqNb.length() - 6,
						seqNb.length()));
				showAutoLayout();
			}

			isSavePyeAcct = b.getString("isSavePyeAcct");
		} else {
			payAcctView.setText(savedPayAcct);
			recAcctView.setText(savedRecAcct);
			recNameView.setText(savedRecName);
			amountView.setText(savedAmount);
			feeView.setText(savedFee);
		}
	}

	public void saveFields() {
		savedPayAcct = payAcctView.getText().toString();
		savedRecAcct = recAcctView.getText().toString();
		savedRecName = recNameView.getText().toString();
		savedAmount = amountView.getText().toString();
		savedFee = feeView.getText().toString();
	}

	final void queryFee() {
		Common.showLoadingDialogWithListeners(this);
		// The text is expected to end in one currency character, for example "1,234.50元" becoming
		// "1234.50"; empty text makes substring(0, -1) throw.
		String input = amountView.getText().toString();
		RequestTransferInner rr = new RequestTransferInner(true);
		rr.payerAccount = payCardAcctNb;
		rr.payeeAccount = recAcctView.getText().toString();
		rr.payeeName = recNameView.getText().toString();
		rr.currencyType = "CNY";
		// amount text without the trailing currency character and separators
		rr.transAmount = input.substring(0, input.length() - 1).replace(",", "");
		rr.addMessage = memo;
		rr.isSavePayeeAccount = isSavePyeAcct;
		// The response goes to feeCallback, which overwrites seqNb and the fee view on success.
		RequestManager.getInstance().sendRequest(rr, feeCallback);
	}

	public final void submitPayment(String pass) {
		Common.showProgressDialog(activityContext);
		// Five key and value pairs; row 0 selects the service and the rest carry the payment data.
		String[][] params = new String[5][2];
		params[0][0] = "serviceType";
		params[0][1] = "MBS1000320";
		params[1][0] = "seqNb";
		params[1][1] = seqNb;
		params[2][0] = "checkCode";
		params[2][1] = Common.isEmpty(verifyPhone) ? checkCodeEdit.getText()
				.toString() : savedCheckCode;
		params[3][0] = "payPwd";
		// The password goes out through Common.sha1Hex, not as typed.
		params[3][1] = Common.sha1Hex(pass);
		params[4][0] = "bPhoneNumber";
		// An empty string, not a missing key, is sent when the auto box is unchecked.
		params[4][1] = autoChecked ? recPhoneView.getText().toString() : "";
		RawRequest rm = new RawRequest(params);
		RequestManager.getInstance().sendRequest(rm, payCallback);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The snapshot goes into this instance's fields, not into outState, so it does not reach a
		// newly created instance.
		saveFields();
	}
}
