/*
 * Handles the reply to the number list query by first dismissing the progress indicator. On the
 * success code it replaces activity.numberList with the returned rows and refreshes the view. Any
 * other code goes to the session dialog with the server message.
 */
package com.bridetor.henan.ui.payment;

import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.util.Common;

class ManageListQueryCallback implements LoginListener {
	
	final ActivityPayNumberManageList activity;
	
	ManageListQueryCallback(ActivityPayNumberManageList activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseAccountList response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			// Clearing first means each reply replaces the rows, so a later page is not appended
			// to the one shown before.
			activity.numberList.clear();
			if (response.list != null && response.list.length > 0) {
				for (int index = 0; index < response.list.length; index++) {
					activity.numberList.add(response.list[index]);
				}
				// refreshList runs once the rows are added, and returning skips the empty-list
				// handling below.
				activity.refreshList();
				return;
			}
			activity.refreshList();
			// 如果号码列表为空，且是添加号码时，在确认完成后返回上一级界面
			if (activity.canAdd) {
				Common.showConfirmDialog(activity.context,
						response.msgDesc, new ManageListFinishCallback(this));
			}
		} else {
			Common.showSessionDialog(activity.context, response.msgProCode,
					"提示", response.msgDesc);
		}
	}

}
