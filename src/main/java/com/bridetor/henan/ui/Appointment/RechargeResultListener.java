/*
 * Handles the account-list reply for ActivityWithdrawFirst by delegating to
 * QueryRechargeResultListener.openAccountPicker. Both withdrawal screens therefore open the picker
 * with identical extras and request code 1.
 */
package com.bridetor.henan.ui.Appointment;

import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.response.ResponseAccountList2;

/**
 * The account list reply: opens the account picker, which answers with result 1333.
 */
class RechargeResultListener implements RechargeListener {
	final ActivityWithdrawFirst activity;

	RechargeResultListener(ActivityWithdrawFirst activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseAccountList2 response) {
		QueryRechargeResultListener.openAccountPicker(activity, activity.context, response);
	}
}
