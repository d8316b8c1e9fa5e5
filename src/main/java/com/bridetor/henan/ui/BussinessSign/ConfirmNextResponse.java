package com.bridetor.henan.ui.BussinessSign;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.model.response.ResponseMessage;
import com.bridetor.henan.util.Common;

class ConfirmNextResponse implements LoginListener {
	
	final ConfirmNextClick owner;
	
	ConfirmNextResponse(ConfirmNextClick owner) {
		this.owner = owner;
	}

    @Override
    public void onReceive(ResponseMessage responseAccountList) {
    	Common.dismissProgress();
        if (responseAccountList.msgProCode.equals(CallbackRegistry.zeroCode)) {
        	Common.showConfirmDialogCancelable(this.owner.activity.context66, responseAccountList.message,
        			new ConfirmNextSuccess(this), false);
        } else if (responseAccountList.msgProCode.equals("401")) {
            Common.showSessionDialog(this.owner.activity.context66,
            		responseAccountList.msgProCode, "提示", responseAccountList.message);
        } else {
        	Common.showConfirmDialogCancelable(this.owner.activity.context66, responseAccountList.message,
        			new ConfirmNextError(this), false);
        }
    }
	
}
