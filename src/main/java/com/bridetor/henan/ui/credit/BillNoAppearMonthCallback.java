/*
 * Handles the reply to the items query. On the success code, every returned entry is appended to
 * activity.items and refreshList redraws the list. An empty result shows the server message, and
 * confirming it closes the screen. Code 401 goes to the session dialog, and any other code shows
 * the message and closes the screen on confirm.
 */
package com.bridetor.henan.ui.credit;

import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.util.Common;

class BillNoAppearMonthCallback implements LoginListener {
	final ActivityCreditBillNoAppearMonth activity;

	BillNoAppearMonthCallback(ActivityCreditBillNoAppearMonth activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseAccountList retObj) {
		// The progress indicator is dismissed first, so it is gone whichever branch runs.
		Common.dismissProgress();
		if (retObj.msgProCode.equals(CallbackRegistry.zeroCode)) {
			if ((retObj.list == null) || (retObj.list.length == 0)) {
				Common.showConfirmDialog(activity.context,
						retObj.msgDesc, new BillNoAppearMonthRetryCallback(
								this));
				return;
			}
			for (int i = 0; i < retObj.list.length; i++) {
				// Entries are appended to earlier ones rather than replacing them, so two replies
				// leave both batches in the list.
				activity.items.add(retObj.list[i]);
			}
			activity.refreshList();
		} else if (retObj.msgProCode.equals("401")) {
			Common.showSessionDialog(activity.context,
					retObj.msgProCode, "提示", retObj.msgDesc);
		} else {
			Common.showConfirmDialog(activity.context,
					retObj.msgDesc, new BillNoAppearMonthErrorCallback(this));
		}

	}

}
