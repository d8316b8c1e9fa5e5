/*
 * Handles a sub-account reply. On success it writes the parent account number from
 * NavigationHelper.balAcct and eight indexed fields per sub-account, then opens ActivityChildMsg
 * for a result with request code 10. Otherwise it shows a session dialog with the server's code
 * and message.
 */
package com.bridetor.henan.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.AccountInfo;
import com.bridetor.henan.model.response.PaymentListener;
import com.bridetor.henan.response.ResponseSubAccount;
import com.bridetor.henan.ui.ActivityChildMsg;

class ChildAccountCallback implements PaymentListener {
	
	final NavigationHelper host;
	
	ChildAccountCallback(NavigationHelper host) {
		this.host = host;
	}
	
	@Override
	public void onReceive(ResponseSubAccount response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Intent intent = new Intent();
			AccountInfo[] infos = response.accounts;
			Common.logDebug("infos" + infos.length);
			Bundle bundle = new Bundle();
			bundle.putString("balAcct", NavigationHelper.balAcct);

			// For three sub-accounts the keys run acctKind0 to acctKind2, bal0 to bal2 and so on,
			// and "length" is 3.
			for (int i = 0; i < infos.length; i++) {
				bundle.putString("acctKind" + i, infos[i].acctType);
				bundle.putString("openDt" + i, infos[i].openDate);
				bundle.putString("dueDt" + i, infos[i].dueDate);
				bundle.putString("bal" + i, infos[i].balance);
				bundle.putString("sonAccountNumber" + i, infos[i].subAccount);
				bundle.putString("acctStt" + i, infos[i].acctStatus);
				bundle.putString("avlBal" + i, infos[i].availableBalance);
				bundle.putString("acctRate" + i, infos[i].interestRate);
			}
			bundle.putInt("length", infos.length);
			// Only ActivityChildMsg is ever set as the target, and context is cast to Activity
			// below, so it must be one.
			if (NavigationHelper.targetClass == ActivityChildMsg.class) {
				intent.setClass(NavigationHelper.context, ActivityChildMsg.class);
			}
			intent.putExtras(bundle);
			((Activity) NavigationHelper.context).startActivityForResult(intent, 10);
		} else {
			Common.showSessionDialog(NavigationHelper.context, response.msgProCode, "提示", response.msgDesc);
		}
	}

}
