/*
 * Handles the reply to the online screen's limit query. On the zero code it opens
 * ActivityBussinessSignConfirmNextOnline with the returned card number and sequence number;
 * otherwise it shows a session dialog with the code and description.
 */
package com.bridetor.henan.ui.BussinessSign;

import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class OnlineConfirmCallback implements LoginListener {
    final ActivityBussinessSignFirstonline owner;

    OnlineConfirmCallback(ActivityBussinessSignFirstonline owner) {this.owner = owner;}

	@Override
	public void onReceive(ResponseAccountList message) {
		Common.dismissProgress();
		if (message.msgProCode.equals(CallbackRegistry.zeroCode )) {
			// A fresh bundle is used instead of the owner's extras, so the next screen receives
			// only these two keys. The online screen is not finished here.
			Bundle extrasBundle = new Bundle();
		    extrasBundle.putString("cardno", (String) message.payload.get("cardno"));
		    extrasBundle.putString("seqNb", (String) message.payload.get("seqNb"));
		    owner.startActivityWithBundle(owner.context, ActivityBussinessSignConfirmNextOnline.class, extrasBundle);
		} else {
	        Common.showSessionDialog(owner.context, message.msgProCode, "提示", message.msgDesc);
	    }
	}

}
