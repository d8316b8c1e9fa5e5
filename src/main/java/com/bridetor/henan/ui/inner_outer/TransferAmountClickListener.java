/*
 * Checks the outgoing account, the incoming account and the amount in that order and shows only
 * the first error it finds. When every check passes, it writes the amount back and calls
 * goToCheck.
 */
package com.bridetor.henan.ui.inner_outer;

import android.view.View;

import com.bridetor.henan.util.Common;

class TransferAmountClickListener implements View.OnClickListener
{
	final ActivityFinancialCurrentpartial activity;
	
	TransferAmountClickListener(ActivityFinancialCurrentpartial activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		if (Common.isDoubleClick())
		{
			return;
		}
		String payNum = activity.payNumView.getText().toString();
		String partialNum = activity.partialNumView.getText().toString();
		String transAmt = activity.transferMoneyView.getText().toString();
		
		// 需要验证输入的存入账号、转出账号、转出金额是否为空，输入金额是否合法。
		
		if (payNum.equals("请选择转出账户") || Common.isEmpty(payNum))
		{
			Common.showErrorDialog(activity.appContext, "提示", "请选择转出账户");
		}
		else if (partialNum.equals("请选择转入账户") || Common.isEmpty(partialNum))
		{
			Common.showErrorDialog(activity.appContext, "提示", "请选择转入账户");
		}
		else if (Common.isEmpty(transAmt) || transAmt.equals("请输入您需要转存的金额"))
		{
			Common.showErrorDialog(activity.appContext, "提示", "请输入您需要转存的金额");
		}
		else if (transAmt.substring(0, 1).equals(".") || transAmt.indexOf(".") != transAmt.lastIndexOf("."))
		{// 输入金额有误
			Common.showErrorDialog(activity.appContext, "提示", "输入金额有误");
		}
		else if (Float.parseFloat(transAmt) == 0)
		{
			Common.showErrorDialog(activity.appContext, "提示", "转存金额不能为0元");
			activity.transferMoneyView.setText("");
		}
		else
		{
			// The value that passed every check is written back before goToCheck, so the next step
			// reads that same text.
			activity.transferMoneyView.setText(transAmt);
			activity.goToCheck();
		}
	}
}
