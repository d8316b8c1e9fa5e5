/*
 * Final step of a mobile recharge. It shows the number and the two amounts passed in by the
 * previous screen, then collects the account, payment password and SMS code and submits a charge
 * request. onCreate runs initViews, initData and initListeners in that order, because initData
 * writes into the views that initViews binds. submitRecharge sends the request to smsCodeCallback,
 * and queryAccountList sends its reply to queryCallback. Results from child screens either fill in
 * the chosen account or pass finishing codes back to the caller.
 */
package com.bridetor.henan.ui;

import com.bridetor.henan.model.AppConfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.AccountListRequest;
import com.bridetor.henan.message.request.RequestCallCharge;
import com.bridetor.henan.model.response.ConfirmListener;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.model.response.ReportListener;
import com.bridetor.henan.util.Common;

public class ActivityMobileRechargeConfirm extends ActivityBase {

	Context context = this;

	TextView acctText;
	TextView mobileText;
	TextView showAmtText;
	TextView payAmtText;
	EditText passwordEdit;
	private TableRow acctRow;
	private TextView selectedAcctText;
	TextView smsCodeText;

	String seqNb;
	String payAmt;

	private String mobileNum;

	private Button confirmButton;

	private Context activityContext = this;

	LinearLayout noticeLayout;
	View smsIdView;
	TableRow smsIdRow;
	TextView smsIdText;
	EditText notifyMobileEdit;

	CheckBox smsNotifyCheck;
	boolean smsNotify;

	private static final String MSG_SELECT_ACCOUNT = "请选择您的账号";
	private static final String MSG_INPUT_PASSWORD = "请输入交易密码";
	private static final String MSG_INPUT_SMS_CODE = "请输入短信验证码";
	private static final String YUAN = "元";
	private final int REQUEST_CONFIRM = 2;
	private final int REQUEST_ACCOUNT = 3;
	private final int REQUEST_RESULT = 4;

	/**
	 * Static fallbacks shared by all instances; initData shows them when the matching extra is
	 * absent or empty, and shows them as stored, without adding the YUAN suffix.
	 */
	private static String savedMobile;
	private static String savedShowAmt;
	private static String savedPayAmt;
	/**
	 * Overwritten only when a non-empty "caseId" extra arrives, so otherwise it keeps whatever an
	 * earlier instance stored.
	 */
	private static String caseId;

	/**
	 * Each callback is built during field initialisation and holds this activity, so replies are
	 * handled against this instance.
	 */
	ConfirmListener smsCodeCallback = new MobileRechargeConfirmCallback(this);
	ReportListener payCallback = new RechargeQueryCallback(this);
	RechargeListener queryCallback = new InnerAccountListCallback(this);

	public void initViews() {
		acctText = (TextView) findViewById(R.id.mobile_recharge_confirm_acct);
		mobileText = (TextView) findViewById(R.id.mobile_recharge_confirm_mobile);
		showAmtText = (TextView) findViewById(R.id.mobile_recharge_confirm_showamt);
		payAmtText = (TextView) findViewById(R.id.mobile_recharge_confirm_payamt);
		passwordEdit = (EditText) findViewById(R.id.mobile_recharge_confirm_password);
		acctRow = (TableRow) findViewById(R.id.tablerow_acct);
		confirmButton = (Button) findViewById(R.id.mobile_recharge_confirm_button);
		smsCodeText = (TextView) findViewById(R.id.charge_msg_yanzheng);
		// Binds the same view id as acctText, so an account chosen through onActivityResult is the
		// value submitRecharge later sends as acct.
		selectedAcctText = (TextView) findViewById(R.id.mobile_recharge_confirm_acct);

		smsNotifyCheck = (CheckBox) findViewById(R.id.inner_sms);
		noticeLayout = (LinearLayout) findViewById(R.id.noticeshou);
		notifyMobileEdit = (EditText) findViewById(R.id.inner_msg_mobile);

		// The notice layout is made visible only when sndMbrCd equals "6400"; AppConfig.userInfo
		// must already be set, or this line fails.
		if (AppConfig.userInfo.sndMbrCd.equals("6400")) {
			noticeLayout.setVisibility(View.VISIBLE);
		}

	}

	public void initListeners() {
		smsNotifyCheck.setOnCheckedChangeListener(new AgreementCheckListener(this));
		confirmButton.setOnClickListener(new ConfirmSubmitClickListener(this));
		acctRow.setOnClickListener(new ConfirmClickListener(this));
	}

