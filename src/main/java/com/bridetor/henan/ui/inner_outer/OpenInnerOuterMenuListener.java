/*
 * Opens ActivityInnerOuterlMenu for a result with request code 1234, using the menu activity's
 * context field. Clicks that Common.isDoubleClick flags are ignored. The opened menu finishes with
 * result 11 whenever one of its children does.
 */
package com.bridetor.henan.ui.inner_outer;

import android.content.Intent;
import android.view.View;

import com.bridetor.henan.util.Common;

class OpenInnerOuterMenuListener implements View.OnClickListener
{
	
	final ActivityFinancailMenu activity;
	
	OpenInnerOuterMenuListener(ActivityFinancailMenu activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		if (Common.isDoubleClick())
		{
			return;
		}
		
		Intent goToAllPage = new Intent();
		goToAllPage.setClass(activity.context, ActivityInnerOuterlMenu.class);
		activity.startActivityForResult(goToAllPage, 1234);
		
	}
}
