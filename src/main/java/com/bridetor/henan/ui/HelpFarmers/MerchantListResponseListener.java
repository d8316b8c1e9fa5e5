/*
 * Turns a successful merchant list reply into result data for ActivityMerchantDel. Each record's
 * city, county, address, contact, name and node go into one Bundle under keys suffixed with the
 * record's index, together with a "length" count. The activity then returns result code 1 and
 * finishes. On any other code the activity stays open and a session dialog shows the server's
 * message.
 */
package com.bridetor.henan.ui.HelpFarmers;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

import java.util.Hashtable;

class MerchantListResponseListener implements LoginListener {
	final ActivityMerchantDel activity;
	MerchantListResponseListener(ActivityMerchantDel activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseAccountList response) {
		Common.dismissProgress();
		System.out.println("responseTransationDetails" + response);
		String resultMsg = response.msgProCode;
		if (resultMsg.equals(CallbackRegistry.zeroCode)) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();

			Hashtable[] records = response.list;
			// A null or empty list still produces a result, with length 0; only a non-success code
			// skips setResult and finish.
			if (records != null && records.length > 0) {
				bundle.putInt("length", records.length);
				// Example: two records give length 2 and keys cityId0, merName0, cityId1, merName1
				// and so on. Each value is cast to String, so a value of another type throws
				// ClassCastException.
				for (int i = 0; i < records.length; i++) {
					bundle.putString("cityId" + i, (String) records[i].get("cityId"));
					bundle.putString("countyId" + i, (String) records[i].get("countyId"));
					bundle.putString("address" + i, (String) records[i].get("address"));
					bundle.putString("contact" + i, (String) records[i].get("contact"));
					bundle.putString("merName" + i, (String) records[i].get("merName"));
					bundle.putString("merNode" + i, (String) records[i].get("merNode"));
				}
			} else {
				bundle.putInt("length", 0);
			}
			intent.putExtras(bundle);
			activity.setResult(1, intent);

			activity.finish();
			return;
		}
		Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
		return;
	}
}
