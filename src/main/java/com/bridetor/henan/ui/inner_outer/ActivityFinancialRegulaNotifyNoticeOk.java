/*
 * Result screen shown after a notice or a notice cancellation. onCreate inflates the layout, looks
 * up the views, wires the OK button and then copies the bal, avlBal, noticeNb, noticeDt and drawDt
 * extras written by ActivityFinancialRegulaNotifyNoticeCheck into the text views. The OK button
 * starts UIBottomTabView without finishing this screen or setting a result.
 */
package com.bridetor.henan.ui.inner_outer;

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

/**
 * 通知存款_支取结果
 */
public class ActivityFinancialRegulaNotifyNoticeOk extends ActivityBase {

	TextView yuerView;
	TextView curAcctBalView,notifyNumView,notifyDateView,drawDateView,titleView;
	Button okButton;

	int unusedCount;

	private Context context = this;

	public void initViews() {
		okButton = (Button) this.findViewById(R.id.entire_ok_button);
		// 账户余额
		yuerView = (TextView) this.findViewById(R.id.entire_ok_yuer);
		// 当前账户可用余额
		curAcctBalView = (TextView) this.findViewById(R.id.entier_ok_curAcctBal);
		//通知次数
		notifyNumView = (TextView) this.findViewById(R.id.entier_ok_notifynum);
		//通知日期
		notifyDateView  = (TextView) this.findViewById(R.id.entier_ok_noticeDt);
		//支取日期
		drawDateView = (TextView) this.findViewById(R.id.entier_ok_drawDt);
		//是否是支取结果
		titleView = (TextView) this.findViewById(R.id.success_title);
	}

	/**
	 * 绑定事件监听
	 */
	public void bindListeners() {
		okButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ActivityFinancialRegulaNotifyNoticeOk.this, UIBottomTabView.class);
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
			//账户余额
			yuerView.setText(extras.getString("bal"));
			//当前账户可用余额
			curAcctBalView.setText(extras.getString("avlBal") + "元");
			//通知次数
			notifyNumView.setText(extras.getString("noticeNb"));
			//通知日期
			notifyDateView.setText(extras.getString("noticeDt"));
			//支取日期
			drawDateView.setText(extras.getString("drawDt"));

		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.financial_regular_notify_notice_ok);
		// initViews must come first, because bindListeners and loadData dereference the view
		// fields it assigns.
		initViews();
		bindListeners();
		loadData();
	}
}
