/*
 * Handles the account list reply for a sign menu query. On the zero code, it flattens each account
 * into indexed bundle keys, adds the count and the menu's requestId, and opens ActivityInnerSearch
 * for a result. A null account array shows a "no accounts" dialog instead, and non-zero codes go
 * to the session dialog.
 */
package com.bridetor.henan.ui.BussinessSign;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.model.ServerRequest;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.response.ResponseAccountList2;
import com.bridetor.henan.ui.ActivityInnerSearch;
import com.bridetor.henan.util.Common;

class MenuQueryCallback implements RechargeListener{

	final ActivityBussinessSignMenu menu;
	
	MenuQueryCallback(ActivityBussinessSignMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onReceive(ResponseAccountList2 responseAccountList) {
		Common.dismissProgress();
        if (responseAccountList.msgProCode.equals(CallbackRegistry.zeroCode)) {
        	Intent intent = new Intent();
			Bundle bundle = new Bundle();
			ServerRequest[] accounts = responseAccountList.accounts;
			if (accounts != null) {
				// Keys are suffixed with the index, so two accounts yield acct0, acct1,
				// acctTypNm0, acctTypNm1 and so on, read back using "length".
				for (int i = 0; i < accounts.length; i++) {
					bundle.putString("acct" + i, accounts[i].acct);
					bundle.putString("acctTypNm" + i, accounts[i].acctTypeName);
					bundle.putString("acctStat" + i, accounts[i].acctStatus);
					bundle.putString("openBrchNm" + i, accounts[i].openBranchName);
					bundle.putString("acctTyp" + i, accounts[i].acctType);
				}
				// length is the number of accounts; an empty, non-null array stores 0 and still
				// opens the search screen.
				bundle.putInt("length", accounts.length);
				bundle.putInt("flag_transfer", this.menu.requestId);
				intent.putExtras(bundle);
				intent.setClass(this.menu.context, ActivityInnerSearch.class);
				// The result comes back to the menu activity with request code 10.
				this.menu.startActivityForResult(intent, 10);
			} else {
				Common.showOkDialog(this.menu.context, "无账户");
			}
        } else {
            Common.showSessionDialog(this.menu.context,
            		responseAccountList.msgProCode, "提示", responseAccountList.msgDesc);
        }
	}
	
}
