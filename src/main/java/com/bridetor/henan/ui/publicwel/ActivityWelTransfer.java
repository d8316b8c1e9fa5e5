/*
 * Donation transfer form. The payee number and name arrive as the "acct" and "name" extras; the
 * user picks a payer account, checks its balance and enters an amount and memo, and goPayConfirm
 * hands everything to ActivityWelPayConfirm. Sub-screens return their choices through
 * onActivityResult, keyed by result code. The static default* fields are shared by every instance
 * in the process: saveDefaults writes them, and fillFromIntent and fillFromExtras read them back.
 * Server requests go out through RequestManager and are answered by the Wel* callback classes,
 * which receive this activity.
 */
package com.bridetor.henan.ui.publicwel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.model.response.ProductListener;
import com.bridetor.henan.model.response.QuotaListener;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.model.response.TicketListener;
import com.bridetor.henan.message.request.AccountListRequest;
import com.bridetor.henan.message.request.BalanceRequest;
import com.bridetor.henan.message.request.RequestCheckPayee;
import com.bridetor.henan.message.request.RequestTransferInner;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.ui.MemoTextWatcher;
import com.bridetor.henan.util.Common;

public class ActivityWelTransfer extends ActivityBase {
	/**
	 * Matches the code 16 that ActivityWelPayConfirm passes back.
	 */
	public static final int RESULT_CODE_RETURN = 16;

	private Button nextButton;
	private Button gatherSpinnerButton;
	private LayoutInflater inflater;
	/**
	 * Being static, these outlive a single activity instance within the process. The initial text
	 * of defaultRemain doubles as the "no balance fetched" marker that fillFromIntent,
	 * fillFromExtras and onActivityResult compare against.
	 */
	static String defaultPayAcct = "请选择付款账户";
	static String defaultRemain = "进行余额查询";
	static String defaultGatherNum = "";
	static String defaultGatherName = "";
	static String defaultAmount = "";
	static String defaultMemo = "";
	static boolean hasSavedDefaults = false;
	String selectedPayAcct;
	String selectedGatherAcct;
	CheckBox autoCheckBox;
	LinearLayout contentLayout;
	TextView payNumView;
	TextView remainView;
	Button queryButton;

	TextView gatherNumView;
	TextView gatherNameView;
	EditText amountEdit;
	TextView memoView;
	TableRow rowNum;
	TableRow rowMemo;
	TableRow rowBalance;
	LinearLayout extraLayout;
	/**
	 * goPayConfirm and submitTransfer send this as the save-payee flag; it starts as "1".
	 */
	String saveAcctFlag = "1";

	Context context = this;

	
	ProductListener accountCallback = new WelTransferAccountCallback(this);
	
	
	public void bindViews() {

		rowNum = (TableRow) findViewById(R.id.tablerow_num);
		rowBalance = (TableRow) findViewById(R.id.tablerow_bal);
		rowMemo = (TableRow) findViewById(R.id.tablerow_memo);
		payNumView = (TextView) findViewById(R.id.inner_pay_num);
		remainView = (TextView) findViewById(R.id.inner_remain);
		gatherSpinnerButton = (Button) findViewById(R.id.inner_spinner_gather);
		gatherNumView = (TextView) findViewById(R.id.inner_gather_num);
		gatherNameView = (TextView) findViewById(R.id.inner_gather_name);
		amountEdit = (EditText) findViewById(R.id.inner_transfer_money);
		Common.attachFocusHandler(amountEdit);
		memoView = (TextView) findViewById(R.id.inner_transferPS);
		nextButton = (Button) findViewById(R.id.inner_confirm_next_button);
		autoCheckBox = (CheckBox) findViewById(R.id.inner_Auto);
		autoCheckBox.setOnCheckedChangeListener(new WelTransferAutoCheckListener(this));
		memoView.addTextChangedListener(new MemoTextWatcher(this));
		// Reads the payee number and name put in by WelFareDetailClickListener. getExtras returns
		// null when the intent carries no extras, so this screen expects to be started with them.
		Bundle extras = getIntent().getExtras();
		gatherNumView.setText(extras.getString("acct"));
		gatherNameView.setText(extras.getString("name"));
	}