	public void initData() {

		Bundle extras = this.getIntent().getExtras();
		if (extras != null) {
			if (!Common.isEmpty(extras.getString("mobile"))) {
				mobileText.setText(extras.getString("mobile"));
			} else {
				mobileText.setText(savedMobile);
			}
			if (!Common.isEmpty(extras.getString("showAmt"))) {
				Common.logDebug("bundle showAmt = " + extras.getString("showAmt"));
				// Amounts that come from extras get the suffix appended; for example, a showAmt of
				// "50" is shown as "50元".
				showAmtText.setText(extras.getString("showAmt") + YUAN);
			} else {
				showAmtText.setText(savedShowAmt);
			}
			if (!Common.isEmpty(extras.getString("payAmt"))) {
				payAmtText.setText(extras.getString("payAmt") + YUAN);
			} else {
				payAmtText.setText(savedPayAmt);
			}
			if (!Common.isEmpty(extras.getString("caseId"))) {
				caseId = extras.getString("caseId");
			}
			if (!Common.isEmpty(extras.getString("search_acct"))) {
				acctText.setText(extras.getString("search_acct"));
			}

			// These keep the raw extras, and each is null when its key is absent; payAmt carries
			// no suffix, unlike payAmtText, and mobileNum is read from the key "mobileNum", not
			// from "mobile".
			seqNb = extras.getString("seqNb");
			payAmt = extras.getString("payAmt");
			mobileNum = extras.getString("mobileNum");
		}
		// The SMS id row is looked up and shown under the same "6400" condition as the notice
		// layout in initViews.
		if (AppConfig.userInfo.sndMbrCd.equals("6400")) {

			smsIdView = (View) findViewById(R.id.smsid_view);
			smsIdRow = (TableRow) findViewById(R.id.smsid_relate);
			smsIdText = (TextView) findViewById(R.id.inner_msg_id);

			smsIdView.setVisibility(View.VISIBLE);
			smsIdRow.setVisibility(View.VISIBLE);
			smsIdText.setText(extras.getString("smsid"));
		}

	}

	final void submitRecharge() {
		// The progress dialog appears before the request is built, and the reply to
		// smsCodeCallback receives the result.
		Common.showProgressDialog(this);
		String password = passwordEdit.getText().toString();
		RequestCallCharge confirmWS = new RequestCallCharge();
		confirmWS.seqNb = seqNb;
		confirmWS.checkCode = smsCodeText.getText().toString();
		// Only the SHA-1 hex of the typed password goes into the request, never the plain text.
		confirmWS.payPwd = Common.sha1Hex(password);
		confirmWS.acct = acctText.getText().toString();

		// smsNotify decides whether the notify number is sent; when it is false, an empty string
		// is sent instead of the field's text.
		if (smsNotify) {
			confirmWS.bPhoneNumber = notifyMobileEdit.getText().toString();
		} else {
			confirmWS.bPhoneNumber = "";
		}

		RequestManager.getInstance().sendRequest(confirmWS, this.smsCodeCallback);
	}

	public final void queryAccountList() {
		// A loading dialog opens first; the account list request carries filter "true", and its
		// reply goes to queryCallback.
		Common.showLoadingDialogWithListeners(this.context);
		AccountListRequest accountListWS = new AccountListRequest();
		accountListWS.filter = "true";
		RequestManager.getInstance().sendRequest(accountListWS, this.queryCallback);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			// Passing code 11 on with setResult lets the activity that started this one close as
			// well, so the whole flow unwinds.
			setResult(11);
			finish();
		} else if (resultCode == 1333) {
			// A 1333 result carries "search_acct", which goes into the account row and therefore
			// into the next submitted request.
			if (data != null) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					selectedAcctText.setText(extras.getString("search_acct"));
				}
			}
		} else if (resultCode == 1333) {
			if (data != null) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					selectedAcctText.setText(extras.getString("search_acct"));
				}
			}
		} else if (resultCode == ActivityMobileRechargeCheck.RESULT_RECHARGE_FINISH) {
			// The finish code is forwarded upward the same way as code 11, so the caller can
			// finish too.
			setResult(ActivityMobileRechargeCheck.RESULT_RECHARGE_FINISH);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mobile_recharge_confirm);

		initViews();
		initData();
		initListeners();

	}

}
