/*
 * Confirmation of a withdrawal from one deposit sub-account. loadData fills the period, open and
 * due dates and the available balance from the extras, and pre-fills the editable amount with the
 * sub-account's amount. On confirm, submitForConfirm parses the entered amount and compares it
 * with that amount to choose the isall mode. It then opens
 * ActivityFinancialRegularEntireCheckSubmit with the account data, and a result code of 11 from
 * that screen finishes this one with 11 too.
 */
package com.bridetor.henan.ui.inner_outer;

import com.bridetor.henan.model.AppConfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

/**
 * 全部支取确认
 */
public class ActivityFinancialRegularEntireCheck extends ActivityBase {

	/**
	 * 可用余额
	 */
	TextView acctBalView;
	/**
	 * 存期
	 */
	TextView periodView;
	/**
	 * 支取金额(可改)
	 */
	EditText amountEdit;
	/**
	 * 开户日
	 */
	TextView startView;
	/**
	 * 到期日
	 */
	TextView endView;
	/**
	 * 开关
	 */
	ToggleButton toggle;
	/*
	 * 支取备注
	 */
	EditText memoEdit;
	/**
	 * 付款账号
	 */
	String fixAcctNum;
	/**
	 * 支取的子账户金额
	 */
	String amount;
	/**
	 * 可用余额
	 */
	String avlBal;
	/**
	 * 限制时间
	 */
	String limitTimes;
	/**
	 * 开始时间
	 */
	String startDates;
	/**
	 * 截至时间
	 */
	String endDates;

	private TextView titleView;
	/**
	 * 确认按钮
	 */
	private Button confirmButton;

	/*
	 * 子账户编号
	 */
	String subAccount;

	/**
	 * 上下文
	 */
	Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.financial_regular_entire_confirm);
		initViews();
		bindListeners();
		loadData();
	}

	/**
	 * 初始化界面组件
	 */
	public void initViews() {
		confirmButton = (Button) this.findViewById(R.id.inner_confirm_ok);
		// 可用余额
		acctBalView = (TextView) this.findViewById(R.id.child_msg_yuer);
		// 支取金额
		amountEdit = (EditText) this.findViewById(R.id.inner_transfer_money);
		// 存期
		periodView = (TextView) findViewById(R.id.child_msg_period);
		// 开关
		toggle = (ToggleButton) findViewById(R.id.child_msg_toggle);
		// 开始日
		startView = (TextView) findViewById(R.id.child_msg_start);
		//到期日
		endView = (TextView) findViewById(R.id.child_msg_end);
		toggle.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton view, boolean c) {

			}
		});

		// 备注
		memoEdit = (EditText) this.findViewById(R.id.inner_save_beizhu);

	}

	public void bindListeners() {
		confirmButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				submitForConfirm();
			}
		});
	}

	/**
	 * 加载账户信息
	 */
	public void loadData() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			this.fixAcctNum = bundle.getString("mAcctNum");
			this.amount = bundle.getString("accountMoneys");
			this.avlBal = bundle.getString("accountAvlMoneys");
			this.limitTimes = bundle.getString("accountLimitTimes");
			this.startDates = bundle.getString("accountStartDates");
			this.endDates = bundle.getString("accountEndDates");

			this.periodView.setText(limitTimes);
			// 开户日
			startView.setText(Common.toDashDate(startDates));
			// 到期日
			endView.setText(Common.toDashDate(endDates));
			// 可用余额
			acctBalView.setText(Common.formatMoneyTwo(this.avlBal) + "元");
			/* 子账户编号 */
			subAccount = bundle.getString("acctSub");
			// Pre-filling with accountMoneys means confirming without an edit counts as
			// withdrawing the full amount in submitForConfirm.
			this.amountEdit.setText(amount);
		}
	}

	/**
	 * 保存页面数据
	 */
	public void saveState() {
	}

	public final void submitForConfirm() {
		float amount2;
		try {
			// Empty or non-numeric input makes the method return silently, with no message and no
			// screen change.
			amount2 = Float.parseFloat(amountEdit.getText().toString());
		} catch (NumberFormatException e) {
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putString("fixAcct", fixAcctNum);
		// Amt keeps the original sub-account amount, while transAmt carries the entered amount
		// formatted by formatMoneyFour.
		bundle.putString("Amt", amount);
		bundle.putString("accountLimitTimes", limitTimes);
		bundle.putString("accountStartDates", startDates);
		bundle.putString("accountEndDates", endDates);
		bundle.putString("transAmt",
				Common.formatMoneyFour(Double.valueOf(amountEdit.getText().toString()).toString()));
		bundle.putString("acctSub", subAccount);
		bundle.putString("memo", memoEdit.getText().toString());

		// amount comes from the extra and is parsed without a guard, so a missing or non-numeric
		// value makes parseFloat throw here.
		float amount3 = Float.parseFloat(amount);
		String txnCode=AppConfig.userInfo.sndMbrCd;
		// Both sides are compared as floats, so "5000" and "5000.00" count as equal, which is a
		// full withdrawal. That gives isall "2" when sndMbrCd is "6100" and "3" otherwise.
		// Entering "3000" against "5000.00" gives isall "1".
		if (amount2 == amount3) {
			if (txnCode.equals("6100")) {
				bundle.putString("isall", "2");
			} else {
				bundle.putString("isall", "3");
			}
		} else {
			bundle.putString("isall", "1");
		}
		Intent intent = new Intent(context, ActivityFinancialRegularEntireCheckSubmit.class);
		intent.putExtras(bundle);
		// onActivityResult ignores the request code 1234 and only checks for result code 11.
		startActivityForResult(intent, 1234);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			setResult(11);
			finish();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		saveState();
	}
}
