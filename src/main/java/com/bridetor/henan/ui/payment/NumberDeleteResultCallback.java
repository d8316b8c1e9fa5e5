/*
 * Handles the delete reply by first dismissing the progress indicator. On the success code it sets
 * result 1232 and finishes the delete screen. Any other code opens the session dialog with the
 * server message.
 */
package com.bridetor.henan.ui.payment;

import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.util.Common;

class NumberDeleteResultCallback implements LoginListener {

	final ActivityPayNumberDelete activity;
	
	NumberDeleteResultCallback(ActivityPayNumberDelete activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseAccountList response) {
		Common.dismissProgress();
		
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			// This is the same 1232 result code that the add screen returns on success.
			activity.setResult(1232);
			activity.finish();
		} else {
			Common.showSessionDialog(activity.context, response.msgProCode,
					"提示", response.msgDesc);
		}
	}

}
