/*
 * Opens ActivityPSList for a result with request code 3, passing outer_trans_memo as 0 in the
 * extras. Repeat taps flagged by Common.isDoubleClick are ignored. Request code 3 is the code the
 * calling activity receives back with this screen's reply.
 */
package com.bridetor.henan.ui.inner_outer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bridetor.henan.ui.ActivityPSList;
import com.bridetor.henan.util.Common;

class PsListOpenListener implements View.OnClickListener
{
	final ActivityFinancialCurrentSave activity;
	
	PsListOpenListener(ActivityFinancialCurrentSave activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		if (Common.isDoubleClick())
		{
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putInt("outer_trans_memo", 0);
		Intent goTopsList = new Intent(activity.context, ActivityPSList.class);
		goTopsList.putExtras(bundle);
		
		activity.startActivityForResult(goTopsList, 3);
	}
}
