/*
 * Routes the confirm reply by msgProCode. 800005 opens ActivityTransTimeOut under request code 10,
 * with timeout_msg 11 and the server text as failmsg. 401 goes to the session dialog. Every other
 * code, zero included, shows msgDesc in a confirm dialog whose TransInnerFinishCallback closes the
 * screen.
 */
package com.bridetor.henan.ui.credit;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.model.response.NoticeListener;
import com.bridetor.henan.response.ResponseTransferFee;
import com.bridetor.henan.ui.ActivityTransTimeOut;
import com.bridetor.henan.util.Common;

/**
 * Shows the outcome of the transfer out of the card: the bank's message, the timeout page for
 * 800005, or the log-in dialog for 401.
 */
class TransInnerConfirmResultCallback implements NoticeListener {
	final ActivityCreditTransInnerConfirm activity;

	TransInnerConfirmResultCallback(ActivityCreditTransInnerConfirm activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseTransferFee response) {
		Common.dismissProgress();
		// 800005 is tested before 401 and before the general branch, so a timeout never reaches
		// the closing dialog.
		if (response.msgProCode.equals("800005")) {
			Intent intent = new Intent(activity.context, ActivityTransTimeOut.class);
			Bundle bundle = new Bundle();
			bundle.putInt("timeout_msg", 11);
			bundle.putString("failmsg", response.msgDesc);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 10);
		} else if (response.msgProCode.equals("401")) {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
		} else {
			// Success and failure alike show the bank's message and close the screen.
			Common.showConfirmDialog(activity.context, response.msgDesc, new TransInnerFinishCallback(activity));
		}
	}
}
