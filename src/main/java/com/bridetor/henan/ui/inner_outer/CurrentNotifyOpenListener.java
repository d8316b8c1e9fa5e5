/*
 * Opens ActivityFinancialCurrentNotify for a result with request code 1234. A click that
 * Common.isDoubleClick reports as a repeat starts nothing, so only one screen opens.
 */
package com.bridetor.henan.ui.inner_outer;

import android.content.Intent;
import android.view.View;

import com.bridetor.henan.util.Common;

class CurrentNotifyOpenListener implements View.OnClickListener
{
	
	final ActivityFinancialNotify activity;
	
	CurrentNotifyOpenListener(ActivityFinancialNotify activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		if (Common.isDoubleClick())
		{
			return;
		}
		Intent intent = new Intent(activity.appContext, ActivityFinancialCurrentNotify.class);
		
		activity.startActivityForResult(intent, 1234);
	}
}