	/**
	 * Each field takes its extra when that extra is non-null and non-empty, and otherwise falls
	 * back to the saved static default, so a missing extra restores the last saved value instead
	 * of clearing the field. The balance is restored only when a fetched balance was saved, and
	 * the amount always comes from defaultAmount.
	 */
	public void fillFromIntent(Intent intent) {
		Bundle extras = intent.getExtras();
		if (extras != null) {
			if (extras.getString("search_acct") != null && !extras.getString("search_acct").equals("")) {
				payNumView.setText(extras.getString("search_acct"));
			} else {
				payNumView.setText(defaultPayAcct);
			}
			if (extras.getString("hand_work_PS") != null && !extras.getString("hand_work_PS").equals("")) {
				memoView.setText(extras.getString("hand_work_PS"));
			} else {
				memoView.setText(defaultMemo);
			}
			if (extras.getString("inner_gather_num") != null && !extras.getString("inner_gather_num").equals("")) {
				gatherNumView.setText(extras.getString("inner_gather_num"));
			} else {
				gatherNumView.setText(defaultGatherNum);
			}
			if (extras.getString("inner_gather_nm") != null && !extras.getString("inner_gather_nm").equals("")) {
				gatherNameView.setText(extras.getString("inner_gather_nm"));
			} else {
				gatherNameView.setText(defaultGatherName);
			}		
			if (!defaultRemain.equals("进行余额查询")) {
				remainView.setText(defaultRemain);
			}
			amountEdit.setText(defaultAmount);
		} else {
			payNumView.setText(defaultPayAcct);
			memoView.setText(defaultMemo);
			gatherNumView.setText(defaultGatherNum);
			gatherNameView.setText(defaultGatherName);
			remainView.setText(defaultRemain);
			amountEdit.setText(defaultAmount);
		}
	}

	public void bindListeners() {
		gatherSpinnerButton.setOnClickListener(new WelTransferGatherClickListener(this));
		nextButton.setOnClickListener(new WelTransferNextClickListener(this));
		rowBalance.setOnClickListener(new WelTransferBalanceClickListener(this));
		rowNum.setOnClickListener(new WelTransferPayAcctClickListener(this));
		rowMemo.setOnClickListener(new WelTransferMemoClickListener(this));
	}

