/*
 * Click handler that passes a tap on the balance button to the activity's queryBalance, dropping
 * taps that Common.isDoubleClick reports as repeats.
 */
package com.bridetor.henan.ui.Alipay;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * 支付宝余额查询按钮点击监听器
 */
class AlipayInquiryListener implements View.OnClickListener {
	final ActivityAlipaySupposFirst activity;
	
	AlipayInquiryListener(ActivityAlipaySupposFirst first) {
		activity = first;
	}

	@Override
	public void onClick(View v) {
		if (Common.isDoubleClick())   
		{   
			return;   
		}
		activity.queryBalance();
	}
}
