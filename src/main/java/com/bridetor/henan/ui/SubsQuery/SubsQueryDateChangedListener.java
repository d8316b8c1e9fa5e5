/*
 * Date-picker callback that formats the picked day, stores it on the owner as its dashed start
 * date, and sets the owner's pickerReady flag.
 */
package com.bridetor.henan.ui.SubsQuery;

import android.widget.DatePicker;

import com.bridetor.henan.util.Common;

class SubsQueryDateChangedListener implements DatePicker.OnDateChangedListener {
	final SubsQuerySearchNext owner;
	SubsQueryDateChangedListener(SubsQuerySearchNext owner) {
		this.owner = owner;
	}
	public void onDateChanged(DatePicker dp, int year,
			int month, int dayOfMonth) {
		String date = Common.formatDate(year, month, dayOfMonth);
		owner.startDate = Common.toDashDate(date);
		owner.pickerReady = true;

	}
}
