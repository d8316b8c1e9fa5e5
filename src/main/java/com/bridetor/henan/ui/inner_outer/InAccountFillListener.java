/*
 * Sets pickingInAcct to true before requestAccountInfo runs, so code that reads the flag
 * afterwards knows the incoming-account control was tapped. OutAccountFillListener does the same
 * with false.
 */
package com.bridetor.henan.ui.inner_outer;

import android.view.View;

import com.bridetor.henan.util.Common;

class InAccountFillListener implements View.OnClickListener
{
	final ActivityFinancialCurrentpartial activity;
	
	InAccountFillListener(ActivityFinancialCurrentpartial activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		if (Common.isDoubleClick())
		{
			return;
		}
		activity.pickingInAcct = true;
		activity.requestAccountInfo();
	}
}
