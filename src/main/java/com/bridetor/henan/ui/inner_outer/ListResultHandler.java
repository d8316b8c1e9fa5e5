/*
 * Turns the saved payee reply into extras for ActivityInnerGather. After the progress dialog
 * closes, a failure code shows the session dialog, and an empty or missing payee array shows an
 * information dialog. Otherwise every payee is flattened into indexed keys plus a count before the
 * list screen starts.
 */
package com.bridetor.henan.ui.inner_outer;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.Record;
import com.bridetor.henan.model.response.TicketListener;
import com.bridetor.henan.response.ResponseCheckPayee;
import com.bridetor.henan.ui.ActivityInnerGather;
import com.bridetor.henan.util.Common;

/**
 * The saved payees (MBS0000111) of ActivityFinancialCurrentSave: opens the payee list under
 * request code 2, which hands back "inner_gather_num" and "inner_gather_nm".
 */
class ListResultHandler implements TicketListener {
	final ActivityFinancialCurrentSave activity;

	ListResultHandler(ActivityFinancialCurrentSave activity) {
		this.activity = activity;
	}

	public void onReceive(ResponseCheckPayee response) {
		Common.dismissProgress();
		if (!response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
			return;
		}
		Record[] payees = response.payees;
		// Both a null array and an empty one stop here, so the list screen never opens with no
		// rows.
		if (payees == null || payees.length == 0) {
			Common.showOkDialog(activity.context, "无收款人信息");
			return;
		}
		Bundle bundle = new Bundle();
		// Payee i is stored as pyeAcctNb<i>, taken from the record's name, and pyeNm<i>, taken
		// from its value. With three payees the keys run pyeAcctNb0 to pyeAcctNb2 and pyeNm0 to
		// pyeNm2.
		for (int i = 0; i < payees.length; i++) {
			bundle.putString("pyeAcctNb" + i, payees[i].name);
			bundle.putString("pyeNm" + i, payees[i].value);
		}
		// length tells the reader how many indexed pairs to read back; for three payees it is 3.
		bundle.putInt("length", payees.length);
		Intent intent = new Intent(activity.context, ActivityInnerGather.class);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, 2);
	}
}
