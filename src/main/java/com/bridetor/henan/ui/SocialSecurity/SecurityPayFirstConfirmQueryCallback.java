/*
 * Handles the result of a payment submission, with three outcomes. Success opens
 * ActivityDetailsListOK with a label/value summary. Code "401" shows a session dialog. Any other
 * code shows a dialog whose confirm closes the confirm screen. The progress indicator is dismissed
 * first in every case.
 */
package com.bridetor.henan.ui.SocialSecurity;

import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.ui.ActivityDetailsListOK;
import com.bridetor.henan.util.Common;

/**
 * 缴费结果回调
 * 
 */
class SecurityPayFirstConfirmQueryCallback implements LoginListener {

	final ActivitySocilalPayFirstConfirm activity;

	SecurityPayFirstConfirmQueryCallback(ActivitySocilalPayFirstConfirm activity) {
		this.activity = activity;
	}

	public void onReceive(ResponseAccountList response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {

			Bundle bundle = new Bundle();
			bundle.putString("title", "社保业务");

			// Labels in left pair by index with values in right, so both arrays must keep the same
			// order and length.
			String[] left = { "缴费账号", "姓名", "缴费金额", "缴费年度" };

			String[] right = new String[left.length];
			// The account value is taken from index 4 of the confirm screen's rightItems, not from
			// the response.
			right[0] = activity.rightItems[4];
			right[1] = (String) response.payload.get("name");
			right[2] = (String) response.payload.get("amt") + "元 ";
			right[3] = (String) response.payload.get("year");

			bundle.putStringArray("left", left);
			bundle.putStringArray("right", right);
			bundle.putBoolean("isok", true);
			bundle.putBoolean("isbutton", false);
			bundle.putInt("isbian", 10);

			activity.startActivityWithBundle(activity.context,
					ActivityDetailsListOK.class, bundle);
		} else if (response.msgProCode.equals("401")) {
			Common.showSessionDialog(activity.context, response.msgProCode,
					"提示", response.msgDesc);
		} else {
			Common.showConfirmDialog(activity.context, response.msgDesc,
					new SecurityPayFirstConfirmErrorCallback(this));
		}
	}
}
