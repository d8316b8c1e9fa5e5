/*
 * Reports a credit card as lost. initViews fills the card, date and status fields from the intent,
 * binds the OK button to CreditLossClickListener and finds the password field. submitLoss rejects
 * an empty password with a prompt. Otherwise it hashes the password with Common.sha1Hex, sends the
 * request and hands the reply to a new CreditLossResponseCallback. Result code 11 from a child is
 * forwarded before this screen closes.
 */
package com.bridetor.henan.ui.credit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

public class ActivityCreditLoss extends ActivityBase {

	/**
	 * ActivityCreditCardList forwards this same value up the stack as its own result.
	 */
	public static final int REQUEST_CODE_SUCCESS = 10002;
	Context context = this;
	String acctNo;
	String date;
	String stt;
	TextView acctView;
	TextView dateView;
	TextView sttView;
	Button okButton;
	int unusedIndex;
	int unusedCount;
	EditText pinInput;

	public void initViews() {
		final Bundle extras = getIntent().getExtras();
		acctNo = extras.getString("acct");
		date = extras.getString("date");
		stt = extras.getString("stt");
		acctView = (TextView) findViewById(R.id.credit_acct);
		dateView = (TextView) findViewById(R.id.credit_date);
		sttView = (TextView) findViewById(R.id.credit_stt);
		acctView.setText(acctNo);
		dateView.setText(date);
		sttView.setText(stt);
		okButton = (Button) findViewById(R.id.btn_ok);
		okButton.setOnClickListener(new CreditLossClickListener(this));
		pinInput = (EditText) findViewById(R.id.inner_msg_pass);
	}

	public void submitLoss() {
		final String pass = pinInput.getText().toString();
		// An empty password only shows a prompt dialog, and no request is sent.
		if (Common.isEmpty(pass)) {
			Common.showOkDialog(context, "请输入交易密码");
		} else {
			Common.showLoadingDialogWithListeners(context);
			String[][] payload = new String[7][2];
			payload[0][0] = "serviceType";
			payload[0][1] = "MBS3001720";
			payload[1][0] = "cardnbr";
			payload[1][1] = acctNo;
			payload[2][0] = "pin_flag";
			payload[2][1] = "0";
			payload[3][0] = "pin";
			// Only the hash goes into the payload; the typed text is never placed in the request.
			payload[3][1] = Common.sha1Hex(pass);
			payload[4][0] = "cancode";
			payload[4][1] = "L";
			payload[5][0] = "losttype";
			payload[5][1] = "0";
			payload[6][0] = "option";
			payload[6][1] = "0";
			final RawRequest msg = new RawRequest(payload);
			// Each submission gets its own callback, unlike the listener fields kept by the other
			// credit screens.
			RequestManager.getInstance().sendRequest(msg,
					new CreditLossResponseCallback(this));

		}
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards 11 so parent screens also close.
		if (resultCode == 11) {
			setResult(11);
			finish();
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.credit_loss);
		initViews();
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
