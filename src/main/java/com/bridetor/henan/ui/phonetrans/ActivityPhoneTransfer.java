/*
 * First screen of a transfer to a phone number: the user picks a paying account, enters a payee
 * number, name, amount and memo, and can query the balance. Form values are copied into static
 * fields by saveInputs and read back by restoreFromIntent or applyIntentExtras, so they persist
 * across instances in the same process. openConfirm hands the form to ActivityInnerConfirm, while
 * submitDirectTransfer and submitPhoneTransfer send the transfer straight away under two service
 * types. onActivityResult takes results from the account, payee and memo pickers and from the
 * contacts picker, whose number it strips of separators before filling both number fields.
 */
package com.bridetor.henan.ui.phonetrans;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.message.request.AccountListRequest;
import com.bridetor.henan.message.request.BalanceRequest;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.message.request.RequestCheckPayee;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.model.response.ProductListener;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.model.response.TicketListener;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.ui.ActivityInnerConfirm;
import com.bridetor.henan.ui.MemoTextWatcher;
import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.ContactPicker;
import com.bridetor.henan.util.ContactsPickerLegacy;
import com.bridetor.henan.util.ContactsPickerNew;

public class ActivityPhoneTransfer extends ActivityBase {

	/**
	 * Result code that ActivityPhoneTransConfirm also passes up and finishes on.
	 */
	public static final int TRANSFER_RESULT_CODE = 16;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phone_trans_first);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		initViews();
		setListeners();
	}

	private LayoutInflater inflater;
	String rcvAcct;
	String rcvName;
	TextView payAcctView;
	TextView balanceView;
	private Button gatherSpinner;
	EditText gatherNumEdit;
	EditText gatherNumReEdit;
	EditText gatherNameEdit;
	EditText amountEdit;
	TextView memoView;
	private Button nextButton;
	LinearLayout rootLayout;
	TableRow numRow, memoRow, balRow;
	CheckBox autoCheck;
	boolean autoEnabled;
	LinearLayout autoLayout;

	public void initViews() {
		numRow = (TableRow) findViewById(R.id.tablerow_num);
		balRow = (TableRow) findViewById(R.id.tablerow_bal);
		memoRow = (TableRow) findViewById(R.id.tablerow_memo);

		payAcctView = (TextView) findViewById(R.id.inner_pay_num);
		balanceView = (TextView) findViewById(R.id.inner_remain);
		gatherSpinner = (Button) findViewById(R.id.inner_spinner_gather);
		gatherNumEdit = (EditText) findViewById(R.id.inner_gather_num);
		gatherNumReEdit = (EditText) findViewById(R.id.inner_gather_num_re);
		gatherNameEdit = (EditText) findViewById(R.id.inner_gather_name);
		amountEdit = (EditText) findViewById(R.id.inner_transfer_money);
		Common.attachFocusHandler(amountEdit);
		memoView = (TextView) findViewById(R.id.inner_transferPS);
		nextButton = (Button) findViewById(R.id.inner_confirm_next_button);

		memoView.addTextChangedListener(new MemoTextWatcher(this));
		autoCheck = (CheckBox) findViewById(R.id.inner_Auto);
		autoEnabled = true;
		autoCheck.setOnCheckedChangeListener(new TransferAutoCheckListener(this));
	}

	/**
	 * Sent as isSavePyeAcct by openConfirm and both submit methods; nothing shown here changes it
	 * from "1".
	 */
	String saveFlag = "1";
	Context activityContext = this;
	/**
	 * Masked form of the chosen account as shown in payAcctView; saveInputs compares against it so
	 * the masked text never replaces the full number.
	 */
	private String shownPayAcct;

	/**
	 * For each field a non-empty extra wins and otherwise the static default is used; the balance
	 * is copied only once it is no longer the placeholder prompt, and the amount always comes from
	 * defaultAmount.
	 */
	public void restoreFromIntent(Intent data) {
		Bundle bb = data.getExtras();
		if (bb != null) {
			if (bb.getString("search_acct") != null
					&& !bb.getString("search_acct").equals("")) {// 从账号下拉框回来
				payAcctView.setText(bb.getString("search_acct"));
			} else {
				payAcctView.setText(selectedPayAcct);
			}
			if (bb.getString("hand_work_PS") != null
					&& !bb.getString("hand_work_PS").equals("")) {// 从备注编辑框回来
				memoView.setText(bb.getString("hand_work_PS"));
			} else {
				memoView.setText(defaultMemo);
			}
			if (bb.getString("inner_gather_num") != null
					&& !bb.getString("inner_gather_num").equals("")) {// 从查询收款人回来
				gatherNumEdit.setText(bb.getString("inner_gather_num"));
			} else {
				gatherNumEdit.setText(defaultGatherNum);
			}
			if (bb.getString("inner_gather_nm") != null
					&& !bb.getString("inner_gather_nm").equals("")) {// 从查询收款人回来
				gatherNameEdit.setText(bb.getString("inner_gather_nm"));
			} else {
				gatherNameEdit.setText(defaultGatherName);
			}

			if (!balanceText.equals("点击查询余额")) {
				balanceView.setText(balanceText);
			}
			amountEdit.setText(defaultAmount);
		} else {
			payAcctView.setText(selectedPayAcct);
			memoView.setText(defaultMemo);
			gatherNumEdit.setText(defaultGatherNum);
			gatherNameEdit.setText(defaultGatherName);
			balanceView.setText(balanceText);
			amountEdit.setText(defaultAmount);
		}
	}

	public void setListeners() {
		gatherSpinner.setOnClickListener(new GatherSpinnerClickListener(this));
		nextButton.setOnClickListener(new NextButtonClickListener(this));
		balRow.setOnClickListener(new BalanceRowClickListener(this));
		numRow.setOnClickListener(new NumRowClickListener(this));
		memoRow.setOnClickListener(new MemoRowClickListener(this));

	}

	/**
	 * Unlike restoreFromIntent, when extras exist a field with no matching extra keeps what it
	 * already shows instead of falling back to the static default.
	 */
	public void applyIntentExtras() {
		Bundle bb = getIntent().getExtras();
		if (bb != null) {
			if (bb.getString("search_acct") != null
					&& !bb.getString("search_acct").equals("")) {// 从账号下拉框回来
				payAcctView.setText(bb.getString("search_acct"));
			}
			if (bb.getString("hand_work_PS") != null
					&& !bb.getString("hand_work_PS").equals("")) {// 从备注编辑框回来
				memoView.setText(bb.getString("hand_work_PS"));
			}
			if (bb.getString("inner_gather_num") != null
					&& !bb.getString("inner_gather_num").equals("")) {// 从查询收款人回来
				gatherNumEdit.setText(bb.getString("inner_gather_num"));
			}
			if (bb.getString("inner_gather_nm") != null
					&& !bb.getString("inner_gather_nm").equals("")) {// 从查询收款人回来
				gatherNameEdit.setText(bb.getString("inner_gather_nm"));
			}
			if (!balanceText.equals("点击查询余额")) {
				balanceView.setText(balanceText);
			}
			amountEdit.setText(defaultAmount);
		} else {
			payAcctView.setText(selectedPayAcct);
			memoView.setText(defaultMemo);
			gatherNumEdit.setText(defaultGatherNum);
			gatherNameEdit.setText(defaultGatherName);
			balanceView.setText(balanceText);
			amountEdit.setText(defaultAmount);
		}
	}

	/**
	 * Static, so these outlive this activity instance; selectedPayAcct starts as a prompt and
	 * holds the full unmasked account once one is picked.
	 */
	static String selectedPayAcct = "请选择付款账户";
	static String gatherNumResult = "";
	static String balanceText = "点击查询余额";
	static String defaultGatherNum = "";
	static String defaultGatherName = "";
	static String defaultAmount = "";
	static String defaultMemo = "";
	static boolean stateSaved = false;

	/**
	 * Double.valueOf throws on an empty or non-numeric amount, so the amount must be checked
	 * before this runs; payCardAcctNb carries the full account, not the masked text, and the
	 * confirm screen is started with request code 1234.
	 */
	public void openConfirm() {
		String input = amountEdit.getText().toString();
		Bundle bundle = new Bundle();
		bundle.putString("payCardAcctNb", selectedPayAcct);
		bundle.putString("rcvAcct", gatherNumEdit.getText().toString());
		bundle.putString("rcvCustNm", gatherNameEdit.getText().toString());
		bundle.putString(
				"transAmt",
				Common.formatMoneyTwo(Double.valueOf(input).toString()));
		bundle.putString("memo", memoView.getText().toString());
		bundle.putString("isSavePyeAcct", saveFlag);

		Intent intent = new Intent();
		intent.setClass(activityContext, ActivityInnerConfirm.class);
		intent.putExtras(bundle);
		startActivityForResult(intent, 1234);
	}

	/**
	 * Queries the balance of the full selected account with an empty query password; the response
	 * goes to balanceCallback.
	 */
	final void queryBalance() {
		Common.showLoadingDialogWithListeners(this);
		BalanceRequest br = new BalanceRequest();
		br.account = selectedPayAcct;
		br.queryPassword = "";
		RequestManager.getInstance().sendRequest(br, balanceCallback);
	}

	ProductListener balanceCallback = new BalanceQueryCallback(this);

	/**
	 * After a pick the view shows shownPayAcct, the texts match and selectedPayAcct keeps the full
	 * number; the view is copied only when its text differs, for example the initial prompt.
	 */
	public void saveInputs() {
		if (!payAcctView.getText().toString().equals(shownPayAcct)) {
			selectedPayAcct = payAcctView.getText().toString();
		}
		defaultMemo = memoView.getText().toString();
		balanceText = balanceView.getText().toString();
		defaultGatherName = gatherNameEdit.getText().toString();
		defaultAmount = amountEdit.getText().toString();
		defaultGatherNum = gatherNumEdit.getText().toString();
		stateSaved = true;
	}

	public final void queryAutoSetting() {
		Common.showLoadingDialogWithListeners(activityContext);
		AccountListRequest rc = new AccountListRequest();
		// Requests the account list with filter "true"; autoCallback handles the response.
		rc.filter = "true";
		RequestManager.getInstance().sendRequest(rc, autoCallback);
	}

	RechargeListener autoCallback = new AccountListCallback(this);

	public final void queryTransferRule() {
		Common.showLoadingDialogWithListeners(activityContext);
		RequestCheckPayee rcp = new RequestCheckPayee();
		// Requests payee rules for account type "0"; checkCallback handles the response.
		rcp.accountType = "0";
		RequestManager.getInstance().sendRequest(rcp, checkCallback);
	}

	TicketListener checkCallback = new PayeeCheckCallback(this);

	/**
	 * Builds the same parameters as submitPhoneTransfer but with service MBS1100010 and
	 * directTransferCallback; the amount is reformatted with four decimals, for example "100"
	 * becoming "100.0" before formatMoneyFour.
	 */
	final void submitDirectTransfer() {
		Common.showLoadingDialogWithListeners(this);
		String amount = Common.formatMoneyFour(Double.valueOf(
				amountEdit.getText().toString()).toString());

		String[][] params = { { "serviceType", "MBS1100010" },
				{ "pyrAcctNb", selectedPayAcct }, { "currencyTyp", "CNY" },
				{ "transAmt", amount }, { "isSavePyeAcct", saveFlag },
				{ "addMsg", memoView.getText().toString() },
				{ "pyePhone", gatherNumEdit.getText().toString() },
				{ "pyeNm", gatherNameEdit.getText().toString() },
				{ "tranNumber", "" } };

		RawRequest rr = new RawRequest(params);
		RequestManager.getInstance().sendRequest(rr, directTransferCallback);
	}

	LoginListener directTransferCallback = new DirectTransferCallback(this);

	/**
	 * Same payload as submitDirectTransfer but with service MBS1000310, and the response goes to
	 * phoneTransferCallback.
	 */
	final void submitPhoneTransfer() {
		Common.showLoadingDialogWithListeners(this);
		String amount = Common.formatMoneyFour(Double.valueOf(
				amountEdit.getText().toString()).toString());

		String[][] params = { { "serviceType", "MBS1000310" },
				{ "pyrAcctNb", selectedPayAcct }, { "currencyTyp", "CNY" },
				{ "transAmt", amount }, { "isSavePyeAcct", saveFlag },
				{ "addMsg", memoView.getText().toString() },
				{ "pyePhone", gatherNumEdit.getText().toString() },
				{ "pyeNm", gatherNameEdit.getText().toString() },
				{ "tranNumber", "" } };

		RawRequest rr = new RawRequest(params);
		RequestManager.getInstance().sendRequest(rr, phoneTransferCallback);
	}

	LoginListener phoneTransferCallback = new PhoneTransferCallback(this);

	/**
	 * A private final int with a constant initializer is a compile-time constant, which is what
	 * allows it as a case label below.
	 */
	private final int contactRequestCode = 11111;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			setResult(11);
			finish();

		} else if (resultCode == 1333) {// 付款账号请求码头
			if (data != null) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					selectedPayAcct = extras.getString("search_acct");
					shownPayAcct = Common.maskMiddle(selectedPayAcct);
					payAcctView.setText(shownPayAcct);
					payAcctView.setTextColor(Color.BLACK);
					balanceText = "点击查询余额";
					balanceView.setTextColor(0xffcfcfcf);
					balanceView.setText(balanceText);
				}
			}
		} else if (resultCode == 13) {// 收款人请求码头
			if (data != null) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					gatherNumResult = extras.getString("inner_gather_num");
					gatherNumEdit.setText(gatherNumResult);
					gatherNameEdit.setText(extras.getString("inner_gather_nm"));
				}
			}
		} else if (resultCode == 14) {// 转账备注请求码头
			if (data != null) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					memoView.setTextColor(Color.BLACK);
					memoView.setText(extras.getString("hand_work_PS"));
				}
			}
		}
		// A second dispatch, keyed on the request code rather than the result code, that runs for
		// any result that is not a cancel.
		if (resultCode != RESULT_CANCELED) {
			switch (requestCode) {
			case contactRequestCode:
				if (data != null) {
					Uri uri = data.getData();

					// Picks the contact reader by SDK version text: empty gives the legacy reader,
					// a number above 5 gives the new one, and 5 or below the legacy one; a
					// non-numeric value makes parseInt throw.
					if (Common.isEmpty(Common.getSdkVersion())) {
						contactReader = new ContactsPickerLegacy();
					} else {
						if (Integer.parseInt(Common.getSdkVersion()) > 5) {
							contactReader = new ContactsPickerNew();
						} else {
							contactReader = new ContactsPickerLegacy();
						}
					}
					String result = contactReader.queryPhoneNumber(uri,
							ActivityPhoneTransfer.this);
					// Removes dashes, parentheses, plus signs and spaces, so "+1 (555) 012-3456"
					// becomes "15550123456".
					if (result.contains("-")) {
						result = result.replace("-", "");
					}
					if (result.contains("(") || result.contains(")")) {
						result = result.replace("(", "").replace(")", "");
					}
					if (result.contains("+")) {
						result = result.replace("+", "");
					}
					if (result.contains(" ")) {
						result = result.replace(" ", "");
					}
					// Both the number and its re-entry field get the same value, so a picked
					// contact already matches its confirmation.
					gatherNumEdit.setText(result);
					gatherNumReEdit.setText(result);
				}

				break;
			default:
				break;
			}
		}
	}

	public ContactPicker contactReader;
}
