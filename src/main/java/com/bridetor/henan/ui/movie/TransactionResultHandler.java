/*
 * Receives the reply to the confirm screen's payment request, dismisses the progress indicator and
 * shows the reply's msgDesc in a confirm dialog. If msgProCode equals CallbackRegistry.zeroCode,
 * the dialog uses SuccessDialogCallback; any other code uses FailureDialogCallback. Both callbacks
 * close the confirm screen.
 */
package com.bridetor.henan.ui.movie;

import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.util.Common;

class TransactionResultHandler implements LoginListener {

	final ActivityPlaneConfirm confirmScreen;

	@Override
	public void onReceive(ResponseAccountList accountList) {
		Common.dismissProgress();

		if (accountList.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Common.showConfirmDialog(confirmScreen.context, accountList.msgDesc,
					new SuccessDialogCallback(this));
		} else {
			Common.showConfirmDialog(confirmScreen.context, accountList.msgDesc,
					new FailureDialogCallback(this));
		}
	}

	TransactionResultHandler(ActivityPlaneConfirm activity) {
		confirmScreen = activity;
	}
}
