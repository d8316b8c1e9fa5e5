/*
 * Opens ActivityFinancialRegularEntire with request code 1234 and forwards, under the key notice,
 * the value given at construction. One class can therefore serve any button whose behaviour
 * differs only in that number, with a double click ignored.
 */
package com.bridetor.henan.ui.inner_outer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bridetor.henan.util.Common;

class RegularEntireOpenListener implements View.OnClickListener
{
	
	final ActivityFinancialNotify activity;
	/** 1 通知存款转活期, 2 通知存款通知 */
	final int notice;
	
	RegularEntireOpenListener(ActivityFinancialNotify activity, int notice)
	{
		this.activity = activity;
		this.notice = notice;
	}
	
	public void onClick(View v)
	{
		if (Common.isDoubleClick())
		{
			return;
		}
		Intent intent = new Intent(activity.appContext, ActivityFinancialRegularEntire.class);
		
		Bundle bundle = new Bundle();
		bundle.putInt("notice", notice);
		 
		intent.putExtras(bundle);
		
		activity.startActivityForResult(intent, 1234);
	}
}
