/*
 * Sets pickingInAcct to false before requestAccountInfo runs, marking the request as the
 * outgoing-account choice. The flag must be written first so that it is already set while the
 * request is under way.
 */
package com.bridetor.henan.ui.inner_outer;

import android.view.View;

import com.bridetor.henan.util.Common;

class OutAccountFillListener implements View.OnClickListener
{
	final ActivityFinancialCurrentpartial activity;
	
	OutAccountFillListener(ActivityFinancialCurrentpartial activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		if (Common.isDoubleClick())
		{
			return;
		}
		activity.pickingInAcct = false;
		activity.requestAccountInfo();
	}
}
