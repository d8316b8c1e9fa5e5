/*
 * Handles the add-number reply by first dismissing the progress indicator. On the success code it
 * sets result 1232 and closes the add screen. Any other code is shown through the session dialog
 * with its message.
 */
package com.bridetor.henan.ui.payment;

import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.util.Common;

class NumberAddResultCallback implements LoginListener {

	final ActivityPayNumberAdd activity;
	
	NumberAddResultCallback(ActivityPayNumberAdd activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseAccountList response) {
		Common.dismissProgress();
		
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			// 1232 is the result code the opening screen receives after a successful add.
			activity.setResult(1232);
			activity.finish();
		} else {
			Common.showSessionDialog(activity.context, response.msgProCode,
					"提示", response.msgDesc);
		}
	}

}
