/*
 * Success screen for moving a notice deposit into a current account. onCreate builds the views,
 * wires the OK button to UIBottomTabView, and fills five fields from the payacct,
 * noticeAcctAvaBal, curAcctAvlBal, transIntrstAmt and money extras. Each money value goes through
 * Common.formatMoneyTwo and has the currency suffix appended. When
 * AppConfig.userInfo.isSpecialMember is set, initViews replaces the title and one balance label
 * with the 周周乐 wording.
 */
package com.bridetor.henan.ui.inner_outer;

import com.bridetor.henan.model.AppConfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.ui.UIBottomTabView;
import com.bridetor.henan.util.Common;

/**
 * 通知活期成功
 */
public class ActivityFinancialRegulaNotifyOk extends ActivityBase {

	TextView payAcctView;
	TextView curBalView, transIntrstView, moneyView;
	TextView titleView;
	TextView acctNotifyAmtView; //通知账户金额

	Button okButton;

	int unusedCount;

	private Context context = this;

	public void initViews() {
		okButton = (Button) this.findViewById(R.id.entire_ok_button);
		// 支取账户
		payAcctView = (TextView) this.findViewById(R.id.entire_ok_payacct);
		// 账户余额
		curBalView = (TextView) this.findViewById(R.id.entier_ok_curAcctBal);
		// 支取利息
		transIntrstView = (TextView) this.findViewById(R.id.entier_ok_transIntrstAmt);
		// 金额
		moneyView = (TextView) this.findViewById(R.id.entier_ok_money);
		// 标题
		titleView = (TextView) this.findViewById(R.id.success_title);
		acctNotifyAmtView = (TextView) this.findViewById(R.id.entier_ok_acctnotifyAmt);

		// AppConfig.userInfo is dereferenced directly, so it must be set before this screen opens.
		if (AppConfig.userInfo.isSpecialMember) {
			((TextView) findViewById(R.id.success_title)).setText("周周乐转活期");
			((TextView) findViewById(R.id.zzle)).setText("周周乐账户余额");
		}
	}

	/**
	 * 绑定事件监听
	 */
	public void bindListeners() {
		okButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ActivityFinancialRegulaNotifyOk.this, UIBottomTabView.class);
				startActivity(intent);
			}
		});
	}

	/**
	 * Load Data. 加载上个页面传过来的数据
	 */
	public void loadData() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			payAcctView.setText(extras.getString("payacct"));
			// Missing keys hand null to Common.formatMoneyTwo; nothing here guards against it.
			acctNotifyAmtView.setText(Common.formatMoneyTwo(extras.getString("noticeAcctAvaBal")) + "元");
			curBalView.setText(Common.formatMoneyTwo(extras.getString("curAcctAvlBal")) + "元");
			transIntrstView.setText(Common.formatMoneyTwo(extras.getString("transIntrstAmt")) + "元");
			moneyView.setText(Common.formatMoneyTwo(extras.getString("money")) + "元");

		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.financial_regular_notify_ok);
		initViews();
		bindListeners();
		// loadData runs last because it writes into the views that initViews looks up.
		loadData();
	}
}
