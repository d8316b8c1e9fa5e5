package com.bridetor.henan.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bridetor.henan.R;

/**
 * Handles touches on the start and end date layouts. On finger-up it records which date is being
 * edited in the static selectedIndex, with 0 for start and 1 for end. It then focuses the matching
 * text field and opens dialog 1 or 2.
 */
class DealTransferSearchTouchListener implements View.OnTouchListener {
	final DealTransferSearch search;

	DealTransferSearchTouchListener(DealTransferSearch _search) {
		search = _search;
	}

	@Override
    public boolean onTouch(View view, MotionEvent event) {
	    InputMethodManager imm = (InputMethodManager) search.getSystemService(Context.INPUT_METHOD_SERVICE); // 隐藏软键盘
	    // Runs on every touch action, including down and move, so the keyboard is hidden before
	    // the finger lifts.
	    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	    if (event.getAction() == MotionEvent.ACTION_UP) {
	    	switch(view.getId()) {
				case R.id.trans_search_start_layout:
					DealTransferSearch.selectedIndex = 0;
					search.startDateText.requestFocus();
					search.showDialog(1);
					break;
				case R.id.trans_search_end_layout:
					DealTransferSearch.selectedIndex = 1;
					search.endDateText.requestFocus();
					search.showDialog(2);
					break;
			}
	    }
	    // Consumes every event, so the touched view gets no further touch handling of its own.
	    return true;
    }

}
