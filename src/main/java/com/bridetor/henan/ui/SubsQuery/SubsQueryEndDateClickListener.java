/*
 * If the click is not a double click, this shows the inline date panel and resets the picker to
 * the calendar date. It also sets dateTarget to 2, so that updateDateField later writes the end
 * field.
 */
package com.bridetor.henan.ui.SubsQuery;

import android.view.View;

import com.bridetor.henan.util.Common;

class SubsQueryEndDateClickListener implements View.OnClickListener {
	final SubsQuerySearchNext next;

	SubsQueryEndDateClickListener(SubsQuerySearchNext ctx) {
		next = ctx;
	}

	@Override
	public void onClick(View v) {

		if (!Common.isDoubleClick()) {
			next.dateLayout.setVisibility(View.VISIBLE);
			next.initDatePicker();
			next.dateTarget = 2;

		}
	}

}
