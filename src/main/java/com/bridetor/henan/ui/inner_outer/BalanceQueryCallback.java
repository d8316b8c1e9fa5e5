/*
 * Handles the balance query response for ActivityFinancialCurrentpartial. The progress dialog is
 * closed first on every response. On the success code, the balance is shown in black with the yuan
 * suffix and also stored in a static field. Any other code goes to Common.showSessionDialog with
 * the server's code and message.
 */
package com.bridetor.henan.ui.inner_outer;

import android.graphics.Color;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.ProductListener;
import com.bridetor.henan.response.ResponseBalance;
import com.bridetor.henan.util.Common;

class BalanceQueryCallback implements ProductListener
{
	final ActivityFinancialCurrentpartial activity;
	
	BalanceQueryCallback(ActivityFinancialCurrentpartial activity)
	{
		this.activity = activity;
	}
	
	public void onReceive(ResponseBalance response)
	{
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode))
		{
			String availableBalance = response.availableBalance;
			activity.balanceView.setTextColor(Color.BLACK);
			activity.balanceView.setText(Common.formatMoneyTwo(availableBalance) + "元");
			// The unformatted value is kept in a static field, so it outlives this activity
			// instance and holds the last successful balance.
			ActivityFinancialCurrentpartial.balanceQueryLabel = response.availableBalance;
			Common.dialogDismissed = false;
		}
		else
		{
			Common.showSessionDialog(activity.appContext, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
