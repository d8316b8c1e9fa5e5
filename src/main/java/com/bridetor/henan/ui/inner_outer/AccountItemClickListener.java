/*
 * Returns the tapped row's account number to the caller and closes ActivityInnerouterAccountList.
 * The row position indexes accountNumbers directly, so rows must stay in array order.
 */
package com.bridetor.henan.ui.inner_outer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * Hands the tapped account back as "acct" with result 100.
 */
class AccountItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityInnerouterAccountList activity;

	AccountItemClickListener(ActivityInnerouterAccountList activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		bundle.putString("acct", activity.accountNumbers[position]);
		Intent intent = new Intent();
		intent.putExtras(bundle);
		// ACCOUNT_REQUEST_CODE is used both as the request code in AcctListCallback and as the
		// result code here.
		activity.setResult(ActivityInnerouterAccountList.ACCOUNT_REQUEST_CODE, intent);
		activity.finish();
	}
}
