/*
 * Handles the reply to the account list request sent by BaseFragment.requestData. It first closes
 * the progress dialog. On the success code it packs every returned account into a Bundle and
 * passes an Intent aimed at ActivityInnerSearch to the fragment's a method with 10. Any other code
 * shows the server's message in a session dialog.
 */
package com.bridetor.henan.ui.snatch;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.ServerRequest;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.response.ResponseAccountList2;
import com.bridetor.henan.ui.ActivityInnerSearch;
import com.bridetor.henan.util.Common;

class AccountSearchCallback implements RechargeListener {

	final BaseFragment fragment;

	AccountSearchCallback(BaseFragment context) {
		fragment = context;
	}

	@Override
	public void onReceive(ResponseAccountList2 response) {
		Common.dismissProgress();

		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			ServerRequest[] accts = response.accounts;
			if (accts != null) {
				// Keys carry the index, so two accounts give acct0 and acct1, acctTypNm0 and
				// acctTypNm1 and so on, plus length 2; a null array writes no keys and no length.
				for (int i = 0; i < accts.length; i++) {
					bundle.putString("acct" + i, accts[i].acct);
					bundle.putString("acctTypNm" + i, accts[i].acctTypeName);
					bundle.putString("acctStat" + i, accts[i].acctStatus);
					bundle.putString("openBrchNm" + i, accts[i].openBranchName);
					bundle.putString("acctTyp" + i, accts[i].acctType);
				}
				bundle.putInt("length", accts.length);
			}
			bundle.putInt("flag_transfer", -1);
			intent.putExtras(bundle);
			intent.setClass(fragment.context, ActivityInnerSearch.class);
			fragment.a(intent, 10);

		} else {
			Common.showSessionDialog(fragment.context,response.msgProCode, "提示", response.msgDesc);

		}

	}

}
