/*
 * Opens the sign menu screen only when the agreement checkbox is ticked; if the box is unticked,
 * the click does nothing at all.
 */
package com.bridetor.henan.ui.BussinessSign;

import android.view.View;

class AngreeClick implements View.OnClickListener {
	
	final ActivityBussinessSignAngree activity;
	
	AngreeClick(ActivityBussinessSignAngree activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.agreeBox.isChecked()) {
			activity.startActivityWithBundle(activity.context, 
					ActivityBussinessSignMenu.class, null);
		}
	}

}
