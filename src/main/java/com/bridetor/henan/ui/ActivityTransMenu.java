/*
 * Builds the transfer menu: it inflates the convenient_menu layout, finds four clickable rows, and
 * gives each row its own click listener for one kind of transfer. onCreate must call findViews
 * before setListeners, because the listeners are attached to the fields that findViews fills.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.bridetor.henan.R;
import com.bridetor.henan.model.AppConfig;

public class ActivityTransMenu extends ActivityBase {

	LinearLayout creditLayouts;
	LinearLayout creditLayout1;
	LinearLayout creditLayout2;
	LinearLayout creditLayout3;
	
	Context context=this;

	public void findViews(){
		creditLayouts=(LinearLayout)findViewById(R.id.credit_0);
		creditLayout1=(LinearLayout)findViewById(R.id.credit_1);
		creditLayout2=(LinearLayout)findViewById(R.id.credit_2);
		creditLayout3=(LinearLayout)findViewById(R.id.credit_3);
		// The same-name transfer is offered only where config.xml's isSameTransfer says yes.
		if(!AppConfig.userInfo.isSameTransfer){
			creditLayout2.setVisibility(View.GONE);
		}
	}
	
	public void setListeners(){	
		// Each listener gets this activity, so it can start its transfer screen from here.
		creditLayouts.setOnClickListener(new InnerTransferClickListener(this));
		creditLayout1.setOnClickListener(new OuterTransferClickListener(this));
		creditLayout2.setOnClickListener(new SameNameTransferClickListener(this));
		creditLayout3.setOnClickListener(new PhoneTransferClickListener(this));
	}
	


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// When a child screen returns result code 11, this menu closes too, so that menu is not
		// left on the back stack.
		if(resultCode==11){
			finish();
		}	
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.convenient_menu);
		
		findViews();		
		setListeners();
	}

}
