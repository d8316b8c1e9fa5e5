package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

class DetailSearchClickListener
  implements View.OnClickListener {
	final ActivityAccountDealDetailSearch activity;

	DetailSearchClickListener(
			ActivityAccountDealDetailSearch ActivityAccountDealDetailSearch) {
		this.activity = ActivityAccountDealDetailSearch;
	}

	@Override
	public void onClick(View paramView) {
		if (!Common.isDoubleClick()) {
			// 8 is View.GONE, so the date layout is hidden.
			this.activity.dateLayout.setVisibility(8);
			// The selected date is shown only when dateSelected is set, using the class-level
			// requestCode.
			if (ActivityAccountDealDetailSearch.dateSelected) {
				this.activity.showSelectedDate(ActivityAccountDealDetailSearch.requestCode);
			}
		}
	}
}
