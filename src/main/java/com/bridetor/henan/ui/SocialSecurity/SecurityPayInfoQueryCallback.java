/*
 * Turns an account list response into a Bundle for ActivityInnerSearch and starts that screen for
 * a result; on a failure code it shows a session dialog instead.
 */
package com.bridetor.henan.ui.SocialSecurity;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.ServerRequest;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.response.ResponseAccountList2;
import com.bridetor.henan.ui.ActivityInnerSearch;
import com.bridetor.henan.util.Common;

/**
 * 查询账户回调接口
 * 
 * 
 */
class SecurityPayInfoQueryCallback implements RechargeListener {

	final ActivitySecurityPayInfoQuery activity;

	SecurityPayInfoQueryCallback(ActivitySecurityPayInfoQuery activity) {
		this.activity = activity;
	}

	public void onReceive(ResponseAccountList2 response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Intent intentt = new Intent();
			Bundle bundle = new Bundle();
			ServerRequest[] accountEntities = response.accounts;
			// A null account array still opens the screen, but the Bundle then has no per-account
			// keys and no length key.
			if (accountEntities != null) {

				for (int i = 0; i < accountEntities.length; i++) {
					// Each account is flattened into keys with its index appended, e.g. the second
					// account writes acct1, acctTypNm1, acctStat1, openBrchNm1 and acctTyp1;
					// length tells the reader how many indexes exist.
					bundle.putString("acct" + i, accountEntities[i].acct);
					bundle.putString("acctTypNm" + i,
							accountEntities[i].acctTypeName);
					bundle.putString("acctStat" + i, accountEntities[i].acctStatus);
					bundle.putString("openBrchNm" + i,
							accountEntities[i].openBranchName);
					bundle.putString("acctTyp" + i, accountEntities[i].acctType);
				}
				bundle.putInt("length", accountEntities.length);
			}
			bundle.putInt("flag_transfer", 3);
			intentt.putExtras(bundle);
			intentt.setClass(activity.context, ActivityInnerSearch.class);
			// Request code 10 tags the result that this screen returns.
			activity.startActivityForResult(intentt, 10);
		} else {
			Common.showSessionDialog(activity.context, response.msgProCode,
					"提示", response.msgDesc);
		}
	}
}
