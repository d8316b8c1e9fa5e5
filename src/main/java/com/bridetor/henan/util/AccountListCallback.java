/*
 * Handles an account-list reply by flattening each account into indexed bundle keys and opening
 * the screen chosen by NavigationHelper.targetClass for a result with request code 10. A
 * non-success code is handed, with its message, to Common.showSessionDialog instead.
 * NavigationHelper.context is cast for startActivityForResult, so it must be an Activity.
 */
package com.bridetor.henan.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.ServerRequest;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.response.ResponseAccountList2;
import com.bridetor.henan.ui.ActivityAccountInquiry;
import com.bridetor.henan.ui.ActivityAccountManage;
import com.bridetor.henan.ui.ActivityInnerSearch;
import com.bridetor.henan.ui.inner_outer.ActivityFinancialCurrentEntire;
import com.bridetor.henan.ui.inner_outer.ActivityInnerouterAccountList;

class AccountListCallback implements RechargeListener {

	final NavigationHelper host;
	
	AccountListCallback(NavigationHelper host) {
		this.host = host;
	}
	
	@Override
	public void onReceive(ResponseAccountList2 response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			ServerRequest[] accounts = response.accounts;
			// With a null account array the bundle carries no "length" or "flag_transfer" entries,
			// so the next screen gets an empty bundle.
			if (accounts != null) {
				for (int i = 0; i < accounts.length; i++) {
					// Keys are suffixed with the array index: two accounts give acct0 and acct1
					// with length 2, so a reader loops from 0 to length.
					bundle.putString("acct" + i, accounts[i].acct);
					bundle.putString("acctTypNm" + i, accounts[i].acctTypeName);
					bundle.putString("acctStat" + i, accounts[i].acctStatus);
					bundle.putString("openBrchNm" + i, accounts[i].openBranchName);
					bundle.putString("acctTyp" + i, accounts[i].acctType);
				}
				bundle.putInt("length", accounts.length);
				bundle.putInt("flag_transfer", NavigationHelper.flagTransfer);
			}
			intent.putExtras(bundle);
			if (NavigationHelper.targetClass == ActivityAccountInquiry.class) {
				intent.setClass(NavigationHelper.context, ActivityAccountInquiry.class);
			} else if (NavigationHelper.targetClass == ActivityInnerSearch.class) {
				intent.setClass(NavigationHelper.context, ActivityInnerSearch.class);
			} else if (NavigationHelper.targetClass == ActivityAccountManage.class) {
				intent.setClass(NavigationHelper.context, ActivityAccountManage.class);
			} else if (NavigationHelper.targetClass == ActivityFinancialCurrentEntire.class) {
				intent.setClass(NavigationHelper.context, ActivityInnerouterAccountList.class);
			}
			((Activity) NavigationHelper.context).startActivityForResult(intent, 10);
		} else {
			Common.showSessionDialog(NavigationHelper.context, response.msgProCode, "提示", response.msgDesc);
		}
	}

}
