/*
 * Handles the booking-query reply for ActivityWithdrawQueryFirst. On success it copies each
 * record's fields into parallel string arrays and opens ActivityWithdrawQueryList with them for a
 * result. An error code or an empty list ends in a dialog instead.
 */
package com.bridetor.henan.ui.Appointment;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

import java.util.Hashtable;

/**
 * The bookings of the account (MBS3000250): listed by ActivityWithdrawQueryList.
 */
class QueryResultListener implements LoginListener {
	final ActivityWithdrawQueryFirst activity;

	QueryResultListener(ActivityWithdrawQueryFirst activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseAccountList response) {
		Common.dismissProgress();
		if (!response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
			return;
		}
		Hashtable[] records = response.list;
		// A null or empty list gets its own message, so the list screen is never opened with zero
		// rows.
		if (records == null || records.length == 0) {
			Common.showErrorDialog(activity.context, "提示", "该账户没有预约取款记录");
			return;
		}
		// The five arrays share one index: for three records, index 2 of each array describes the
		// third record.
		String[] amounts = new String[records.length];
		String[] residIds = new String[records.length];
		String[] fees = new String[records.length];
		String[] statuses = new String[records.length];
		String[] memos = new String[records.length];
		for (int i = 0; i < records.length; i++) {
			amounts[i] = (String) records[i].get("tranAmt");
			residIds[i] = (String) records[i].get("resid");
			// The fee array is filled from the record's expr key.
			fees[i] = (String) records[i].get("expr");
			statuses[i] = (String) records[i].get("stt");
			memos[i] = (String) records[i].get("memo");
		}
		Bundle bundle = new Bundle();
		bundle.putInt("length", records.length);
		bundle.putStringArray("tranAmt", amounts);
		bundle.putStringArray("resid", residIds);
		bundle.putStringArray("expr", fees);
		bundle.putStringArray("stt", statuses);
		bundle.putStringArray("memo", memos);
		Intent intent = new Intent(activity.context, ActivityWithdrawQueryList.class);
		intent.putExtras(bundle);
		// Request code 2 separates this result from the account picker, which is started with 1.
		activity.startActivityForResult(intent, 2);
	}
}
