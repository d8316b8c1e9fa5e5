/*
 * Requests the counties of activity.selectedCityId and routes the reply to countyListener. Nothing
 * is sent until a city has been chosen.
 */
package com.bridetor.henan.ui.HelpFarmers;

import android.view.View;

import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.util.Common;

/**
 * The county row: fetches the counties of the chosen city (MBS5000110, operTyp 4); the reply goes
 * to countyListener.
 */
class CountyRowClickListener implements View.OnClickListener {
	final ActivityMerchantInquery activity;

	CountyRowClickListener(ActivityMerchantInquery activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (Common.isDoubleClick()) {
			return;
		}
		// selectedCityId is set only once a city has been picked, so this check enforces choosing
		// a city before a county.
		if (Common.isEmpty(activity.selectedCityId)) {
			Common.showErrorDialog(activity.context, "提示", "请先选择市");
			return;
		}
		Common.showLoadingDialogWithListeners(activity.context);
		// The chosen city's id is sent as cityId, next to the operTyp that marks a county query.
		RawRequest request = new RawRequest(new String[][] { { "serviceType", "MBS5000110" }, { "operTyp", "4" },
				{ "cityId", activity.selectedCityId } });
		RequestManager.getInstance().sendRequest2(request, activity.countyListener);
	}
}
