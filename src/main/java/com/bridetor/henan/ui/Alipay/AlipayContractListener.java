/*
 * Click handler for the signing step of ActivityAlipaySupposFirst. It ignores repeated taps and
 * refuses to go on while the account view still shows its prompt text; otherwise it asks the
 * activity to run its account query.
 */
package com.bridetor.henan.ui.Alipay;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * 支付宝签约点击监听器
 * 已选择签约账户时执行账户查询
 */
class AlipayContractListener implements View.OnClickListener {
	final ActivityAlipaySupposFirst activity;
	
	AlipayContractListener(ActivityAlipaySupposFirst first) {
		activity = first;
	}

	@Override
	public void onClick(View v) {
		if (Common.isDoubleClick())   
		{   
			return;   
		}
		String signAccount = activity.payAcctView.getText().toString();
		
		if (signAccount.equals("请选择签约账户")) {
			Common.showErrorDialog(activity.context, "提示", "请选择签约账号");
			return;
		}
		
		activity.queryAccount();
	}
}
