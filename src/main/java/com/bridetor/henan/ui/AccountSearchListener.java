/*
 * Handles the account-list reply for the transfer search screen. Progress is dismissed first. On
 * the success code, every returned account goes into a bundle and ActivityInnerSearch is opened
 * for a result. Any other code shows the server's code and description in a session dialog.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.ServerRequest;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.response.ResponseAccountList2;
import com.bridetor.henan.util.Common;

class AccountSearchListener implements RechargeListener {
	final DealTransferSearch owner;

	AccountSearchListener(DealTransferSearch owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(ResponseAccountList2 result) {
		Common.dismissProgress();
		String msgProCode = result.msgProCode;
		// Success means the code equals CallbackRegistry.zeroCode; msgProCode must be non-null or
		// equals throws.
		if (msgProCode.equals(CallbackRegistry.zeroCode)) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			ServerRequest[] accounts = result.accounts;
			if (null != accounts) {
				for (int i = 0; i < accounts.length; i++) {
					// The position is appended to each key, so the first account is read back as
					// "acct0", "acctTypNm0" and so on.
					bundle.putString("acct" + i, accounts[i].acct);
					bundle.putString("acctTypNm" + i, accounts[i].acctTypeName);
					bundle.putString("acctStat" + i, accounts[i].acctStatus);
					bundle.putString("openBrchNm" + i, accounts[i].openBranchName);
					bundle.putString("acctTyp" + i, accounts[i].acctType);
				}
				// "length" is written only when accounts is non-null, so a reader must handle it
				// being absent.
				bundle.putInt("length", accounts.length);
			}
			bundle.putInt("flag_transfer", 3);

			intent.putExtras(bundle);
			intent.setClass(owner.context, ActivityInnerSearch.class);
			// Request code 10 identifies this launch when the result comes back to the owner.
			owner.startActivityForResult(intent, 10);
		} else {

			Common.showSessionDialog(owner.context, result.msgProCode, "提示",
					result.msgDesc);
		}
	}
}
