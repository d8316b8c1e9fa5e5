/*
 * Form screen that collects a payer account, merchant number, receiver and manager names and an
 * amount, then passes them to a confirm screen. onCreate loads the layout, looks up the views and
 * attaches listeners, each built with a reference to this activity. Results from screens it
 * started come back through onActivityResult, which fills the account or merchant fields depending
 * on the result code. The static hint and default fields outlive any one instance. So saveInputs
 * can store the current inputs, and applyIntentExtras or fillFieldsFromIntent can restore them
 * into a later instance.
 */
package com.bridetor.henan.ui.HelpFarmers;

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
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.model.response.ProductListener;
import com.bridetor.henan.model.response.QuotaListener;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.message.request.AccountListRequest;
import com.bridetor.henan.message.request.BalanceRequest;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

public class ActivityHelpFarmers extends ActivityBase {
	private LayoutInflater inflater;
	private Button spinnerGatherButton;
	private Button confirmButton;
	LinearLayout bottomLayout;
	LinearLayout contentLayout;

	TextView payNumView;
	TextView remainView;
	TextView merchantNumView;
	Button queryButton;
	EditText gatherNameView;
	EditText manageNameView;
	EditText transferMoneyView;
	String payAcctNum;
	String transAmount;
	String merchantNum;
	String isSaveMer;
	String lastSearchAcct;
	TableRow numRow;
	TableRow balanceRow;
	TableRow merchantNumRow;

	CheckBox autoCheckBox;
	/**
	 * goToConfirm copies this value into isSaveMer. It starts as "1".
	 */
	String defaultSaveFlag = "1";
	String tempNum;
	String tempAcct;
	String tempName;
	String tempGatherName;
	/**
	 * Refers to the activity itself and is used wherever the listeners and requests need a
	 * Context.
	 */
	Context context = this;

	public static final int RESULT_ONE = 1;
	public static final int RESULT_TWO = 2;