	/**
	 * Unlike fillFromIntent, a missing or empty extra leaves that field as it is rather than
	 * restoring the default; only the no-extras branch applies every default.
	 */
	public void fillFromExtras() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			if (extras.getString("search_acct") != null && !extras.getString("search_acct").equals("")) {
				payNumView.setText(extras.getString("search_acct"));
			}
			if (extras.getString("hand_work_PS") != null && !extras.getString("hand_work_PS").equals("")) {
				memoView.setText(extras.getString("hand_work_PS"));
			}
			if (extras.getString("inner_gather_num") != null && !extras.getString("inner_gather_num").equals("")) {
				gatherNumView.setText(extras.getString("inner_gather_num"));
			}
			if (extras.getString("inner_gather_nm") != null && !extras.getString("inner_gather_nm").equals("")) {
				gatherNameView.setText(extras.getString("inner_gather_nm"));
			}
			if (!defaultRemain.equals("进行余额查询")) {
				remainView.setText(defaultRemain);
			}
			amountEdit.setText(defaultAmount);
		} else {
			payNumView.setText(defaultPayAcct);
			memoView.setText(defaultMemo);
			gatherNumView.setText(defaultGatherNum);
			gatherNameView.setText(defaultGatherName);
			remainView.setText(defaultRemain);
			amountEdit.setText(defaultAmount);
		}
	}

	/**
	 * Amount example: a typed "12" becomes the Double 12.0, and "12.0" is passed to
	 * formatMoneyTwo. Empty or non-numeric text makes Double.valueOf throw NumberFormatException,
	 * so the amount must be checked before this is called. The confirmation screen is started with
	 * request code 1234.
	 */
	public void goPayConfirm() {
		String payAcct = payNumView.getText().toString();
		String transAmt = amountEdit.getText().toString();
		Bundle data = new Bundle();
		data.putString("payCardAcctNb", payAcct);
		data.putString("rcvAcct", gatherNumView.getText().toString());
		data.putString("rcvCustNm", gatherNameView.getText().toString());
		data.putString("transAmt", Common.formatMoneyTwo(Double.valueOf(transAmt).toString()));
		data.putString("memo", memoView.getText().toString());
		data.putString("isSavePyeAcct", saveAcctFlag);
		Intent intent = new Intent();
		intent.setClass(context, ActivityWelPayConfirm.class);
		intent.putExtras(data);
		startActivityForResult(intent, 1234);
	}

	
	/**
	 * Asks for the balance of the account currently shown in payNumView, with an empty query
	 * password; the reply goes to WelTransferAccountCallback.
	 */
	final void queryPayAccount() {
		Common.showLoadingDialogWithListeners(this);
		BalanceRequest balanceRequest = new BalanceRequest();
		balanceRequest.account = payNumView.getText().toString();
		balanceRequest.queryPassword = "";
		RequestManager.getInstance().sendRequest(balanceRequest, accountCallback);
	}

	QuotaListener resultCallback = new WelTransferResultCallback(this);
	
	/**
	 * Snapshots the current form into the static defaults so that a later fillFromIntent or
	 * fillFromExtras, on any instance, can restore them.
	 */
	public void saveDefaults() {
		defaultPayAcct = payNumView.getText().toString();
		defaultMemo = memoView.getText().toString();
		defaultRemain = remainView.getText().toString();
		defaultGatherName = gatherNameView.getText().toString();
		defaultAmount = amountEdit.getText().toString();
		defaultGatherNum = gatherNumView.getText().toString();//收款账户				
		hasSavedDefaults = true;
	}

	
	
	RechargeListener gatherCallback = new WelTransferGatherCallback(this);
	TicketListener balanceCallback = new WelTransferPayeeCallback(this);
	
	
	/**
	 * Requests the account list with filter "true"; WelTransferGatherCallback handles the reply.
	 */
	public final void queryOuterGatherList() {
		Common.showLoadingDialogWithListeners(context);
		AccountListRequest accountListRequest = new AccountListRequest();
		accountListRequest.filter = "true";
		RequestManager.getInstance().sendRequest(accountListRequest, gatherCallback);
	}
	
	/**
	 * Sends a payee check with account type "0"; the reply goes to WelTransferPayeeCallback.
	 */
	public final void queryTransferLimit() {
		Common.showLoadingDialogWithListeners(context);
		RequestCheckPayee requestCheckPayee = new RequestCheckPayee();
		requestCheckPayee.accountType = "0";
		RequestManager.getInstance().sendRequest(requestCheckPayee, balanceCallback);
	}

	/**
	 * Sends the transfer straight from this form with service MBS0000420 and an empty transaction
	 * number. The amount passes through Double.valueOf and Common.formatMoneyFour, so it has the
	 * same numeric precondition as goPayConfirm.
	 */
	final void submitTransfer() {
		Common.showLoadingDialogWithListeners(this);
		String transAmt = amountEdit.getText().toString();
		transAmt = Common.formatMoneyFour(Double.valueOf(transAmt).toString());
		RequestTransferInner requestTransferInner = new RequestTransferInner(true);
		requestTransferInner.payerAccount = payNumView.getText().toString();
		requestTransferInner.payeeAccount = gatherNumView.getText().toString();
		requestTransferInner.payeeName = gatherNameView.getText().toString();
		requestTransferInner.currencyType = "CNY";
		requestTransferInner.transAmount = transAmt;
		requestTransferInner.addMessage = memoView.getText().toString();
		requestTransferInner.isSavePayeeAccount = saveAcctFlag;
		requestTransferInner.tranNumber = "";
		requestTransferInner.serviceType = "MBS0000420";
		RequestManager.getInstance().sendRequest(requestTransferInner, resultCallback);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 11 closes this screen, while 1333, 13 and 14 carry a chosen payer account, payee
		// and memo; each of those branches does nothing when the returned intent or its extras are
		// missing.
		if (resultCode == 11) {
			finish();
		} else if (resultCode == 1333) {// payAccount
			if (data != null) {
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					// defaultPayAcct is overwritten with the old payer before the comparison, so
					// only a change of account resets the balance, and picking the same account
					// keeps the fetched one. On a change the payer text turns black, and the
					// balance text goes back to the "no balance fetched" marker in grey
					// (0xFFCFCFCF).
					defaultPayAcct = payNumView.getText().toString();
					payNumView.setText(bundle.getString("search_acct"));
					if (!defaultPayAcct.equals(bundle.getString("search_acct"))) {					
						// 恢复
						payNumView.setTextColor(Color.BLACK);
						defaultRemain = "进行余额查询";
						remainView.setTextColor(0xFFCFCFCF);
						remainView.setText(defaultRemain);
					}
				}
			}

		} else if (resultCode == 13) {// 收款方
			if (data != null) {
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					gatherNumView.setText(bundle.getString("inner_gather_num"));
					gatherNameView.setText(bundle.getString("inner_gather_nm"));

				}
			}

		} else if (resultCode == 14) {// MEMO
			if (data != null) {
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					memoView.setTextColor(Color.BLACK);
					memoView.setText(bundle.getString("hand_work_PS"));
				}
			}

		}

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welfare_pay);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// bindViews must come before bindListeners, because bindListeners attaches listeners to
		// the rows and buttons that bindViews looked up.
		bindViews();
		bindListeners();
		
	}

	

	

}
