/*
 * Turns a balance-inquiry reply into navigation. After the progress indicator is dismissed, a
 * success code copies the account's branch, balance, type, dates, currency, status and period into
 * a bundle and opens the detail screen; any other code shows the server's message in an OK dialog.
 * The shared static context, target class and account number are read from NavigationHelper, so
 * they must be set before the reply arrives.
 */
package com.bridetor.henan.util;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.ProductListener;
import com.bridetor.henan.response.ResponseBalance;
import com.bridetor.henan.ui.ActivityAccountDetail;

class AccountDetailCallback implements ProductListener {
	
	final NavigationHelper host;
	
	AccountDetailCallback(NavigationHelper host) {
		this.host = host;
	}
	
	@Override
	public void onReceive(ResponseBalance response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			// The account number comes from the shared static field, not from the reply.
			bundle.putString("balAcct", NavigationHelper.balAcct);
			bundle.putString("openBrchNm", response.openBranch);
			bundle.putString("bal", response.balance);
			bundle.putString("saveCls", response.accountType);
			bundle.putString("openDt", response.openDate);
			bundle.putString("currencyTyp", response.currencyType);
			bundle.putString("acctSt", response.accountStatus);
			bundle.putString("savePeriod", response.savePeriod);

			intent.putExtras(bundle);
			if (NavigationHelper.targetClass == ActivityAccountDetail.class) {
				intent.setClass(NavigationHelper.context, ActivityAccountDetail.class);
			}
			NavigationHelper.context.startActivity(intent);
		} else {
			Common.showOkDialog(NavigationHelper.context, response.msgDesc);
		}
	}

}
