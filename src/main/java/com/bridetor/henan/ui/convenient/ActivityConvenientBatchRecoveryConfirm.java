/*
 * Confirmation screen for a loan repayment that shows the passed-in label and value rows, collects
 * the amount, trading password and SMS code, and sends the repayment request. readExtras fills the
 * fields and adapts the amount field and tip to the menu, initList builds the rows and attaches
 * RecoveryConfirmClickListener, and submit validates the inputs and sends the request to
 * RecoveryDetailCallback. With menuid 51 the amount is fixed to acctBal; any other menu takes the
 * typed amount.
 */
package com.bridetor.henan.ui.convenient;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 批量还款确认
 * 
 */
public class ActivityConvenientBatchRecoveryConfirm extends ActivityBase {

	Button okButton;

	TextView titleText;
	String[] leftTexts;
	String[] rightTexts;
	ListView listView;
	ArrayList items;
	SimpleAdapter adapter;
	String acctBal, loanAcct;
	LinearLayout okLayout;
	Context context = this;
	EditText amountEdit;
	EditText passEdit;
	EditText codeEdit;
	int menuId;
	/**
	 * Sequence number from the extras, sent back unchanged as seqNb in submit.
	 */
	String seqNb;
	TextView tipText;

	public void initViews() {
		okButton = (Button) findViewById(R.id.inner_ok_button);
		titleText = (TextView) findViewById(R.id.account_title);
		okLayout = (LinearLayout) findViewById(R.id.okLinearLayout);
		amountEdit = (EditText) findViewById(R.id.paymoney);
		passEdit = (EditText) findViewById(R.id.inner_msg_pass);
		codeEdit = (EditText) findViewById(R.id.inner_msg_yanzheng);
	}

	public void setOkVisible(boolean visible) {
		okButton.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * The extras must be present; amountEdit is used here, so initViews must already have run.
	 */
	public void readExtras() {
		Bundle extras = getIntent().getExtras();
		leftTexts = extras.getStringArray("left");
		rightTexts = extras.getStringArray("right");
		menuId = extras.getInt("menuid");
		seqNb = extras.getString("seqNb");
		acctBal = extras.getString("acctBal");
		loanAcct = extras.getString("loanAcct");
		tipText = (TextView) findViewById(R.id.tishi);
		// With menu 51 the amount is locked: the field is disabled and shows acctBal with the 元
		// suffix, for example "1200.00" shown as "1200.00元".
		if (menuId == 51) {
			amountEdit.setEnabled(false);
			amountEdit.setText(acctBal + "元");
			tipText.setText("温馨提示：还款金额=应还利息合计+贷款余额合计");
		} else {
			tipText.setText("温馨提示：还款金额应大于或者等于应还利息,小于或者等于应还利息与贷款余额金额之和");
		}
	}

	public void setLayoutVisible(boolean visible) {
		okLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void initList() {
		listView = (ListView) findViewById(R.id.acctMagList);
		items = new ArrayList();
		for (int i = 0; i < leftTexts.length; i++) {
			HashMap map = new HashMap();
			map.put("LeftItemText", leftTexts[i] + ":");
			map.put("RightItemText", rightTexts[i]);
			items.add(map);
		}
		adapter = new SimpleAdapter(this, items,
				R.layout.default_info_list_item, new String[] { "LeftItemText",
						"RightItemText" }, new int[] { R.id.LeftItemText,
						R.id.RightItemText });
		listView.setAdapter(adapter);
		listView.invalidate();
		Common.fixListViewHeight(listView);
		okButton.setOnClickListener(new RecoveryConfirmClickListener(this));
	}

	/**
	 * Checks the inputs in order (amount, then password, then SMS code) and shows a dialog for the
	 * first empty one; the request is sent only when all three are filled.
	 */
	public void submit() {
		String memo = passEdit.getText().toString();
		// For menu 51 the raw acctBal is sent rather than the field text, which would carry the 元
		// suffix added in readExtras.
		String amount = menuId == 51 ? acctBal : amountEdit.getText().toString();
		String code = codeEdit.getText().toString();
		if (Common.isEmpty(amount)) {
			Common.showOkDialog(context, "请输入还款金额");
		} else if (Common.isEmpty(memo)) {
			Common.showOkDialog(context, "请输入交易密码");
		} else if (Common.isEmpty(code)) {
			Common.showOkDialog(context, "请输入短信验证码");
		} else {
			Common.showLoadingDialogWithListeners(context);
			String[][] params = new String[8][2];
			params[0][0] = "serviceType";
			// The service code follows the same menu split as the amount: 51 selects one service,
			// and every other menu selects the second.
			params[0][1] = menuId == 51 ? "MBS3001610" : "MBS3001640";
			params[1][0] = "cardNb";
			// The card number is the value of the first displayed row, so the first entry of the
			// right array must hold the card.
			params[1][1] = rightTexts[0];
			params[2][0] = "chkPwdFlag";
			params[2][1] = "0";
			params[3][0] = "pwd";
			// The password is sent as a SHA-1 hex digest from Common.sha1Hex, never as typed text.
			params[3][1] = Common.sha1Hex(memo);
			params[4][0] = "tranAmt";
			params[4][1] = amount;
			params[5][0] = "checkCode";
			params[5][1] = code;
			params[6][0] = "seqNb";
			params[6][1] = seqNb;
			params[7][0] = "loanAcct";
			params[7][1] = loanAcct;
			RawRequest req = new RawRequest(params);
			RequestManager.getInstance().sendRequest(req,
					new RecoveryDetailCallback(this));
		}
	}

	/**
	 * Codes 11 and 16 are passed up to the caller, which closes the chain of screens.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			setResult(resultCode);
			finish();
		}
		if (resultCode == 16) {
			setResult(resultCode);
			finish();
		}
	}

	/**
	 * initViews runs before readExtras, which writes into the edit fields, and readExtras runs
	 * before initList, which needs the text arrays.
	 */
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.convenient_batch_recovery_confirm);
		initViews();
		readExtras();
		initList();
		setOkVisible(true);
		setLayoutVisible(false);
	}
}
