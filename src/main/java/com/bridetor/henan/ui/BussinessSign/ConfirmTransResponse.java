package com.bridetor.henan.ui.BussinessSign;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.model.response.ResponseMessage;
import com.bridetor.henan.util.Common;

class ConfirmTransResponse implements LoginListener {
	
	final ConfirmTransClick owner;
	
	ConfirmTransResponse(ConfirmTransClick owner) {
		this.owner = owner;
	}

    @Override
    public void onReceive(ResponseMessage responseAccountList) {
    	Common.dismissProgress();
        if (responseAccountList.msgProCode.equals(CallbackRegistry.zeroCode)) {
        	Common.showConfirmDialog(this.owner.activity.context69, responseAccountList.message,
        			new ConfirmTransSuccess(this));
        } else if (responseAccountList.msgProCode.equals("401")) {
            Common.showSessionDialog(this.owner.activity.context69,
            		responseAccountList.msgProCode, "提示", responseAccountList.message);
        } else {
        	Common.showConfirmDialog(this.owner.activity.context69, responseAccountList.message,
        			new ConfirmTransError(this));
        }
    }
	
}
