/*
 * Opens a date dialog for either end of the query range. Any touch first hides the soft keyboard.
 * A lift on the start or end layout then sets the activity's static selectedRange to 0 or 1,
 * focuses that date field and shows dialog 1 or 2.
 */
package com.bridetor.henan.ui.SocialSecurity;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bridetor.henan.R;

class DateFieldTouchListener implements View.OnTouchListener {
	final ActivitySecurityPayInfoQuery activity;

	DateFieldTouchListener(ActivitySecurityPayInfoQuery query) {
		this.activity = query;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		((InputMethodManager) this.activity.getSystemService("input_method"))
				.hideSoftInputFromWindow(v.getWindowToken(), 2);
		// Only the lift (ACTION_UP, value 1) acts, so one tap opens one dialog.
		if (event.getAction() == 1)
			switch (v.getId())
			{
			case R.id.trans_search_start_layout:
				ActivitySecurityPayInfoQuery.selectedRange= 0;
				this.activity.startDateView.requestFocus();
				activity.showDialog(1);
				break;
			case R.id.trans_search_end_layout:
				ActivitySecurityPayInfoQuery.selectedRange= 1;
				this.activity.endDateView.requestFocus();
				activity.showDialog(2);
				break;
			default:
				break;
			}
		return true;
	}
}
