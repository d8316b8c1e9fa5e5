/*
 * Handles the reply to the union transfer screen's opening request. On the zero code, unless the
 * description is "失败", it copies the flag, single and daily limits and menuId into the shared
 * extras, opens ActivityBussinessDeSign and closes the transfer screen. Code "401" gets a session
 * dialog. Any other code gets a non-cancelable dialog whose confirmation closes the screen.
 */
package com.bridetor.henan.ui.BussinessSign;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class UnionTransCallback implements LoginListener {
	final ActivityBussinessSignFirstUnionTrans owner;

	UnionTransCallback(ActivityBussinessSignFirstUnionTrans owner) { this.owner = owner; }

	@Override
	public void onReceive(ResponseAccountList message) {
		Common.dismissProgress();
		if (message.msgProCode.equals(CallbackRegistry.zeroCode )) {
			if(message.msgDesc.equals("失败")){
				
			}else{
				owner.extras.putString("queryid", owner.flag);
				owner.extras.putString("single",(String) message.payload.get("singleMax"));
				owner.extras.putString("day",(String) message.payload.get("dayMax"));
				// Uses the owner's menuId, "33", where OnlineCallback hard-codes its value.
				owner.extras.putString("menuid", owner.menuId);
			    owner.startActivityWithBundle(owner.context,ActivityBussinessDeSign.class, owner.extras);
			    // Finishing removes the transfer screen, so back from the next screen does not
			    // return to it.
			    owner.finish();
			}
		} else if (message.msgProCode.equals("401")) {
	        Common.showSessionDialog(owner.context,
	                message.msgProCode, "提示", message.msgDesc);
	    } else {
	    	// Non-cancelable, so the only way out is confirming, which finishes the owner through
	    	// UnionTransDialogCallback.
	    	Common.showConfirmDialogCancelable(owner.context, message.msgDesc, new UnionTransDialogCallback(this), false);
	    }
	}

}
