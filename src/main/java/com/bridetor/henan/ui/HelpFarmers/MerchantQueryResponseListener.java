/*
 * Handles the reply to a lookup of a single withdrawal point. On the success code, an empty or
 * null list shows a not-found dialog. Otherwise the first record's number, name and contact person
 * appear in a titled dialog, and its confirm callback, MerchantSelectListener, receives this
 * listener and the whole response. Any other code shows the server's description.
 */
package com.bridetor.henan.ui.HelpFarmers;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class MerchantQueryResponseListener implements LoginListener {
	final ActivityHelpMerchantqueryConfirm activity;
	MerchantQueryResponseListener(ActivityHelpMerchantqueryConfirm activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseAccountList response) {
		Common.dismissProgress();
		String resultMsg = response.msgProCode;
		if (resultMsg.equals(CallbackRegistry.zeroCode)) {
			if (response.list == null || response.list.length == 0) {
				Common.showSessionDialog(activity.context, response.msgProCode, "提示", "此取款点不存在");
			} else {
				// Only the first record is shown, even if the list holds more than one.
				String msg = "取款点编号：" + (String) response.list[0].get("merNode") + "\n\n取款点名称:" + (String) response.list[0].get("merName") + "\n\n负责人姓名:"
						+ (String) response.list[0].get("contact");
				Common.showDialogWithTitle("你查询的取款点结果为", activity.context, msg, new MerchantSelectListener(this, response));
			}
		} else {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
		}
		return;
	}
}
