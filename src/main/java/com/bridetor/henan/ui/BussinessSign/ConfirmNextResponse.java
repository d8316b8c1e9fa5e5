/*
 * Handles the reply to the plain confirm request. It dismisses the progress dialog, then picks a
 * dialog by msgProCode: zero code means success, 401 means the session dialog, and anything else
 * means an error. The success and error dialogs both show msgDesc, and their callbacks end the
 * screen in the same way.
 */
package com.bridetor.henan.ui.BussinessSign;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class ConfirmNextResponse implements LoginListener {
	
	final ConfirmNextClick owner;
	
	ConfirmNextResponse(ConfirmNextClick owner) {
		this.owner = owner;
	}

    @Override
    public void onReceive(ResponseAccountList responseAccountList) {
    	Common.dismissProgress();
        if (responseAccountList.msgProCode.equals(CallbackRegistry.zeroCode)) {
        	Common.showConfirmDialogCancelable(this.owner.activity.context, responseAccountList.msgDesc,
        			new ConfirmNextSuccess(this), false);
        } else if (responseAccountList.msgProCode.equals("401")) {
            // A 401 code skips the finishing callbacks, so the confirm screen remains open under
            // the session dialog.
            Common.showSessionDialog(this.owner.activity.context,
            		responseAccountList.msgProCode, "提示", responseAccountList.msgDesc);
        } else {
        	Common.showConfirmDialogCancelable(this.owner.activity.context, responseAccountList.msgDesc,
        			new ConfirmNextError(this), false);
        }
    }
	
}
