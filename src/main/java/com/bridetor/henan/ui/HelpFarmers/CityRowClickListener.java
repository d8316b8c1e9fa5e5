/*
 * Sends the city list request, a RawRequest built from key/value pairs, and routes the reply to
 * the activity's cityListener.
 */
package com.bridetor.henan.ui.HelpFarmers;

import android.view.View;

import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.util.Common;

/**
 * The city row: fetches the cities (MBS5000110, operTyp 3); the reply goes to cityListener.
 */
class CityRowClickListener implements View.OnClickListener {
	final ActivityMerchantInquery activity;

	CityRowClickListener(ActivityMerchantInquery activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (Common.isDoubleClick()) {
			return;
		}
		// The loading dialog is shown before the request is sent. Replies such as
		// CountyListCallback dismiss it with Common.dismissProgress.
		Common.showLoadingDialogWithListeners(activity.context);
		RawRequest request = new RawRequest(new String[][] { { "serviceType", "MBS5000110" }, { "operTyp", "3" } });
		RequestManager.getInstance().sendRequest2(request, activity.cityListener);
	}
}
