/*
 * Refreshes ActivityBankDATA1's bank list after its data changes; the message contents are not
 * read.
 */
package com.bridetor.henan.ui;

import android.os.Handler;
import android.os.Message;

import com.bridetor.henan.util.Common;

class BankDataHandler extends Handler {

	BankDataHandler(ActivityBankDATA1 activity) {
		this.bankActivity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// The first message creates and attaches the adapter and clears isRoot. Later messages
		// only refresh the adapter and scroll back to the top to show the new level.
		if (bankActivity.isRoot) {
            bankActivity.adapter = new BankDataAdapter(bankActivity, bankActivity.context11);
            bankActivity.bankListView.setAdapter(bankActivity.adapter);
            bankActivity.isRoot = false;
            Common.fixListViewHeight(bankActivity.bankListView);
        } else {
            bankActivity.adapter.notifyDataSetChanged();
            bankActivity.scrollView.scrollTo(0, 0);
        }
	}
	
	final ActivityBankDATA1 bankActivity;
	
}
