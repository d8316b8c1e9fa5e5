/*
 * Handles the reply to a request sent from ActivityBussinessDeSign. On the zero result code it
 * shows the server's description in a confirm dialog backed by ExitOnResultCallback; otherwise it
 * shows a session dialog with the code and description.
 */
package com.bridetor.henan.ui.BussinessSign;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class BussinessDeSignCallback implements LoginListener {
    final ActivityBussinessDeSign owner;
    BussinessDeSignCallback(ActivityBussinessDeSign owner) {this.owner = owner;}

	@Override
	public void onReceive(ResponseAccountList message) {
		// The progress dialog is dismissed before either branch, so it closes whatever the result.
		Common.dismissProgress();
		if (message.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Common.showConfirmDialog(owner.context, message.msgDesc, new ExitOnResultCallback(this));
		} else {
			Common.showSessionDialog(owner.context, message.msgProCode, "提示", message.msgDesc);
		}
	}

}
