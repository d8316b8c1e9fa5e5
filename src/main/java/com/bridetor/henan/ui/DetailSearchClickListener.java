/*
 * Hides the date panel of the deal detail search screen and, when the static dateSelected flag is
 * set, applies the chosen date for the static requestCode; quick repeat clicks are ignored.
 */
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
			this.activity.dateLayout.setVisibility(View.GONE);
			if (ActivityAccountDealDetailSearch.dateSelected) {
				this.activity.showSelectedDate(ActivityAccountDealDetailSearch.requestCode);
			}
		}
	}
}
