/*
 * Handles the reply to the phone limit submission. It dismisses the progress dialog, then checks
 * msgProCode. Within the zero code, msgDesc selects the path: "成功" moves on to the cancel screen,
 * and "错误" shows the screen's hintMessage. A 401 code opens the session dialog, and any other code
 * shows msgDesc with a callback that closes the screen.
 */
package com.bridetor.henan.ui.BussinessSign;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class FirstPhoneResponse implements LoginListener {
	
	final ActivityBussinessSignFirstPhone activity;
	
	FirstPhoneResponse(ActivityBussinessSignFirstPhone activity) {
		this.activity = activity;
	}

    @Override
    public void onReceive(ResponseAccountList responseAccountList) {
    	Common.dismissProgress();
        if (responseAccountList.msgProCode.equals(CallbackRegistry.zeroCode)) {
        	String flag = responseAccountList.msgDesc;
        	// A zero code whose msgDesc is neither "成功" nor "错误" shows nothing, and the screen
        	// stays open.
        	if (flag.equals("成功")) {
        		// The activity's own extras bundle is changed in place and then passed on. queryid
        		// receives flagOpen and menuid receives flagCancel.
        		this.activity.extras.putString("queryid", activity.flagOpen);
        		this.activity.extras.putString("single", (String)responseAccountList.payload.get("singleMax"));
        		this.activity.extras.putString("day", (String)responseAccountList.payload.get("dayMax"));
        		this.activity.extras.putString("menuid", activity.flagCancel);
        		this.activity.startActivityWithBundle(this.activity.context, 
        				ActivityBussinessDeSign.class, this.activity.extras);
        		// Finishing right after starting ActivityBussinessDeSign takes this screen off the
        		// back stack.
        		this.activity.finish();
        	} else if (flag.equals("错误")) {
        		Common.showConfirmDialogCancelable(this.activity.context, this.activity.hintMessage,
        				new FirstPhoneRetryCallback(this), false);
        	}
        } else if (responseAccountList.msgProCode.equals("401")) {
            Common.showSessionDialog(this.activity.context,
            		responseAccountList.msgProCode, "提示", responseAccountList.msgDesc);
        } else {
        	Common.showConfirmDialogCancelable(this.activity.context, responseAccountList.msgDesc,
        			new FirstPhoneCancelCallback(this), false);
        }
    }
	
}
