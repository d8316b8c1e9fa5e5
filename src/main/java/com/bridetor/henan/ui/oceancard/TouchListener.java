/*
 * Touch handler shared by the start and end date rows. Every event hides the soft keyboard. On
 * ACTION_UP only, it picks the row by view id, sets the static dialogCount (0 for start, 1 for
 * end), focuses that date field and shows dialog 1 or 2.
 */
package com.bridetor.henan.ui.oceancard;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bridetor.henan.R;

/**
 * Hides the keyboard and, on finger-up, opens the date dialog of the touched field.
 */
class TouchListener implements View.OnTouchListener {
	final OceanLoanInquerySearch search;

	TouchListener(OceanLoanInquerySearch search) {
		this.search = search;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		((InputMethodManager) search.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 2);
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (view.getId() == R.id.loan_search_start_layout) {
				OceanLoanInquerySearch.dialogCount = 0;
				search.startDateText.requestFocus();
				search.showDialog(1);
			} else if (view.getId() == R.id.loan_search_end_layout) {
				OceanLoanInquerySearch.dialogCount = 1;
				search.endDateText.requestFocus();
				search.showDialog(2);
			}
		}
		// Returning true consumes every event, so the touched view's own click handling never
		// runs.
		return true;
	}
}
