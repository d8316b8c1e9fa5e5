/*
 * Handles the reply to the SMS confirm submission. It dismisses the progress dialog, then shows
 * msgDesc in a plain confirm dialog for both the zero code and other failures. Both of those
 * callbacks finish the screen with finishCode, while a 401 code only raises the session dialog.
 */
package com.bridetor.henan.ui.BussinessSign;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class ConfirmSmsResponse implements LoginListener {
	
	final ActivityBussinessSignConfirm_Sms activity;
	
	ConfirmSmsResponse(ActivityBussinessSignConfirm_Sms activity) {
		this.activity = activity;
	}

    @Override
    public void onReceive(ResponseAccountList responseAccountList) {
    	Common.dismissProgress();
        if (responseAccountList.msgProCode.equals(CallbackRegistry.zeroCode)) {
        	Common.showConfirmDialog(activity.context, responseAccountList.msgDesc,
        			new ConfirmSmsSuccess(this));
        } else if (responseAccountList.msgProCode.equals("401")) {
            // This is the only branch that leaves the SMS screen open.
            Common.showSessionDialog(activity.context,
            		responseAccountList.msgProCode, "提示", responseAccountList.msgDesc);
        } else {
        	Common.showConfirmDialog(activity.context, responseAccountList.msgDesc,
        			new ConfirmSmsError(this));
        }
    }
	
}
