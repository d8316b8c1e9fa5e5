/*
 * Handles one page of the give-info query. On the success code it appends the returned rows to the
 * activity's items, redraws the list and hides the load-more button when the row count reaches the
 * server's total. An empty page shows a dialog that closes the screen. Any other code takes 10 off
 * pageStart and shows a session dialog.
 */
package com.bridetor.henan.ui.SocialSecurity;

import android.view.View;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

/**
 * 查询回调接口
 * 
 * 
 */
class SecurityGiveInfoQueryCallback implements LoginListener {

	final ActivitySecurityGiveInfoQueryList activity;

	SecurityGiveInfoQueryCallback(
			ActivitySecurityGiveInfoQueryList activity) {
		this.activity = activity;
	}

	public void onReceive(ResponseAccountList response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			String total = (String) response.payload.get("turnPageTotalQnt");
			// 列表非空才做处理
			if (response.list != null && response.list.length > 0) {
				for (int i = 0; i < response.list.length; i++) {
					activity.items.add(response.list[i]);
				}
				// 显示列表
				activity.initListView();
				// Load-more hides when the loaded count equals turnPageTotalQnt, e.g. 35 rows
				// after pages of 10, 10, 10 and 5 with a total of "35".
				if (activity.items.size() == Integer.parseInt(total)) {
					activity.moreButton.setVisibility(View.GONE);
				}
			} else {
				Common.showConfirmDialog(activity.context, response.msgDesc,
						new SecurityGiveInfoQueryErrorCallback(this));
			}
		} else {
			// The page was not added, so the next load-more asks for it again.
			activity.pageStart -= 10;
			Common.showSessionDialog(activity.context, response.msgProCode,
					"提示", response.msgDesc);
		}
	}

}
