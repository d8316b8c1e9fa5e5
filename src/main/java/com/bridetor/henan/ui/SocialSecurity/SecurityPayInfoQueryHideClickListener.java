/*
 * Closes the inline date picker on a click that is not a repeated tap. It hides the picker layout
 * and refreshes the date text for the current selectedRange, but only after a date change has set
 * pickerReady. It then hides the week, month and three-month icons.
 */
package com.bridetor.henan.ui.SocialSecurity;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * 隐藏选择日期框点击监听器
 * 
 * 
 */
class SecurityPayInfoQueryHideClickListener implements View.OnClickListener {

	final ActivitySecurityPayInfoQuery activity;

	SecurityPayInfoQueryHideClickListener(
			ActivitySecurityPayInfoQuery activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (!Common.isDoubleClick()) {

			activity.dateLayout.setVisibility(View.GONE);
			if (ActivitySecurityPayInfoQuery.pickerReady)
				activity.updateDateText(ActivitySecurityPayInfoQuery.selectedRange);

			// 隐藏日期选择框时同时隐藏各按钮的图标
			activity.weekImage.setVisibility(View.GONE);
			activity.monthImage.setVisibility(View.GONE);
			activity.threeMonthImage.setVisibility(View.GONE);
		}
	}
}
