/*
 * Submits the entered number with a type code chosen by activity.menuType, where menu types 0, 1,
 * 2 and 3 send "01", "02", "03" and "04".
 */
package com.bridetor.henan.ui.payment;

import android.view.View;

class NumberAddSubmitClickListener implements View.OnClickListener {
	
	final ActivityPayNumberAdd activity;

	NumberAddSubmitClickListener(ActivityPayNumberAdd activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A menuType outside 0 to 3 matches no case and submits nothing. Types 2 and 3 pass
		// numberEdit in both positions, so confirmEdit is not read for them.
		switch(activity.menuType) {
		case 0:
			activity.submitAdd(activity.numberEdit, activity.confirmEdit, "01");
			break;
		case 1:
			activity.submitAdd(activity.numberEdit, activity.confirmEdit, "02");
			break;
		case 2:
			activity.submitAdd(activity.numberEdit, activity.numberEdit, "03");
			break;
		case 3:
			activity.submitAdd(activity.numberEdit, activity.numberEdit, "04");
			break;
		}
	}

}
