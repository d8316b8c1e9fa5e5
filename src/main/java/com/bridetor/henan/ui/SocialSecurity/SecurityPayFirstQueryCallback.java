/*
 * Handles the response to the first payment step. On success it builds a label/value summary from
 * the fields already held by the payment screen, then opens the confirm screen with that summary
 * and the response's seqNb. Any other code shows a session dialog.
 */
package com.bridetor.henan.ui.SocialSecurity;

import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class SecurityPayFirstQueryCallback implements LoginListener {

	final ActivitySocilalPayFirst activity;

	SecurityPayFirstQueryCallback(ActivitySocilalPayFirst activity) {
		this.activity = activity;
	}

	public void onReceive(ResponseAccountList response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			// 跳转到缴费确认
			Bundle bundle = new Bundle();
			String[] left = { "缴费年度", "缴费身份", "缴费档次", "个人应缴费金额", "缴费账号",
					"缴费金额", "参险名称", "保险机构名称" };
			String[] right = new String[left.length];
			right[0] = activity.year;
			right[1] = activity.certNo;
			right[2] = activity.levelCode;
			// Rows 3 and 5 both show activity.amt with the 元 suffix.
			right[3] = activity.amt + "元";
			right[4] = activity.selectedAcct;
			right[5] = activity.amt + "元";
			right[6] = activity.names;
			right[7] = activity.orgNames;

			bundle.putStringArray("left", left);
			bundle.putStringArray("right", right);
			// seqNb is the only value taken from the response; every other value comes from the
			// payment screen.
			bundle.putString("seqNb", (String) response.payload.get("seqNb"));
			activity.startActivityWithBundle(activity.context,
					ActivitySocilalPayFirstConfirm.class, bundle);
		} else {
			Common.showSessionDialog(activity.context, response.msgProCode,
					"提示", response.msgDesc);
		}
	}
}
