package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bridetor.henan.util.Common;

/**
 * Opens the menu of the tapped account.
 */
class AccountInquiryItemClickListener implements AdapterView.OnItemClickListener {

	final ActivityAccountInquiry activity;

	AccountInquiryItemClickListener(ActivityAccountInquiry activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (Common.isDoubleClick()) {
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putString("in_menu_acctnum", activity.acctNums[position]);
		Intent intent = new Intent(activity.context7, ActivityAccountMenu.class);
		intent.putExtras(bundle);
		// Result code 11 from the menu closes the inquiry list too.
		activity.startActivityForResult(intent, 10);
	}
}
