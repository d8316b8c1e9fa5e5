/*
 * Opens the card list with "menu" set to 2 in its extras. It is started for result with request
 * code 1234, so ActivityCreditMenu receives the list's result.
 */
package com.bridetor.henan.ui.credit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class CreditMenuQueryClickListener implements View.OnClickListener {

	final ActivityCreditMenu menuActivity;

	CreditMenuQueryClickListener(ActivityCreditMenu activity) {
		menuActivity = activity;
	}
	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		Intent intent = new Intent(menuActivity, ActivityCreditCardList.class);
		
		bundle.putInt("menu", 2);
		intent.putExtras(bundle);

		menuActivity.startActivityForResult(intent, 1234);
	}

}
