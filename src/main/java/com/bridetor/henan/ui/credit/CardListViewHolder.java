/*
 * Holds the three TextViews of one card list row, so a recycled row skips repeated view lookups.
 */
package com.bridetor.henan.ui.credit;

import android.widget.TextView;

class CardListViewHolder {

	final ActivityCreditCardList cardListActivity;
	TextView accountNumView;
	TextView accountTypeView;
	TextView accountOrgView;

	CardListViewHolder(ActivityCreditCardList activity) {
		cardListActivity = activity;
	}
}
