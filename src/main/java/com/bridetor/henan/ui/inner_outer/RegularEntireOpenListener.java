package com.bridetor.henan.ui.inner_outer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bridetor.henan.util.Common;

class RegularEntireOpenListener implements View.OnClickListener
{
	
	final ActivityFinancialNotify activity;
	
	RegularEntireOpenListener(ActivityFinancialNotify activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		if (Common.isDoubleClick())
		{
			return;
		}
		Intent intent = new Intent(activity.appContext, ActivityFinancialRegularEntire.class);
		
		Bundle bundle = new Bundle();
		bundle.putInt("notice", 1);
		 
		intent.putExtras(bundle);
		
		activity.startActivityForResult(intent, 1234);
	}
}
