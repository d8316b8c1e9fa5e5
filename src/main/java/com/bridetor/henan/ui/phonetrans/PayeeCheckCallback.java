/*
 * Callback for the saved-payee query. Success with payees flattens each Record into four indexed
 * keys plus length and starts ActivityInnerGather under request code 10. Success with no payees
 * shows a plain OK dialog, and other codes go to the session dialog.
 */
package com.bridetor.henan.ui.phonetrans;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.Record;
import com.bridetor.henan.model.response.TicketListener;
import com.bridetor.henan.response.ResponseCheckPayee;
import com.bridetor.henan.ui.ActivityInnerGather;
import com.bridetor.henan.util.Common;

/**
 * Opens the saved payees, which answer with result code 13, or says there is none.
 */
class PayeeCheckCallback implements TicketListener {
	final ActivityPhoneTransfer activity;

	PayeeCheckCallback(ActivityPhoneTransfer activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseCheckPayee response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Record[] payees = response.payees;
			// A null array and an empty array are treated the same way, and nothing is opened.
			if (payees == null || payees.length == 0) {
				Common.showOkDialog(activity.activityContext, "无收款人信息");
				return;
			}
			Bundle bundle = new Bundle();
			for (int i = 0; i < payees.length; i++) {
				// Record fields are stored under keys unlike their names: name under pyeAcctNb,
				// value under pyeNm, type under pyeOthNm, and flag under pyeAcctSvcrNm.
				bundle.putString("pyeAcctNb" + i, payees[i].name);
				bundle.putString("pyeNm" + i, payees[i].value);
				bundle.putString("pyeOthNm" + i, payees[i].type);
				bundle.putString("pyeAcctSvcrNm" + i, payees[i].flag);
			}
			bundle.putInt("length", payees.length);
			Intent intent = new Intent(activity.activityContext, ActivityInnerGather.class);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 10);
		} else {
			Common.showSessionDialog(activity.activityContext, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
