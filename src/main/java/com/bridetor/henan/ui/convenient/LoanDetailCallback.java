/*
 * Handles the reply to a loan-detail page request. On success it appends the returned rows to the
 * activity's shared items list and refreshes the list, then hides the more button once the
 * server's total is reached. An empty successful reply shows the message and closes the screen on
 * confirm. Any other code goes to the session dialog.
 */
package com.bridetor.henan.ui.convenient;

import android.view.View;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class LoanDetailCallback implements LoginListener {
	LoanDetailCallback(ActivityConvenientLoanDetailList activity) {
		this.activity = activity;
	}

	final ActivityConvenientLoanDetailList activity;

	@Override
	public void onReceive(ResponseAccountList responseObj) {
		Common.dismissProgress();
		if (responseObj.msgProCode.equals(CallbackRegistry.zeroCode)) {
			if (responseObj.list != null && responseObj.list.length > 0) {
				String count = (String) responseObj.payload
						.get("turnPageTotalQnt");
				for (int i = 0; i < responseObj.list.length; i++) {
					activity.items.add(responseObj.list[i]);
				}
				activity.refresh();
				// Example: if turnPageTotalQnt is "25" and items now holds 25 rows, the button
				// hides; with 20 rows it stays so the next page can be loaded.
				if (activity.items.size() >= Integer.parseInt(count))
					activity.moreButton.setVisibility(View.GONE);
			} else {
				Common.showConfirmDialog(activity.context,
						responseObj.msgDesc, new LoanDetailDismissListener(this));
			}
		} else {
			Common.showSessionDialog(activity.context,
					responseObj.msgProCode, "提示", responseObj.msgDesc);
		}
	}
}
