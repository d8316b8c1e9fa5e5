/*
 * Handles the reply to the request sent by SmsSignClickListener. On the zero code it adds the
 * returned "seqNb" to the SMS screen's extras and opens ActivityBussinessSignConfirm_Sms;
 * otherwise it shows a session dialog with the code and description.
 */
package com.bridetor.henan.ui.BussinessSign;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class SmsConfirmCallback implements LoginListener {
    final SmsSignClickListener owner;
    SmsConfirmCallback(SmsSignClickListener owner) {this.owner = owner;}

	@Override
	public void onReceive(ResponseAccountList message) {
		Common.dismissProgress();
		if (message.msgProCode.equals(CallbackRegistry.zeroCode)) {
			// This writes into the shared bundle, so the confirm screen also gets the account
			// fields and any keys left there by earlier row taps.
			owner.owner.extras.putString("seqNb", (String) message.payload.get("seqNb"));
			owner.owner.startActivityWithBundle(owner.owner.context, ActivityBussinessSignConfirm_Sms.class, owner.owner.extras);
		} else {
			Common.showSessionDialog(owner.owner.context,
					message.msgProCode, "提示", message.msgDesc);
		}
	}

}
