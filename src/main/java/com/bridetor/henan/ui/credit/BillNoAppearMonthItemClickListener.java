/*
 * Opens ActivityCreditCardListDetails for the tapped item and packs six display strings under
 * "right". The account, date and stt values from the activity go along with them. The screen is
 * started for a result with request code 10.
 */
package com.bridetor.henan.ui.credit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bridetor.henan.util.Common;

class BillNoAppearMonthItemClickListener implements AdapterView.OnItemClickListener {

	final ActivityCreditBillNoAppearMonth activity;

	BillNoAppearMonthItemClickListener(ActivityCreditBillNoAppearMonth activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Bundle bundle = new Bundle();
		Intent intent = new Intent();
		// A missing amt_flag becomes empty so the signed amount never starts with null.
		String amtFlag = activity.items.get(position).get("amt_flag");
		if (amtFlag == null) {
			amtFlag = "";
		}
		// Array order: pur_date and val_date after toDashDate, the signed amount with 元, desline1,
		// cardend, then the unsigned amount with 元.
		bundle.putStringArray(
				"right",
				new String[] { Common.toDashDate(activity.items.get(
						position).get("pur_date")),
						Common.toDashDate(activity.items.get(position)
								.get("val_date")),
						amtFlag + activity.items.get(position).get(
								"amount") + "元",
						activity.items.get(position).get("desline1"),
						activity.items.get(position).get("cardend"),
						activity.items.get(position).get("amount") + "元" });
		// menu is fixed at 1 for every item tapped in this list.
		bundle.putInt("menu", 1);
		bundle.putString("acct", activity.acctNo);
		bundle.putString("date", activity.date);
		bundle.putString("stt", activity.stt);
		intent.putExtras(bundle);
		intent.setClass(activity.context, ActivityCreditCardListDetails.class);
		activity.startActivityForResult(intent, 10);
	}

}
