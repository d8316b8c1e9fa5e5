/*
 * Reloads the card list when the attached view is clicked, by calling the activity's reload
 * method.
 */
package com.bridetor.henan.ui.credit;

import android.view.View;

class CardListButtonClickListener implements View.OnClickListener {

	final ActivityCreditCardList cardListActivity;

	CardListButtonClickListener(ActivityCreditCardList activity) {
		cardListActivity = activity;
	}

	@Override
	public void onClick(View v) {
		cardListActivity.reload();
	}
}
