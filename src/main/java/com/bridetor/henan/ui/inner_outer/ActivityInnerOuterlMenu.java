/*
 * Menu screen offering two transfer directions. Each direction is a LinearLayout that acts as a
 * button, and its click listener is a separate class given this activity. findViews must run
 * before bindListeners so that the listeners attach to real views. A child screen that finishes
 * with result code 11 makes this screen pass 11 on and close as well.
 */
package com.bridetor.henan.ui.inner_outer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.bridetor.henan.R;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.ui.ActivityBase;

public class ActivityInnerOuterlMenu extends ActivityBase
{
	
	LinearLayout innerToOuterButton;
	LinearLayout outerToInnerButton;
	
	Context context = this;
	
	public void findViews()
	{
		innerToOuterButton = (LinearLayout)findViewById(R.id.financail_inner_outer);
		outerToInnerButton = (LinearLayout)findViewById(R.id.financail_outer_inner);
	}
	
	/**
	 * Response handler created with this activity when the fields are initialised, so there is one
	 * instance for each screen.
	 */
	RechargeListener callback = new InnerOuterMenuCallback(this);
	
	public void bindListeners()
	{
		innerToOuterButton.setOnClickListener(new InnerToOuterClickListener(this));
		outerToInnerButton.setOnClickListener(new OuterToInnerClickListener(this));
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == 11)
		{
			setResult(11);
			finish();
		}
	}
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.financial_inner_outer_menu);
		findViews();
		bindListeners();
		
	}
	
}
