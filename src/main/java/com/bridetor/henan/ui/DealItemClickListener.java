/*
 * Handles item taps on ActivityAccountDealList. It takes the AccountDealItem at the tapped
 * position of dealList and copies its fields, together with the shown account number, into a
 * bundle. It then starts ActivityAccountDealDetails for a result with request code 10.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bridetor.henan.model.AccountDealItem;
import com.bridetor.henan.util.Common;

/**
 * Opens the details of the tapped transaction.
 */
class DealItemClickListener implements AdapterView.OnItemClickListener {

	final ActivityAccountDealList activity;

	DealItemClickListener(ActivityAccountDealList activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Repeat taps reported by Common.isDoubleClick are ignored.
		if (Common.isDoubleClick()) {
			return;
		}
		// The position indexes dealList directly, so the list must show dealList in the same order
		// and with no header rows.
		AccountDealItem item = (AccountDealItem) activity.dealList.get(position);
		Bundle bundle = new Bundle();
		bundle.putString("mAcct", activity.balAcctText.getText().toString());
		bundle.putString("tranDt", item.tranDate);
		bundle.putString("bal", item.balance);
		bundle.putString("remark", item.remark);
		bundle.putString("memo", item.memo);
		bundle.putString("debitAmt", item.debitAmount);
		bundle.putString("oppoAcct", item.oppositeAccount);
		bundle.putString("oppoAcctNm", item.oppositeAccountName);
		Intent intent = new Intent(activity.context5, ActivityAccountDealDetails.class);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, 10);
	}
}
