/*
 * Packs the reloaded common-point list into a Bundle with an index on each key, sets it as result
 * code 1 and closes ActivityNewMerchant. A failure code keeps the screen open and shows the
 * session dialog.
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
 * The common points (MBS5000110, operTyp 2) after an add: handed back with result 1, as
 * MerchantListResponseListener does for ActivityMerchantDel.
 */
class NewMerchantDeleteListener implements LoginListener {
	final ActivityNewMerchant activity;

	NewMerchantDeleteListener(ActivityNewMerchant activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseAccountList response) {
		Common.dismissProgress();
		if (!response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
			return;
		}
		Bundle bundle = new Bundle();
		Hashtable[] records = response.list;
		// A null list counts as zero records, so length is always present and the loop is skipped.
		int length = records == null ? 0 : records.length;
		bundle.putInt("length", length);
		// Six fields per record, each key with its index as a suffix. For example, two records
		// give cityId0 … merNode0, cityId1 … merNode1, and length 2.
		for (int i = 0; i < length; i++) {
			bundle.putString("cityId" + i, (String) records[i].get("cityId"));
			bundle.putString("countyId" + i, (String) records[i].get("countyId"));
			bundle.putString("address" + i, (String) records[i].get("address"));
			bundle.putString("contact" + i, (String) records[i].get("contact"));
			bundle.putString("merName" + i, (String) records[i].get("merName"));
			bundle.putString("merNode" + i, (String) records[i].get("merNode"));
		}
		Intent intent = new Intent();
		intent.putExtras(bundle);
		// The result must be set before finish() so the caller's onActivityResult receives code 1
		// with these extras.
		activity.setResult(1, intent);
		activity.finish();
	}
}
