/*
 * Shows a bill summary passed in by the previous screen and sends one of three payment requests,
 * each with its own service type and callback. onCreate copies the extras into fields that the
 * submit methods read later. The paying account comes back through onActivityResult under result
 * 1333. Results 11 and 16 are handed to the caller before finishing.
 */
package com.bridetor.henan.ui.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

/**
 * 缴电费
 */
public class ActivityPayElectricFirst extends ActivityBase {

	TextView payAcctView;
	EditText payMoneyInput;

	CheckBox autoCheckBox;

	Button okButton;
	String cutType;
	String totalPay;
	String payNb;
	boolean isWater;
	boolean isElectric;
	boolean isMobile;
	int selectedIndex;
	boolean savePayBook;
	String selectedAcct;
	String localName;

	/**
	 * Labels and values of the summary rows, paired by index.
	 */
	String[] leftItems;
	String[] rightItems;
	Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.repayment_electric_first);
		bindViews();
		bindListeners();
		// Extras are read after the views and listeners are bound; the submit methods use the
		// payNb, totalPay, cutType and localName set here.
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		leftItems = bundle.getStringArray("left");
		rightItems = bundle.getStringArray("right");
		payNb = bundle.getString("payNb");
		isWater = bundle.getBoolean("iswater");
		isElectric = bundle.getBoolean("iselctric");
		isMobile = bundle.getBoolean("ismobile");
		totalPay = bundle.getString("totalPay");
		localName = bundle.getString("localNm");
		cutType = bundle.getString("cutType");
		showTwoColumnList(leftItems, rightItems);

		// Mobile and water payments hide the tip area; electricity keeps it.
		if (isMobile || isWater) {
			View s = (View) findViewById(R.id.tishiview);
			RelativeLayout v = (RelativeLayout) findViewById(R.id.tishi);
			s.setVisibility(View.GONE);
			v.setVisibility(View.GONE);

		}

		// For water the amount is fixed to the total and the field is locked, with "元" appended to
		// the shown text.
		if (isWater) {
			payMoneyInput.setText(totalPay + "元");
			payMoneyInput.setEnabled(false);
		}
	}

	public void bindViews() {
		payAcctView = (TextView) findViewById(R.id.payacct);// 付款账户
		payAcctView.setOnClickListener(new SmsCodeClickListener(this));

		payMoneyInput = (EditText) findViewById(R.id.paymoney);// 缴费金额
		autoCheckBox = (CheckBox) findViewById(R.id.inner_Auto);

		autoCheckBox
				.setOnCheckedChangeListener(new ElectricFirstCheckChangeListener(
						this));

		okButton = (Button) findViewById(R.id.btn_ok);

		okButton.setOnClickListener(new ElectricFirstSubmitClickListener(this));

	}

	public void bindListeners() {

	}

	/**
	 * True when Double.parseDouble accepts the text, e.g. "12.5" gives true and "abc" gives false.
	 */
	private boolean isAmount(String s) {
		try {
			Double.parseDouble(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * 按输入金额缴费，金额不得少于应缴总额
	 */
	public void submitPartialPay() {
		String payAcct = payAcctView.getText().toString();
		String payMoney = payMoneyInput.getText().toString();
		if (Common.isEmpty(payAcct)) {
			Common.showOkDialog(context, "请选择付款账号");
		} else if (Common.isEmpty(payMoney) || !isAmount(payMoney)) {
			Common.showOkDialog(context, "请输入缴费金额");
		} else if (!Common.isEmpty(totalPay)
				&& (Double.parseDouble(payMoney) < Double.parseDouble(totalPay))) {
			Common.showOkDialog(context, "缴费金额需大于或等于应缴费金额总计");
		} else {
			Common.showLoadingDialogWithListeners(context);
			String[][] params = new String[6][2];
			params[0][0] = "serviceType";
			params[0][1] = "MBS3001960";
			params[1][0] = "payNb";
			params[1][1] = payNb;
			params[2][0] = "cardAcctNb";
			params[2][1] = payAcct;
			params[3][0] = "payAmt";
			params[3][1] = payMoney;
			// Unlike the other two payment paths, this one sends cutType instead of localNm.
			params[4][0] = "cutType";
			params[4][1] = cutType;
			params[5][0] = "isSavePayBook";
			params[5][1] = savePayBook ? "1" : "0";
			RawRequest request = new RawRequest(params);
			RequestManager.getInstance().sendRequest(request,
					new ElectricFirstCreditCallback(this));
		}
	}

	/**
	 * 按应缴总额缴费
	 */
	public void submitFullPay() {
		// Pays exactly totalPay, so only the account is checked and the amount field is not read.
		String payAcct = payAcctView.getText().toString();
		if (Common.isEmpty(payAcct)) {
			Common.showOkDialog(context, "请选择付款账号");
		} else {
			Common.showLoadingDialogWithListeners(context);
			String[][] params = new String[6][2];
			params[0][0] = "serviceType";
			params[0][1] = "MBS3001990";
			params[1][0] = "payNb";
			params[1][1] = payNb;
			params[2][0] = "cardAcctNb";
			params[2][1] = payAcct;
			params[3][0] = "payAmt";
			params[3][1] = totalPay;
			params[4][0] = "localNm";
			params[4][1] = localName;
			params[5][0] = "isSavePayBook";
			params[5][1] = savePayBook ? "1" : "0";
			RawRequest request = new RawRequest(params);
			RequestManager.getInstance().sendRequest(request,
					new ElectricFirstWaterCallback(this));
		}
	}

	/**
	 * 按输入金额缴费
	 */
	public void submitSelectedAcct() {
		// Stores the account text in selectedAcct before checking it, and sends the amount without
		// the numeric check that submitPartialPay applies.
		selectedAcct = payAcctView.getText().toString();
		String payMoney = payMoneyInput.getText().toString();
		if (Common.isEmpty(selectedAcct)) {
			Common.showOkDialog(context, "请选择付款账号");
		} else if (Common.isEmpty(payMoney)) {
			Common.showOkDialog(context, "请输入缴费金额");
		} else {
			Common.showLoadingDialogWithListeners(context);
			String[][] params = new String[6][2];
			params[0][0] = "serviceType";
			params[0][1] = "MBS3001930";
			params[1][0] = "payNb";
			params[1][1] = payNb;
			params[2][0] = "cardAcctNb";
			params[2][1] = selectedAcct;
			params[3][0] = "payAmt";
			params[3][1] = payMoney;
			params[4][0] = "localNm";
			// localNm is sent as the fixed value "1" here rather than the name from the extras.
			params[4][1] = "1";
			params[5][0] = "isSavePayBook";
			params[5][1] = savePayBook ? "1" : "0";
			RawRequest request = new RawRequest(params);
			RequestManager.getInstance().sendRequest(request,
					new ElectricFirstMobileCallback(this));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			setResult(resultCode);
			finish();
		}
		if (resultCode == 1333) {
			// Result 1333 carries the chosen account under "search_acct"; it is shown in
			// payAcctView, which the submit methods read.
			Bundle bd = data.getExtras();
			selectedAcct = bd.getString("search_acct");// 获取选中的付款账户
			payAcctView.setText(selectedAcct);
		}else if (resultCode == 16) {
			setResult(resultCode);
			finish();
		}

	}
}
