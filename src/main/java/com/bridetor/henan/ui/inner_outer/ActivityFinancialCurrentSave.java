/*
 * Collects a paying account, a payee number and name, an amount and a memo for a transfer out of a
 * current account. The entries are kept in static fields by saveState and put back by
 * restoreFromIntent or fillData, with intent extras taking priority. Row and button clicks lead to
 * pickers whose answers come back through request codes 1 to 3 in onActivityResult. The entries
 * then go either to ActivityInnerConfirm through goToConfirm, or straight to the server through
 * submitTransfer. Every method except onCreate reads the view fields, so they must be assigned
 * first.
 */
package com.bridetor.henan.ui.inner_outer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.AccountListRequest;
import com.bridetor.henan.message.request.BalanceRequest;
import com.bridetor.henan.message.request.RequestCheckPayee;
import com.bridetor.henan.message.request.RequestTransferInner;
import com.bridetor.henan.model.response.ProductListener;
import com.bridetor.henan.model.response.QuotaListener;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.model.response.TicketListener;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.ui.ActivityInnerConfirm;
import com.bridetor.henan.util.Common;

public class ActivityFinancialCurrentSave extends ActivityBase {

	/**
	 * These statics outlive one instance; the prompt strings double as markers meaning nothing has
	 * been chosen or fetched yet.
	 */
	static String hintPayAcct = "请选择付款账户";
	static String queryBalanceText = "进行余额查询";

	static String savedGatherNum = "";
	static String savedGatherName = "";
	static String savedAmount = "";
	static String savedMemo = "";
	
	static boolean hasSaved = false;

	
	private static final int REQUEST_ONE = 1;
	private static final int REQUEST_TWO = 2;
	private static final int REQUEST_THREE = 3;
	private static final int REQUEST_FOUR = 4;
	private Button nextButton;
	private Button accountButton;
	private LayoutInflater inflater;
	TextView payAcctView;
	String pendingAcct;
	String pendingName;
	TableRow acctRow;
	EditText gatherNumInput;
	EditText gatherNameInput;
	Button submitButton;
	TextView remainView;
	EditText amountInput;
	TextView memoView;
	LinearLayout bottomLayout;
	TableRow remarkRow;
	// SPINNER选择部分
	Spinner periodSpinner;
	LinearLayout periodLayout;
	TableRow periodRow;
	CheckBox savePayeeCheck;
	/**
	 * Sent unchanged as the save-payee flag by both goToConfirm and submitTransfer; "1" is its
	 * starting value.
	 */
	String isSavePayee = "1";

	Context context = this;

	/**
	 * Each request method has its own listener: queryBalance, queryPayees, queryAcctList and
	 * submitTransfer in order. Each listener is built with this activity.
	 */
	ProductListener balanceCallback = new BalanceResultHandler(this);
	RechargeListener queryPayeeCallback = new QueryPayeeHandler(this);
	TicketListener listCallback = new ListResultHandler(this);
	QuotaListener transferCallback = new SmsCodeResultHandler(this);

	public void initViews() {
	}

	/**
	 * Each field takes its intent extra when the extra is non-null and non-empty, and otherwise
	 * falls back to its saved static value; the amount always comes from savedAmount.
	 */
	public void restoreFromIntent(Intent bun) {
		Bundle b = bun.getExtras();
		if (b != null) {
			if (b.getString("search_acct") != null
					&& !b.getString("search_acct").equals("")) {
				payAcctView.setText(b.getString("search_acct"));
			} else {
				payAcctView.setText(hintPayAcct);
			}

			if (b.getString("hand_work_PS") != null
					&& !b.getString("hand_work_PS").equals("")) {
				memoView.setText(b.getString("hand_work_PS"));
			} else {
				memoView.setText(savedMemo);
			}

			if (b.getString("inner_gather_num") != null
					&& !b.getString("inner_gather_num").equals("")) {
				this.gatherNumInput.setText(b.getString("inner_gather_num"));
			} else {
				this.gatherNumInput.setText(savedGatherNum);
			}

			if (b.getString("inner_gather_nm") != null
					&& !b.getString("inner_gather_nm").equals("")) {
				this.gatherNameInput.setText(b.getString("inner_gather_nm"));
			} else {
				this.gatherNameInput.setText(savedGatherName);
			}

			// The balance text is restored only when a real balance was saved, leaving the layout
			// text in place otherwise.
			if (!queryBalanceText.equals("进行余额查询")) {
				this.remainView.setText(queryBalanceText);
			}
			this.amountInput.setText(savedAmount);
		} else {
			payAcctView.setText(hintPayAcct);
			memoView.setText(savedMemo);
			this.gatherNumInput.setText(savedGatherNum);
			this.gatherNameInput.setText(savedGatherName);
			this.remainView.setText(queryBalanceText);
			this.amountInput.setText(savedAmount);
		}
	}

