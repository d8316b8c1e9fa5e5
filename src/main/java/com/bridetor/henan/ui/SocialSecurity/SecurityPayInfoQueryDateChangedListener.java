/*
 * Tracks date changes in the inline picker: each change stores the formatted, dash-separated date
 * on the activity and sets the shared static pickerReady flag, which the hide handler checks
 * before it updates the date text.
 */
package com.bridetor.henan.ui.SocialSecurity;

import android.widget.DatePicker;

import com.bridetor.henan.util.Common;

/**
 * 日期选择框变化接口监听器
 * 
 */
class SecurityPayInfoQueryDateChangedListener implements DatePicker.OnDateChangedListener {

	final ActivitySecurityPayInfoQuery activity;

	SecurityPayInfoQueryDateChangedListener(
			ActivitySecurityPayInfoQuery activity) {
		this.activity = activity;
	}

	public void onDateChanged(DatePicker view, int year, int month, int day) {
		String date = Common.formatDate(year, month, day);
		activity.selectedDate = Common.toDashDate(date);
		ActivitySecurityPayInfoQuery.pickerReady = true;
	}
}
