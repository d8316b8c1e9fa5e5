/*
 * Passes ActivityInnerOuterlMenu's account list reply straight to
 * AcctListCallback.openAccountList, which does all the handling; nothing is checked or dismissed
 * here.
 */
package com.bridetor.henan.ui.inner_outer;

import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.response.ResponseAccountList2;

/**
 * An account list reply (MBS0000091) for the menu: opens the account list.
 */
class InnerOuterMenuCallback implements RechargeListener {
	final ActivityInnerOuterlMenu activity;

	InnerOuterMenuCallback(ActivityInnerOuterlMenu activity) {
		this.activity = activity;
	}

	public void onReceive(ResponseAccountList2 response) {
		AcctListCallback.openAccountList(activity, response);
	}
}