	public void bindListeners() {
		accountButton.setOnClickListener(new SaveClickListener(this));
		nextButton.setOnClickListener(new ConfirmClickListener(this));
		periodRow.setOnClickListener(new AccountSelectClickListener(this));
		acctRow.setOnClickListener(new CurrentSaveConfirmListener(this));
		remarkRow.setOnClickListener(new PsListOpenListener(this));
	}

	/**
	 * Unlike restoreFromIntent, an absent or empty extra here leaves the view's current text alone
	 * instead of falling back to saved values; only the balance and amount come from the statics.
	 */
	public void fillData() {
		Bundle bun = this.getIntent().getExtras();
		if (bun != null) {
			if (bun.getString("search_acct") != null
					&& !bun.getString("search_acct").equals(""))
				payAcctView.setText(bun.getString("search_acct"));
			if (bun.getString("hand_work_PS") != null
					&& !bun.getString("hand_work_PS").equals(""))
				memoView.setText(bun.getString("hand_work_PS"));
				if ( bun.getString("inner_gather_num") != null && !bun.getString("inner_gather_num").equals("") ){
					this.gatherNumInput.setText(bun.getString("inner_gather_num"));
				}
				if ( bun.getString("inner_gather_nm") != null && !bun.getString("inner_gather_nm").equals("") ){	
					this.gatherNameInput.setText(bun.getString("inner_gather_nm"));
				}
			
			if (!queryBalanceText.equals("进行余额查询")) {
				this.remainView.setText(queryBalanceText);
			}
			// The amount is never passed as an extra, so it always comes from savedAmount.
			this.amountInput.setText(savedAmount);// 这一项单独处理

		} else {
			payAcctView.setText(hintPayAcct);
			memoView.setText(savedMemo);
			this.gatherNumInput.setText(savedGatherNum);
			this.gatherNameInput.setText(savedGatherName);
			this.remainView.setText(queryBalanceText);
			this.amountInput.setText(savedAmount);
		}
	}

	public void goToConfirm() {
		String payAcct = payAcctView.getText().toString();
		String amount = amountInput.getText().toString();

		Bundle bundle = new Bundle();

		bundle.putString("payCardAcctNb", payAcct);
		bundle.putString("rcvAcct", gatherNumInput.getText().toString());
		bundle.putString("rcvCustNm", gatherNameInput.getText().toString());
		// Formatting uses Double.valueOf first, so a blank or non-numeric amount throws
		// NumberFormatException before the confirm screen opens.
		bundle.putString("transAmt", Common.formatMoneyTwo(Double.valueOf(amount).toString()));
		bundle.putString("memo", memoView.getText().toString());
		bundle.putString("isSavePyeAcct", this.isSavePayee);

		Intent itt = new Intent();
		itt.setClass(context, ActivityInnerConfirm.class);
		itt.putExtras(bundle);
		// Request code 1234 matches none of the cases in onActivityResult; only the closing
		// RESULT_OK check applies to it.
		this.startActivityForResult(itt, 1234);
	}

	final void queryBalance() {
		Common.showLoadingDialogWithListeners(this);
		BalanceRequest men = new BalanceRequest();

		// The balance is requested for whatever text the account view holds, with an empty query
		// password.
		men.account = this.payAcctView.getText().toString();
		men.queryPassword = "";

		RequestManager.getInstance().sendRequest(men, this.balanceCallback);
	}

