/*
 * Collects a credit card number typed twice, a paying account and an amount, validates them, and
 * sends one repayment request whose reply goes to PayCreditCallback. The paying account and the
 * card number arrive through onActivityResult from screens started by the listeners bound in
 * bindListeners. searchAcct holds the chosen account between that result and submit. Result codes
 * 11 and 16 are passed back to this screen's caller before it finishes, so a chain of screens
 * closes together.
 */
package com.bridetor.henan.ui.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

/**
 * 信用卡
 */
public class ActivityPayCredit extends ActivityBase {

	Button selectButton;
	TextView payTypeText;
	EditText payNbInput;
	EditText creditNumberInput;
	EditText creditNumberConfirmInput;
	Button okButton;

	private CheckBox autoCheckBox;

	int pageIndex;
	boolean savePayBook;
	/**
	 * Account chosen on the result screen and sent as cardAcctNb; payTypeText only shows it and is
	 * what the empty check looks at.
	 */
	String searchAcct;

	Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.repayment_credit);
		bindViews();
		bindListeners();
	}

	public void bindViews() {
		selectButton = (Button) findViewById(R.id.select_button);
		payTypeText = (TextView) findViewById(R.id.paytype);
		payNbInput = (EditText) findViewById(R.id.payNb);

		creditNumberInput = (EditText) findViewById(R.id.credit_number);
		creditNumberConfirmInput = (EditText) findViewById(R.id.credit_number_confirm);
		okButton = (Button) findViewById(R.id.btn_ok);

		autoCheckBox = (CheckBox) findViewById(R.id.inner_Auto);
		autoCheckBox
				.setOnCheckedChangeListener(new PayCreditCheckedListener(this));
	}

	public void bindListeners() {
		payTypeText
				.setOnClickListener(new CreditQueryClickListener(this));
		selectButton
				.setOnClickListener(new CreditAddNumberClickListener(this));

		okButton.setOnClickListener(new CreditRefreshClickListener(this));
	}

	/**
	 * 信用卡还款
	 */
	public void submit() {
		String payType = payTypeText.getText().toString();
		String payNb = payNbInput.getText().toString();
		String creditNumber = creditNumberInput.getText().toString();
		String creditNumberConfirm = creditNumberConfirmInput.getText()
				.toString();

		// Checks run in this order and only the first failing one shows a dialog, so nothing is
		// sent until all pass; e.g. card numbers "6222" and "6223" stop at the mismatch message.
		if (Common.isEmpty(creditNumber)) {
			Common.showOkDialog(context, "请输入要还款的信用卡号");
		} else if (Common.isEmpty(creditNumberConfirm)) {
			Common.showOkDialog(context, "请再次输入要还款的信用卡号");
		} else if (!creditNumber.equals(creditNumberConfirm)) {
			Common.showOkDialog(context, "两次输入的信用卡号不一致");
		}else if (Common.isEmpty(payType)) {
			Common.showOkDialog(context, "请选择付款账号");
		} else if (Common.isEmpty(payNb)) {
			Common.showOkDialog(context, "请输入还款金额");
		} else {
			Common.showLoadingDialogWithListeners(context);
			String[][] params = new String[5][2];
			params[0][0] = "serviceType";
			params[0][1] = "MBS3002010";
			params[1][0] = "payNb";
			params[1][1] = creditNumber;
			params[2][0] = "cardAcctNb";
			params[2][1] = searchAcct;
			params[3][0] = "payAmt";
			params[3][1] = payNb;
			params[4][0] = "isSavePayBook";
			// A true savePayBook is sent as "1" and false as "0".
			params[4][1] = savePayBook ? "1" : "0";
			RawRequest request = new RawRequest(params);
			RequestManager.getInstance().sendRequest(request,
					new PayCreditCallback(this));

		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			setResult(resultCode);
			finish();
		} else if (resultCode == 1333) {

			// Result 1333 carries the chosen account under "search_acct"; it is stored for the
			// request and also shown, so the empty-account check passes.
			Bundle bd = data.getExtras();
			searchAcct = bd.getString("search_acct");// 获取选中的付款账户
			payTypeText.setText(searchAcct);

		} else if (resultCode == ActivityPayElectric.requestUserNb) {
			// Both number fields get the same value, so the equality check in submit passes
			// without retyping.
			Bundle bundle = data.getExtras();
			creditNumberInput.setText(bundle.getString("payNb"));
			creditNumberConfirmInput.setText(bundle.getString("payNb"));
		}else if (resultCode == 16) {
			setResult(resultCode);
			finish();
		}
	}
}
