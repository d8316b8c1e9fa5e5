/*
 * Handles the balance reply for the pay account shown on ActivitySameNameTransfer. On success it
 * shows the available balance in black with 元 and stores the raw value in the static balanceText,
 * so later fillViews calls on a new instance can show it. Any other code goes to the session
 * dialog with the server message.
 */
package com.bridetor.henan.ui.SameName;

import android.graphics.Color;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.ProductListener;
import com.bridetor.henan.response.ResponseBalance;
import com.bridetor.henan.util.Common;

/**
 * 转账时 点击“进行余额查询”
 *
 */
class BalanceHandler implements ProductListener {

	final ActivitySameNameTransfer activity;	
	
	BalanceHandler(ActivitySameNameTransfer act){
		activity = act;
	}
	
	@Override
	public void onReceive(ResponseBalance balance) {
		Common.dismissProgress();
		
		if (balance.msgProCode.equals(CallbackRegistry.zeroCode)) {
			String availableBalance = balance.availableBalance;
			// 显示账户余额
			activity.balanceView.setTextColor(Color.BLACK);
			activity.balanceView.setText(Common.formatMoneyTwo(availableBalance) + "元");
			// The unformatted value is stored, so a later fillViews shows it without the
			// formatting and 元 applied here.
			ActivitySameNameTransfer.balanceText = balance.availableBalance;
			Common.dialogDismissed = false;					
		} else { // 其它错误
			Common.showSessionDialog(activity.context, balance.msgProCode, "提示", balance.msgDesc);
		}			
	}
}
