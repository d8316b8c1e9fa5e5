package com.bridetor.henan.ui.BussinessSign;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.model.response.ResponseMessage;
import com.bridetor.henan.util.Common;

class ConfirmNextOnlineResponse implements LoginListener {
	
	final ConfirmNextOnlineClick owner;
	
	ConfirmNextOnlineResponse(ConfirmNextOnlineClick owner) {
		this.owner = owner;
	}

    @Override
    public void onReceive(ResponseMessage responseAccountList) {
    	Common.dismissProgress();
        if (responseAccountList.msgProCode.equals(CallbackRegistry.zeroCode)) {
        	Common.showConfirmDialogCancelable(this.owner.activity.context67, responseAccountList.message,
        			new ConfirmNextOnlineSuccess(this), false);
        } else if (responseAccountList.msgProCode.equals("401")) {
            Common.showSessionDialog(this.owner.activity.context67,
            		responseAccountList.msgProCode, "提示", responseAccountList.message);
        } else {
        	Common.showConfirmDialogCancelable(this.owner.activity.context67, responseAccountList.message,
        			new ConfirmNextOnlineError(this), false);
        }
    }
	
}
