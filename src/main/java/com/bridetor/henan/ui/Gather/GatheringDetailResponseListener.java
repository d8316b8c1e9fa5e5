/*
 * Handles the detail reply for ActivityGatheringQueryDetail. On success it fills dateText,
 * amountText and values before calling initList and then showResult, so both calls can rely on
 * those fields.
 */
package com.bridetor.henan.ui.Gather;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

/**
 * Handles the collection detail reply (MBS9600180): the date, total and share of the collection,
 * then one row per payer.
 */
class GatheringDetailResponseListener implements LoginListener {

	final ActivityGatheringQueryDetail activity;

	GatheringDetailResponseListener(final ActivityGatheringQueryDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(final ResponseAccountList response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			activity.dateText = Common.toDashDate((String) response.payload.get("rcvSubDt"));
			activity.amountText = (String) response.payload.get("rcvTotalAmt") + "元";
			// values holds date, total and share in that order. A total of 300, for example, is
			// stored as 300元.
			activity.values = new String[] { activity.dateText, activity.amountText,
					(String) response.payload.get("aveAmt") + "元" };
			activity.initList();
			activity.showResult(response);
		} else {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
		}
	}

}
