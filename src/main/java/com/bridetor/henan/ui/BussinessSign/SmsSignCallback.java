/*
 * Handles the reply to the SMS screen's opening query. The zero code passes the message to
 * showSmsList, and "401" gets a session dialog. Any other code shows a non-cancelable dialog whose
 * confirmation closes the SMS screen through SmsSignDialogCallback.
 */
package com.bridetor.henan.ui.BussinessSign;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class SmsSignCallback implements LoginListener {
    final ActivityBussinessSignFirstSms owner;
    SmsSignCallback(ActivityBussinessSignFirstSms owner) {this.owner = owner;}

	@Override
	public void onReceive(ResponseAccountList message) {
		// The progress is dismissed first, so no branch leaves the loading dialog up.
		Common.dismissProgress();
		if (message.msgProCode.equals(CallbackRegistry.zeroCode)) {
			owner.showSmsList(message);
		} else if (message.msgProCode.equals("401")) {
	        Common.showSessionDialog(owner.context,
	                message.msgProCode, "提示", message.msgDesc);
	    } else {
			Common.showConfirmDialogCancelable(owner.context, message.msgDesc, new SmsSignDialogCallback(this), false);
		}
	}

}
