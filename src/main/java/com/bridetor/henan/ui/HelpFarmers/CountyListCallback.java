/*
 * Turns a successful county reply into two parallel String arrays and opens
 * ActivityProvinceInquery with them. A failure code, or a null or empty list, shows a dialog and
 * opens nothing.
 */
package com.bridetor.henan.ui.HelpFarmers;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

import java.util.Hashtable;

/**
 * 县查询回调函数: the counties go to ActivityProvinceInquery, whose choice comes back under
 * request code 1.
 */
class CountyListCallback implements LoginListener {
	final ActivityMerchantInquery activity;

	CountyListCallback(ActivityMerchantInquery activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseAccountList r) {
		Common.dismissProgress();
		// On failure the spinner is already gone, so the error dialog is the only feedback.
		if (!r.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Common.showSessionDialog(activity.context, r.msgProCode, "提示", r.msgDesc);
			return;
		}
		Hashtable[] result = r.list;
		if (result == null || result.length == 0) {
			// An empty list still has a zero code, which is passed on as the dialog's code
			// together with a fixed message.
			Common.showSessionDialog(activity.context, r.msgProCode, "提示", "没有查询到县");
			return;
		}
		String[] names = new String[result.length];
		String[] ids = new String[result.length];
		// names[i] and ids[i] come from the same record, so the picker can map a chosen name back
		// to its id by index. For example, record 2 fills names[2] and ids[2].
		for (int i = 0; i < result.length; i++) {
			names[i] = (String) result[i].get("name");
			ids[i] = (String) result[i].get("id");
		}
		Bundle b = new Bundle();
		b.putStringArray("name", names);
		b.putStringArray("id", ids);
		Intent intent = new Intent(activity.context, ActivityProvinceInquery.class);
		intent.putExtras(b);
		activity.startActivityForResult(intent, 1);
	}
}
