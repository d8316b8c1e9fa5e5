/*
 * Handles the reply to the phone sign query. On the zero code, it copies cardno, singleMax, dayMax
 * and seqNb from the payload into a bundle and opens the confirm screen with it. Every other code,
 * not just 401, goes to the session dialog.
 */
package com.bridetor.henan.ui.BussinessSign;

import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class FirstPhoneQueryResponse implements LoginListener {
	
	final ActivityBussinessSignFirstPhone activity;
	
	FirstPhoneQueryResponse(ActivityBussinessSignFirstPhone activity) {
		this.activity = activity;
	}

    @Override
    public void onReceive(ResponseAccountList responseAccountList) {
    	Common.dismissProgress();
        if (responseAccountList.msgProCode.equals(CallbackRegistry.zeroCode)) {
        	Bundle bundle = new Bundle();
    		// Each payload value is cast to String, so a value of any other type throws a
    		// ClassCastException here.
    		bundle.putString("cardno", (String)responseAccountList.payload.get("cardno"));
    		bundle.putString("singleMax", (String)responseAccountList.payload.get("singleMax"));
    		bundle.putString("dayMax", (String)responseAccountList.payload.get("dayMax"));
    		bundle.putString("seqNb", (String)responseAccountList.payload.get("seqNb"));
    		this.activity.startActivityWithBundle(activity.context, 
    				ActivityBussinessSignConfirmNext.class, bundle);
        } else {
            // Any non-zero code, including ordinary failures, is routed through the session
            // dialog, with msgProCode passed along.
            Common.showSessionDialog(this.activity.context,
            		responseAccountList.msgProCode, "提示", responseAccountList.msgDesc);
        }
    }
	
}
