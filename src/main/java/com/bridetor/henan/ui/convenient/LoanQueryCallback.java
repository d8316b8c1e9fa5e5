/*
 * Handles the reply to the loan query. On success it pairs the activity's titles with the card
 * number, main deposit account and balance to build summary rows. It then appends any returned
 * loans to the shared items list and rebinds the lists. Code 401 goes to the session dialog, and
 * any other code shows the message and closes the screen on confirm.
 */
package com.bridetor.henan.ui.convenient;

import java.util.HashMap;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class LoanQueryCallback implements LoginListener {
	LoanQueryCallback(ActivityConvenientLoanQueryList activity) {
		this.activity = activity;
	}

	final ActivityConvenientLoanQueryList activity;

	@Override
	public void onReceive(ResponseAccountList responseObj) {
		Common.dismissProgress();
		if (responseObj.msgProCode.equals(CallbackRegistry.zeroCode)) {
			// success
			String[] values = new String[3];
			// The card number is also kept in activity.tag, which the item click listener later
			// sends as cardNb.
			activity.tag = values[0] = (String) responseObj.payload.get("cardNb");
			values[1] = (String) responseObj.payload.get("acctNb");// 主存款账号
			values[2] = (String) responseObj.payload.get("acctBal") + "元";// acctBal
			// Loops over titles while reading values by the same index, so titles must have no
			// more than three entries.
			for (int i = 0; i < activity.titles.length; i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("LeftItemText", activity.titles[i] + ":");
				map.put("RightItemText", values[i]);
				activity.rows.add(map);
			}
			activity.bindLists();

			if (responseObj.list != null && responseObj.list.length > 0) {
				for (int i = 0; i < responseObj.list.length; i++) {
					activity.items.add(responseObj.list[i]);
				}
				activity.bindLists();
			}
		}else if(responseObj.msgProCode.equals("401")){
			Common.showSessionDialog(activity.context,
					responseObj.msgProCode, "提示", responseObj.msgDesc);
		} else {
			Common.showConfirmDialog(activity.context,
					responseObj.msgDesc, new LoanQueryDismissListener(this));
		}
	}
}
