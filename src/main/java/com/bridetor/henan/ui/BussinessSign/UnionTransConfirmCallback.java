/*
 * Handles the reply to the union transfer limit query. On the zero code it stores the returned
 * "seqNb" in the shared extras and opens ActivityBussinessSignConfirm_Trans; otherwise it shows a
 * session dialog with the code and description.
 */
package com.bridetor.henan.ui.BussinessSign;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class UnionTransConfirmCallback implements LoginListener {
	final ActivityBussinessSignFirstUnionTrans owner;

	UnionTransConfirmCallback(ActivityBussinessSignFirstUnionTrans owner) { this.owner = owner; }

	@Override
	public void onReceive(ResponseAccountList message) {
		Common.dismissProgress();
		if (message.msgProCode.equals(CallbackRegistry.zeroCode)) {
			// The shared bundle already holds the account fields and, if the opening request
			// succeeded, its limits, so the confirm screen receives those too.
			owner.extras.putString("seqNb", (String) message.payload.get("seqNb"));
			owner.startActivityWithBundle(owner.context, ActivityBussinessSignConfirm_Trans.class, owner.extras);
		} else {
	        Common.showSessionDialog(owner.context,
	                message.msgProCode, "提示", message.msgDesc);
	    }
	}

}
