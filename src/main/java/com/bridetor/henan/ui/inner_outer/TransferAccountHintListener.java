/*
 * Compares the two account labels with their placeholder prompts and shows an error for the first
 * one still unset, checking the outgoing account before the incoming one. When both are set, it
 * does nothing further.
 */
package com.bridetor.henan.ui.inner_outer;

import android.view.View;

import com.bridetor.henan.util.Common;

class TransferAccountHintListener implements View.OnClickListener
{
	final ActivityFinancialCurrentpartial activity;
	
	TransferAccountHintListener(ActivityFinancialCurrentpartial activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		if (Common.isDoubleClick())
		{
			return;
		}
		String payNumString = activity.payNumView.getText().toString();
		String partialNumString = activity.partialNumView.getText().toString();
		// The check matches the exact placeholder text, so an error appears only while the label
		// still shows that string.
		if (payNumString.equals("请选择转出账户"))
		{ // 提示选择转出账号
			Common.showErrorDialog(activity.appContext, "提示", "请选择转出账号");
		}
		else if (partialNumString.equals("请选择转入账户")) // 提示选择转入账号
		{
			Common.showErrorDialog(activity.appContext, "提示", "请选择转入账号");
		}
	}
}
