/*
 * Starts a balance query for the chosen payer account, or shows 请选择账号 while the account view still
 * shows its 请选择付款账户 prompt; quick repeat clicks are ignored.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

class TransferAccountCheckClickListener implements View.OnClickListener {
	final ActivityInnerTransfer activity;

	TransferAccountCheckClickListener(ActivityInnerTransfer paramActivityInnerTransfer) {
		this.activity = paramActivityInnerTransfer;
	}

	@Override
	public void onClick(View paramView) {
		if (!Common.isDoubleClick()) {
			if(activity.payAccountView.getText().toString().equals("请选择付款账户")){
				Common.showErrorDialog(this.activity.thisContext, "提示", "请选择账号");
			}else{
				this.activity.queryBalance();
			}
		}
	}
}
