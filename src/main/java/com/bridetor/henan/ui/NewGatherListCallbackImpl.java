/*
 * Handles the payee list reply. On success it packs the returned Record array into indexed keys,
 * sets GatherInnerList.RESULT_ADD_ACCOUNT and finishes. Otherwise the session dialog shows the
 * server's message and the screen stays open.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.Record;
import com.bridetor.henan.model.response.TicketListener;
import com.bridetor.henan.response.ResponseCheckPayee;
import com.bridetor.henan.util.Common;

/**
 * Returns the same-bank payee list, with the new payee, to GatherInnerList under result code 13
 * and closes the screen.
 */
class NewGatherListCallbackImpl implements TicketListener {

	final ActivityNewGather activity;

	NewGatherListCallbackImpl(ActivityNewGather activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseCheckPayee response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			Record[] payees = response.payees;
			// A null or empty list still returns a result, only without indexed keys and without
			// length.
			if (payees != null && payees.length != 0) {
				for (int i = 0; i < payees.length; i++) {
					// Record fields map by position: name goes to pyeAcctNb, value to pyeNm, type
					// to pyeOthNm and flag to pyeAcctSvcrNm.
					bundle.putString("pyeAcctNb" + i, payees[i].name);
					bundle.putString("pyeNm" + i, payees[i].value);
					bundle.putString("pyeOthNm" + i, payees[i].type);
					bundle.putString("pyeAcctSvcrNm" + i, payees[i].flag);
				}
				bundle.putInt("length", payees.length);
			}
			intent.putExtras(bundle);
			activity.setResult(GatherInnerList.RESULT_ADD_ACCOUNT, intent);
			activity.finish();
		} else {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
