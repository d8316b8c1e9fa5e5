/*
 * Handles a payee-check reply by copying each payee record into indexed bundle keys. It then opens
 * GatherInnerList when that is NavigationHelper.targetClass, or GatherOuterList for any other
 * target, and finishes the current Activity so the list replaces it. A failure code shows a
 * session dialog with the server's code and message.
 */
package com.bridetor.henan.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.Record;
import com.bridetor.henan.model.response.TicketListener;
import com.bridetor.henan.response.ResponseCheckPayee;
import com.bridetor.henan.ui.GatherInnerList;
import com.bridetor.henan.ui.GatherOuterList;

class GatherListCallback implements TicketListener {

	final NavigationHelper host;
	
	GatherListCallback(NavigationHelper host) {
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
					// The keys take the Record fields name, value, type and flag in that order;
					// payee 0, for example, yields pyeAcctNb0 from name.
					bundle.putString("pyeAcctNb" + i, payees[i].name);
					bundle.putString("pyeNm" + i, payees[i].value);
					bundle.putString("pyeOthNm" + i, payees[i].type);
					bundle.putString("pyeAcctSvcrNm" + i, payees[i].flag);
				}
				bundle.putInt("length", payees.length);
			} else {
				// After this dialog the method still goes on to start the list screen, with a
				// bundle that has no "length".
				Common.showOkDialog(NavigationHelper.context, "无收款人信息");
			}
			intent.putExtras(bundle);
			if (NavigationHelper.targetClass == GatherInnerList.class) {
				intent.setClass(NavigationHelper.context, GatherInnerList.class);
			} else {
				intent.setClass(NavigationHelper.context, GatherOuterList.class);
			}
			NavigationHelper.context.startActivity(intent);
			((Activity) NavigationHelper.context).finish();
		} else {
			Common.showSessionDialog(NavigationHelper.context, response.msgProCode, "提示", response.msgDesc);
		}
	}

}
