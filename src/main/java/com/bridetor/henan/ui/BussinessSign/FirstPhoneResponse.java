package com.bridetor.henan.ui.BussinessSign;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.model.response.ResponseMessage;
import com.bridetor.henan.util.Common;

class FirstPhoneResponse implements LoginListener {
	
	final ActivityBussinessSignFirstPhone activity;
	
	FirstPhoneResponse(ActivityBussinessSignFirstPhone activity) {
		this.activity = activity;
	}

    @Override
    public void onReceive(ResponseMessage responseAccountList) {
    	Common.dismissProgress();
        if (responseAccountList.msgProCode.equals(CallbackRegistry.zeroCode)) {
        	String flag = responseAccountList.message;
        	if (flag.equals("成功")) {
        		this.activity.extras.putString("queryid", activity.flagOpen);
        		this.activity.extras.putString("single", (String)responseAccountList.payload.get("singleMax"));
        		this.activity.extras.putString("day", (String)responseAccountList.payload.get("dayMax"));
        		this.activity.extras.putString("menuid", activity.flagCancel);
        		this.activity.startActivityWithBundle(this.activity.context70, 
        				ActivityBussinessDeSign.class, this.activity.extras);
        		this.activity.finish();
        	} else if (flag.equals("错误")) {
        		Common.showConfirmDialogCancelable(this.activity.context70, this.activity.hintMessage,
        				new FirstPhoneRetryCallback(this), false);
        	}
        } else if (responseAccountList.msgProCode.equals("401")) {
            Common.showSessionDialog(this.activity.context70,
            		responseAccountList.msgProCode, "提示", responseAccountList.message);
        } else {
        	Common.showConfirmDialogCancelable(this.activity.context70, responseAccountList.message,
        			new FirstPhoneCancelCallback(this), false);
        }
    }
	
}
