/*
 * Starts the account list fetch for the loss flow. After the double-tap guard it shows a loading
 * dialog and sends an AccountListRequest whose reply goes to activity.menuCallback.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.AccountListRequest;
import com.bridetor.henan.util.Common;

/**
 * 账户挂失: fetches the account list; menuCallback opens the loss list with it.
 */
class LossClickListener implements View.OnClickListener {

	final ActivityAccountManageFirst activity;

	LossClickListener(ActivityAccountManageFirst activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			Common.showLoadingDialogWithListeners(activity.context9);
			AccountListRequest request = new AccountListRequest();
			request.filter = "false";
			RequestManager.getInstance().sendRequest(request, activity.menuCallback);
		}
	}
}
