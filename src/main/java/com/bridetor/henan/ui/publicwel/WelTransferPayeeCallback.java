/*
 * Handles the saved-payee reply. After closing the progress dialog, it shows a notice when the
 * list is null or empty. Otherwise it flattens each payee into numbered Bundle keys plus a count
 * and starts ActivityInnerGather for a result. A failing code goes to a session dialog instead.
 */
package com.bridetor.henan.ui.publicwel;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.Record;
import com.bridetor.henan.model.response.TicketListener;
import com.bridetor.henan.response.ResponseCheckPayee;
import com.bridetor.henan.ui.ActivityInnerGather;
import com.bridetor.henan.util.Common;

/**
 * Turns the saved payee reply into indexed extras (pyeAcctNb0, pyeNm0, ...) and opens the payee
 * list; an empty list shows a notice instead.
 */
class WelTransferPayeeCallback implements TicketListener {
	final ActivityWelTransfer activity;

	WelTransferPayeeCallback(ActivityWelTransfer activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseCheckPayee response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Record[] payees = response.payees;
			// A null list and a zero-length list both stop here, so ActivityInnerGather never
			// opens with length 0.
			if (payees == null || payees.length == 0) {
				Common.showOkDialog(activity.context, "无收款人信息");
				return;
			}
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			for (int i = 0; i < payees.length; i++) {
				// The Record fields map as name to pyeAcctNb, value to pyeNm, type to pyeOthNm and
				// flag to pyeAcctSvcrNm, each suffixed with the index.
				bundle.putString("pyeAcctNb" + i, payees[i].name);
				bundle.putString("pyeNm" + i, payees[i].value);
				bundle.putString("pyeOthNm" + i, payees[i].type);
				bundle.putString("pyeAcctSvcrNm" + i, payees[i].flag);
			}
			bundle.putInt("length", payees.length);
			intent.putExtras(bundle);
			intent.setClass(activity.context, ActivityInnerGather.class);
			activity.startActivityForResult(intent, 10);
		} else {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
