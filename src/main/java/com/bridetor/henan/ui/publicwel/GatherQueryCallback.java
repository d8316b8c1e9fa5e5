/*
 * Handles the reply to ActivityPublicWelfare's gather-account query. When the reply carries the
 * success code and a non-empty list, it copies four keys of each row into the activity's parallel
 * arrays and starts ActivityPublicWelGather with them as extras. An empty list or a non-success
 * code shows a dialog instead.
 */
package com.bridetor.henan.ui.publicwel;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

import java.util.Hashtable;

class GatherQueryCallback implements LoginListener {
	final ActivityPublicWelfare welfareActivity;

	GatherQueryCallback(ActivityPublicWelfare welfareActivity) {
		this.welfareActivity = welfareActivity;
	}

	@Override
	public void onReceive(ResponseAccountList queryAcctList) {
		Common.dismissProgress();
		// Any msgProCode other than CallbackRegistry.zeroCode is treated as a failure, and the
		// dialog shows the reply's msgDesc.
		if (queryAcctList.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Common.dismissProgress();
			Intent intent = new Intent();
			Bundle extras = new Bundle();
			Hashtable[] hashTables = queryAcctList.list;

			if (hashTables != null && hashTables.length > 0) {
				// All four arrays are replaced with new ones of the list's length, so index i in
				// each comes from the same row; a row that lacks a key leaves null at that index.
				welfareActivity.accts = new String[hashTables.length];
				welfareActivity.acctTypes = new String[hashTables.length];
				welfareActivity.acctOrgs = new String[hashTables.length];
				welfareActivity.memos = new String[hashTables.length];
				for (int i = 0; i < hashTables.length; i++) {
					welfareActivity.accts[i] = (String) hashTables[i].get("rcvAcctNb");
					welfareActivity.acctTypes[i] = (String) hashTables[i].get("rcvNm");
					welfareActivity.acctOrgs[i] = (String) hashTables[i].get("rcvBrchId");
					welfareActivity.memos[i] = (String) hashTables[i].get("memo");
				}
				extras.putStringArray("accts", welfareActivity.accts);
				// The rcvNm values travel under the key "acctTypNms", which is the key
				// ActivityPublicWelGather.readExtras reads into acctTypes.
				extras.putStringArray("acctTypNms", welfareActivity.acctTypes);
				extras.putStringArray("acctOrgs", welfareActivity.acctOrgs);
				extras.putStringArray("memo", welfareActivity.memos);
				intent.putExtras(extras);
				intent.setClass(welfareActivity.context, ActivityPublicWelGather.class);
				welfareActivity.startActivityForResult(intent, 10);

			} else {
				Common.showSessionDialog(welfareActivity.context, queryAcctList.msgProCode, "提示", "没有捐款账户");
			}
		} else {
			Common.showSessionDialog(welfareActivity.context, queryAcctList.msgProCode, "提示", queryAcctList.msgDesc);
		}
	}
}
