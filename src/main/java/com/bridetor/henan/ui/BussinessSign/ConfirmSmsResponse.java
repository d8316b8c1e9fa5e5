package com.bridetor.henan.ui.BussinessSign;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.model.response.ResponseMessage;
import com.bridetor.henan.util.Common;

class ConfirmSmsResponse implements LoginListener {
	
	final ActivityBussinessSignConfirm_Sms activity;
	
	ConfirmSmsResponse(ActivityBussinessSignConfirm_Sms activity) {
		this.activity = activity;
	}

    @Override
    public void onReceive(ResponseMessage responseAccountList) {
    	Common.dismissProgress();
        if (responseAccountList.msgProCode.equals(CallbackRegistry.zeroCode)) {
        	Common.showConfirmDialog(activity.context68, responseAccountList.message,
        			new ConfirmSmsSuccess(this));
        } else if (responseAccountList.msgProCode.equals("401")) {
            Common.showSessionDialog(activity.context68,
            		responseAccountList.msgProCode, "提示", responseAccountList.message);
        } else {
        	Common.showConfirmDialog(activity.context68, responseAccountList.message,
        			new ConfirmSmsError(this));
        }
    }
	
}
