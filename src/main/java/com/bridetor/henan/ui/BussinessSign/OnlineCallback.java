/*
 * Handles the reply to the online screen's opening request. On the zero code with "成功" it copies
 * flag, single and daily limits and menu id "32" into the shared extras, opens
 * ActivityBussinessDeSign and closes the online screen. With "错误" it tells the user to sign at the
 * counter. Code "401" gets a session dialog, and any other code gets a non-cancelable dialog whose
 * confirmation closes the screen.
 */
package com.bridetor.henan.ui.BussinessSign;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class OnlineCallback implements LoginListener {
    final ActivityBussinessSignFirstonline owner;
    OnlineCallback(ActivityBussinessSignFirstonline owner) {this.owner = owner;}

	@Override
	public void onReceive(ResponseAccountList message) {
		Common.dismissProgress();
		if (message.msgProCode.equals(CallbackRegistry.zeroCode )) {
			// With the zero code, a description other than these two only dismisses the progress
			// and leaves the screen as it is.
			if(message.msgDesc.equals("成功")){
				owner.extras.putString("queryid", owner.flag);
				owner.extras.putString("single",(String) message.payload.get("singleMax"));
				owner.extras.putString("day",(String) message.payload.get("dayMax"));
				owner.extras.putString("menuid", "32");
			    owner.startActivityWithBundle(owner.context,ActivityBussinessDeSign.class, owner.extras);
			    // Finishing here removes the online screen from the back stack once the next
			    // screen has started.
			    owner.finish();
			}else if (message.msgDesc.equals("错误")) {
				Common.showOkDialog(owner.context, "请去柜台签约");
			} 
		} else if (message.msgProCode.equals("401")) {
	        Common.showSessionDialog(owner.context,
	                message.msgProCode, "提示", message.msgDesc);
	    } else {
			// Non-cancelable, so the user must confirm, and OnlineDialogCallback then closes the
			// owning activity.
			Common.showConfirmDialogCancelable(owner.context, message.msgDesc, new OnlineDialogCallback(this), false);
		}
	}

}
