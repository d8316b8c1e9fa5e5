/*
 * Routes the reply to the loss request. The success code and every other failure each show a
 * confirm dialog whose callback closes the screen. Code "401" instead shows a session dialog and
 * does not finish the screen here.
 */
package com.bridetor.henan.ui.credit;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class CreditLossResponseCallback implements LoginListener {
	final ActivityCreditLoss lossActivity;

	CreditLossResponseCallback(ActivityCreditLoss activity) {
		lossActivity = activity;
	}

	@Override
	public void onReceive(ResponseAccountList response) {
		// Progress is dismissed first, so every branch starts with it closed.
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Common.showConfirmDialog(lossActivity.context, response.msgDesc,
					new LossSuccessCallback(this));
		} else if (response.msgProCode.equals("401")) {
			Common.showSessionDialog(lossActivity.context, response.msgProCode, "提示",
					response.msgDesc);
		} else {
			Common.showConfirmDialog(lossActivity.context, response.msgDesc,
					new LossFailureCallback(this));
		}
	}

}
