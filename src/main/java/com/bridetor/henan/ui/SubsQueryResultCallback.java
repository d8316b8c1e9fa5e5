/*
 * Handles a share-account query started from the login screen. On success it reads the page total,
 * maps that many list entries to string arrays through SubsQueryFieldMapper, and opens
 * SubsQueryAccountList for a result with request code 10. A count of zero shows 无股金账号 and opens
 * nothing.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.ui.SubsQuery.SubsQueryAccountList;
import com.bridetor.henan.ui.SubsQuery.SubsQueryFieldMapper;
import com.bridetor.henan.util.Common;

class SubsQueryResultCallback implements LoginListener {
	final ActivityLogin activity;

	SubsQueryResultCallback(ActivityLogin loginActivity) {
		this.activity = loginActivity;
	}

	@Override
	public void onReceive(ResponseAccountList response) {
		Common.dismissProgress();	
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Bundle bundle = new Bundle();
			// turnPageTotalQnt arrives as a string and is parsed to int. The loop indexes
			// response.list up to that count, so the list must hold at least that many entries.
			int count = Integer.parseInt((String) response.payload.get("turnPageTotalQnt"));
			bundle.putInt("turnPageTotalQnt", count);
			if (count == 0) {
				Common.showSessionDialog(this.activity.appContext,
						response.msgProCode, "提示", "无股金账号");
				return;
			}
			for (int i = 0; i < count; i++) {
				String[] accountFields = SubsQueryFieldMapper.getInstance()
						.toAccountArrayFromTable(response.list[i]);
				bundle.putStringArray("right" + i, accountFields);
			}
			Intent intent = new Intent(this.activity.appContext,
					SubsQueryAccountList.class);
			intent.putExtras(bundle);
			this.activity.startActivityForResult(intent, 10);
		} else {
			Common.showSessionDialog(this.activity.appContext,
					response.msgProCode, "提示",
					response.msgDesc);
		}
	}
}
