/*
 * Handles touches on the start and end date rows. Every touch hides the soft keyboard. On
 * finger-up it sets dateTarget to 0 for start or 1 for end, focuses that field and shows dialog 1
 * or 2, which the screen builds as a date picker dialog.
 */
package com.bridetor.henan.ui.SubsQuery;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bridetor.henan.R;

class SubsQueryDateTouchListener implements View.OnTouchListener {
		final SubsQuerySearchNext next;
		
		SubsQueryDateTouchListener(SubsQuerySearchNext ctx){
			next=ctx;
		}

		@Override
		public boolean onTouch(View arg0, MotionEvent motionEvent) {

			InputMethodManager imm = (InputMethodManager) next.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(arg0.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);

			if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
				switch (arg0.getId()) {
				case R.id.loan_search_start_layout:
					next.dateTarget = 0;
					next.startDateText.requestFocus();
					next.showDialog(1);
					break;
				case R.id.loan_search_end_layout:
					next.dateTarget = 1;
					next.endDateText.requestFocus();
					next.showDialog(2);
					break;
				}
			}

			// Returning true marks every touch on these rows as handled, including the down and
			// move events that open nothing.
			return true;
		}

}
