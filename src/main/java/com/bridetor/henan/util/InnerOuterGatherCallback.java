/*
 * Copies payees into a bundle the same way as GatherListCallback, with three differences. The
 * screen is chosen by NavigationHelper.gatherMode instead of targetClass, the current Activity is
 * left open, and an empty list shows the server's own message rather than fixed text.
 */
package com.bridetor.henan.util;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.Record;
import com.bridetor.henan.model.response.TicketListener;
import com.bridetor.henan.response.ResponseCheckPayee;
import com.bridetor.henan.ui.ActivityInnerGather;
import com.bridetor.henan.ui.ActivityOuterGather;

class InnerOuterGatherCallback implements TicketListener {

	final NavigationHelper host;
	
	InnerOuterGatherCallback(NavigationHelper host) {
		this.host = host;
	}
	
	@Override
	public void onReceive(ResponseCheckPayee response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Intent intent = new Intent();

			Bundle bundle = new Bundle();

			Record[] payees = response.payees;
			if (payees != null && payees.length != 0) {
				Common.logDebug("payees = " + payees.length);
				for (int i = 0; i < payees.length; i++) {
					bundle.putString("pyeAcctNb" + i, payees[i].name);
					bundle.putString("pyeNm" + i, payees[i].value);
					bundle.putString("pyeOthNm" + i, payees[i].type);
					bundle.putString("pyeAcctSvcrNm" + i, payees[i].flag);
				}
				bundle.putInt("length", payees.length);
			} else {
				Common.showOkDialog(NavigationHelper.context, response.msgDesc);
			}
			intent.putExtras(bundle);

			// 0: inner gather, 2: outer gather
			if (NavigationHelper.gatherMode == 0) {
				intent.setClass(NavigationHelper.context, ActivityInnerGather.class);
			} else if (NavigationHelper.gatherMode == 2) {
				intent.setClass(NavigationHelper.context, ActivityOuterGather.class);
			}
			// Plain startActivity is used, so context need not be an Activity here.
			NavigationHelper.context.startActivity(intent);
		} else {
			Common.showSessionDialog(NavigationHelper.context, response.msgProCode, "提示", response.msgDesc);
		}
	}

}
