/*
 * Opens the date picker for the start or end field of the detailed search when a touch is
 * released. The soft keyboard is hidden on every touch event first.
 */
package com.bridetor.henan.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bridetor.henan.R;

class DetailSearchTouchListener implements View.OnTouchListener {

	DetailSearchTouchListener(ActivityAccountDealDetailSearch activity) {
		this.searchActivity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		((InputMethodManager) searchActivity.getSystemService("input_method")).hideSoftInputFromWindow(
                v.getWindowToken(), 2);
		if (event.getAction() == MotionEvent.ACTION_UP) {
			switch (v.getId()) {
			case R.id.other_stLayout:
				// The static requestCode records which field the dialog is editing: 0 for start
				// and 1 for end.
				ActivityAccountDealDetailSearch.requestCode = 0;
				searchActivity.startDateView.requestFocus();
				searchActivity.showDialog(1);
				break;
			case R.id.other_endLayout:
				ActivityAccountDealDetailSearch.requestCode = 1;
				searchActivity.endDateView.requestFocus();
				searchActivity.showDialog(2);
				break;
			default:
				break;
			}
		}
		// Returning true consumes each event this listener receives.
		return true;
	}

	final ActivityAccountDealDetailSearch searchActivity;

}
