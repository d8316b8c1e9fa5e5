/*
 * Confirm-button handler. Unless Common.isDoubleClick reports a repeat tap, it hands off to the
 * activity's queryPayees.
 */
package com.bridetor.henan.ui.inner_outer;

import android.view.View;

import com.bridetor.henan.util.Common;

class CurrentSaveConfirmListener implements View.OnClickListener
{
	final ActivityFinancialCurrentSave activity;
	
	CurrentSaveConfirmListener(ActivityFinancialCurrentSave activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		if (Common.isDoubleClick())
		{
			return;
		}
		activity.queryPayees();
	}
}