	public static final int RESULT_FOUR = 4;
	public static final int RESULT_FIVE = 5;
	/**
	 * Static, so it is shared by every instance. It starts as the placeholder 请选择付款账户 (choose
	 * payer account). saveInputs and the 1333 result branch overwrite it with the current account
	 * text.
	 */
	static String payAcctHint = "请选择付款账户";
	/**
	 * Starts as the placeholder 进行余额查询 (run a balance query). The restore methods only copy it
	 * into remainView from extras when it differs from that literal, as after saveInputs has
	 * stored a queried balance.
	 */
	static String balanceQueryHint = "进行余额查询";
	static String defaultGatherNum = "";
	static String defaultGatherName = "";
	static String defaultRemark = "";
	/**
	 * Set only by saveInputs. Nothing in this class clears it.
	 */
	static boolean inputSaved = false;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.helpfarmers_first);

		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// initViews must run first, because bindListeners attaches listeners to the views it
		// finds.
		initViews();
		bindListeners();
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// Result 11 passes upward: this screen returns 11 to its own caller and closes.
		// ActivityHelpFarmersMenu also finishes on 11, so the whole chain unwinds.
		if (resultCode == 11) {
			setResult(11);
			finish();

		} else if (resultCode == 1333) {

			final Bundle bundleGetFrom = intent.getExtras();
			if (bundleGetFrom != null) {
				// The previous account text is saved before the chosen account is shown, so the
				// comparison below can detect a change.
				payAcctHint = payNumView.getText().toString();
				payNumView.setText(bundleGetFrom.getString("search_acct"));
				if (!payAcctHint.equals(bundleGetFrom.getString("search_acct"))) {
					// Only a real change resets the balance to the placeholder, because a balance
					// already on screen belongs to the old account.
					payNumView.setTextColor(Color.BLACK);
					balanceQueryHint = "进行余额查询";

					// Opaque light grey in ARGB, used to show the balance text as a placeholder.
					remainView.setTextColor(0xFFCFCFCF);
					remainView.setText(balanceQueryHint);
				}
			}
		} else if (resultCode == 2) {
			// Result 2 carries a picked merchant, with its number and name under inner_gather_num
			// and inner_gather_nm.
			final Bundle bundleGetFrom = intent.getExtras();
			if (bundleGetFrom != null) {
				merchantNumView.setText(bundleGetFrom.getString("inner_gather_num"));
				gatherNameView.setText(bundleGetFrom.getString("inner_gather_nm"));
			}
		} else if (resultCode == 5) {
			// Result 5 also fills the manager name. It uses the same mEdit keys that goToConfirm
			// sends to the confirm screen.
			final Bundle bundleGetFrom = intent.getExtras();
			if (bundleGetFrom != null) {
				merchantNumView.setText(bundleGetFrom.getString("mEditGatherNum"));
				gatherNameView.setText(bundleGetFrom.getString("mEditGatherName"));
				manageNameView.setText(bundleGetFrom.getString("mEditGathermanager"));
			}
		}

	}

	public void initViews() {

		numRow = (TableRow) findViewById(R.id.tablerow_num);
		balanceRow = (TableRow) findViewById(R.id.tablerow_bal);
		payNumView = (TextView) findViewById(R.id.inner_pay_num);
		remainView = (TextView) findViewById(R.id.inner_remain);
		spinnerGatherButton = (Button) findViewById(R.id.inner_spinner_gather);
		merchantNumView = (TextView) findViewById(R.id.help_merchant_num);
		merchantNumRow = (TableRow) findViewById(R.id.tablerow_merchantNum);
		gatherNameView = (EditText) findViewById(R.id.inner_gather_name);
		manageNameView = (EditText) findViewById(R.id.inner_manage_name);
		transferMoneyView = (EditText) findViewById(R.id.inner_transfer_money);
		Common.attachFocusHandler(transferMoneyView);
		confirmButton = (Button) findViewById(R.id.inner_confirm_next_button);
		autoCheckBox = (CheckBox) findViewById(R.id.inner_Auto);
		autoCheckBox.setOnCheckedChangeListener(new CheckChangeListener(this));
	}

	/**
	 * Restores the form from the given intent's extras, falling back to the static defaults. Each
	 * field takes the extra when it is non-null and non-empty, and the saved static value
	 * otherwise. Without extras, every field takes its static value. Unlike fillFieldsFromIntent,
	 * an empty extra here overwrites the field with the default.
	 */
	public void applyIntentExtras(final Intent intent) {
		final Bundle bundleGetFrom = intent.getExtras();
		if (bundleGetFrom != null) {
			if (bundleGetFrom.getString("search_acct") == null || bundleGetFrom.getString("search_acct").equals("")) {
				payNumView.setText(payAcctHint);
			} else {
				payNumView.setText(bundleGetFrom.getString("search_acct"));
			}
			if (bundleGetFrom.getString("hand_work_PS") != null) {
				bundleGetFrom.getString("hand_work_PS").equals("");
			}

			if (bundleGetFrom.getString("inner_gather_num") == null
					|| bundleGetFrom.getString("inner_gather_num").equals("")) {
				merchantNumView.setText(defaultGatherNum);
			} else {
				merchantNumView.setText(bundleGetFrom.getString("inner_gather_num"));
			}
			if (bundleGetFrom.getString("inner_gather_nm") == null
					|| bundleGetFrom.getString("inner_gather_nm").equals("")) {
				gatherNameView.setText(defaultGatherName);
			} else {
				gatherNameView.setText(bundleGetFrom.getString("inner_gather_nm"));
			}
			// The balance is shown only when it differs from the placeholder. Otherwise remainView
			// keeps its current text.
			if (!balanceQueryHint.equals("进行余额查询")) {
				remainView.setText(balanceQueryHint);
			}

			// transAmount is an instance field, so in a fresh instance it stays null until
			// saveInputs or goToConfirm sets it.
			transferMoneyView.setText(transAmount);
		} else {
			payNumView.setText(payAcctHint);
			merchantNumView.setText(defaultGatherNum);
			gatherNameView.setText(defaultGatherName);
			remainView.setText(balanceQueryHint);
			transferMoneyView.setText(transAmount);
		}
	}

	public void bindListeners() {
		spinnerGatherButton.setOnClickListener(new ConfirmClickListener(this));
		confirmButton.setOnClickListener(new NextClickListener(this));
		balanceRow.setOnClickListener(new BalanceClickListener(this));
		numRow.setOnClickListener(new TableRowClickListener(this));
		merchantNumRow.setOnClickListener(new MerchantClickListener(this));
	}

	/**
	 * Restores the form the same way as applyIntentExtras, but from the intent that started this
	 * activity. It overwrites a field only when its extra is non-empty, so layout text or earlier
	 * input stays otherwise.
	 */
	public void fillFieldsFromIntent() {
		final Bundle bundleGetFrom = getIntent().getExtras();
		if (bundleGetFrom != null) {
			if (bundleGetFrom.getString("search_acct") != null && !bundleGetFrom.getString("search_acct").equals("")) {
				payNumView.setText(bundleGetFrom.getString("search_acct"));
			}
			if (bundleGetFrom.getString("hand_work_PS") != null) {
				bundleGetFrom.getString("hand_work_PS").equals("");
			}

			if (bundleGetFrom.getString("inner_gather_num") != null
					&& !bundleGetFrom.getString("inner_gather_num").equals("")) {
				merchantNumView.setText(bundleGetFrom.getString("inner_gather_num"));
			}
			if (bundleGetFrom.getString("inner_gather_nm") != null
					&& !bundleGetFrom.getString("inner_gather_nm").equals("")) {
				gatherNameView.setText(bundleGetFrom.getString("inner_gather_nm"));
			}
			if (!balanceQueryHint.equals("进行余额查询")) {
				remainView.setText(balanceQueryHint);
			}

			transferMoneyView.setText(transAmount);
		} else {
			payNumView.setText(payAcctHint);
			merchantNumView.setText(defaultGatherNum);
			gatherNameView.setText(defaultGatherName);
			remainView.setText(balanceQueryHint);
			transferMoneyView.setText(transAmount);
		}
	}

	/**
	 * Created with this activity when the instance is built, so one listener serves every balance
	 * query.
	 */
	ProductListener balanceCallback = new BalanceCallback(this);

	/**
	 * Shows a loading dialog and sends a BalanceRequest for the text currently in payNumView, with
	 * an empty query password. The reply goes to balanceCallback.
	 */
	final void queryBalance() {
		Common.showLoadingDialogWithListeners(this);
		final BalanceRequest request = new BalanceRequest();
		request.account = payNumView.getText().toString();
		request.queryPassword = "";
		RequestManager.getInstance().sendRequest(request, balanceCallback);
	}

	/**
	 * Copies the current form text into the static fields, so a later instance can show the same
	 * values. transAmount is an instance field, though, so the amount lasts only within this
	 * instance. The manager name is not saved.
	 */
	public void saveInputs() {

		payAcctHint = payNumView.getText().toString();
		balanceQueryHint = remainView.getText().toString();
		defaultGatherName = gatherNameView.getText().toString();
		transAmount = transferMoneyView.getText().toString();
		defaultGatherNum = merchantNumView.getText().toString();
		inputSaved = true;
	}

	RechargeListener autoCheckCallback = new AutoCheckListener(this);

	/**
	 * Shows a loading dialog and sends an AccountListRequest with filter set to the string "true".
	 * The reply goes to autoCheckCallback.
	 */
	public final void queryAutoStatus() {
		Common.showLoadingDialogWithListeners(context);
		final AccountListRequest request = new AccountListRequest();
		request.filter = "true";
		RequestManager.getInstance().sendRequest(request, autoCheckCallback);
	}

	LoginListener transferCallback = new TransferResultListener(this);

	/**
	 * Sends a raw request built from key/value pairs (serviceType MBS5000110, operTyp 2) through
	 * sendRequest2. The menu screen's queryServiceType sends the same pairs, but here the reply
	 * goes to transferCallback.
	 */
	public final void loadOperatorList() {
		Common.showLoadingDialogWithListeners(context);
		final RawRequest request = new RawRequest(new String[][] { { "serviceType", "MBS5000110" }, { "operTyp", "2" } });
		RequestManager.getInstance().sendRequest2(request, transferCallback);
	}

	/**
	 * Snapshots the form into instance fields and a bundle, then opens ActivityHelpFarmersonfirm
	 * with request code 4. Its result comes back through onActivityResult, where result 11 closes
	 * this screen too.
	 */
	final void goToConfirm() {
		payAcctNum = payNumView.getText().toString();
		transAmount = transferMoneyView.getText().toString();
		merchantNum = merchantNumView.getText().toString();
		isSaveMer = defaultSaveFlag;

		final Bundle bundle = new Bundle();
		bundle.putString("pyrAcctNb", payAcctNum);
		bundle.putString("transAmt", transAmount);
		bundle.putString("merNode", merchantNum);
		bundle.putString("isSaveMer", isSaveMer);
		bundle.putString("mEditGatherName", gatherNameView.getText().toString());
		bundle.putString("mEditGathermanager", manageNameView.getText().toString());

		final Intent intentNew = new Intent(context, ActivityHelpFarmersonfirm.class);
		intentNew.putExtras(bundle);
		startActivityForResult(intentNew, 4);
	}

	/**
	 * Kept as a field like the other callbacks, so one AccountResultListener exists per activity.
	 */
	QuotaListener accountCallback = new AccountResultListener(this);
}