	public void saveState() {
		hintPayAcct = payAcctView.getText().toString();
		savedMemo = memoView.getText().toString();
		queryBalanceText = this.remainView.getText().toString();
		savedGatherName = this.gatherNameInput.getText().toString();
		savedAmount = this.amountInput.getText().toString();
		savedGatherNum = this.gatherNumInput.getText().toString();
		hasSaved = true;
	}

	/**
	 * Shows the loading dialog, then requests the account list with filter "true"; the reply goes
	 * to QueryPayeeHandler.
	 */
	public final void queryPayees() {
		Common.showLoadingDialogWithListeners(this.context);

		AccountListRequest req = new AccountListRequest();

		req.filter = "true";

		RequestManager.getInstance().sendRequest(req, this.queryPayeeCallback);
	}

	/**
	 * Sends a payee-check request with account type "0"; the reply goes to ListResultHandler.
	 */
	public final void queryAcctList() {
		Common.showLoadingDialogWithListeners(this.context);

		RequestCheckPayee req = new RequestCheckPayee();

		req.accountType = "0";

		RequestManager.getInstance().sendRequest(req, this.listCallback);
	}

	final void submitTransfer() {
		Common.showLoadingDialogWithListeners(this);

		String tran2 = amountInput.getText().toString();
		// Example: an input of "50" becomes "50.0" and is then formatted by
		// Common.formatMoneyFour; non-numeric input throws before any request is built.
		String trs = Common.formatMoneyFour(Double.valueOf(tran2).toString());

		RequestTransferInner req = new RequestTransferInner(true);

		req.payerAccount = this.payAcctView.getText().toString();
		req.payeeAccount = this.gatherNumInput.getText().toString();
		req.payeeName = this.gatherNameInput.getText().toString();
		req.currencyType = "CNY";
		req.transAmount = trs;
		req.addMessage = this.memoView.getText().toString();
		req.isSavePayeeAccount = this.isSavePayee;

		RequestManager.getInstance().sendRequest(req, this.transferCallback);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {

		super.onActivityResult(requestCode, resultCode, intent);
		// Cancelled results skip the switch but still reach the final RESULT_OK check, which they
		// do not match.
		if (resultCode != RESULT_CANCELED) {
			switch (requestCode) {
			case REQUEST_ONE:
				// A RESULT_OK with no intent on request 1 passes RESULT_OK up and closes at once,
				// which also keeps the getExtras call below from running.
				if (intent == null && resultCode == this.RESULT_OK) {
					this.setResult(this.RESULT_OK);
					this.finish();
					return;
			    }
			    Bundle bundle = intent.getExtras();
				if (bundle != null) {
					// Example: the view showed A and B is picked, so B is shown in black and the
					// balance is reset to the prompt; picking A again keeps the balance text.
					hintPayAcct = payAcctView.getText().toString();
					payAcctView.setText(bundle.getString("search_acct"));
					if (!hintPayAcct.equals(bundle.getString("search_acct"))) {
						payAcctView.setTextColor(Color.BLACK);
						queryBalanceText = "进行余额查询";
						remainView.setTextColor(-3158065);
						remainView.setText(queryBalanceText);
					}
				}
				break;
			// Request 2 brings back a payee number and name, which overwrite both input fields
			// even if either is null.
			case REQUEST_TWO:
				Bundle bundle2 = intent.getExtras();
				if (bundle2 != null) {
					gatherNumInput.setText(bundle2.getString("inner_gather_num"));
					gatherNameInput.setText(bundle2.getString("inner_gather_nm"));
				}
				break;
			case REQUEST_THREE:
				Bundle bundle3 = intent.getExtras();
				if (bundle3 != null) {
					memoView.setText(bundle3.getString("hand_work_PS"));
				}

				break;
			// Request 4 closes this screen for any result that is not cancelled.
			case REQUEST_FOUR:
				this.finish();
				break;

			default:
				break;

			}
		
		}
		// Any RESULT_OK closes this screen after the switch, whatever the request code.
		if(resultCode == RESULT_OK){
			this.finish();
		}
		
	}

	@Override
	protected void onCreate(Bundle bun) {
		super.onCreate(bun);	
		setContentView(R.layout.financial_current_savel);
		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

	}
}
