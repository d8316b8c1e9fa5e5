/*
 * Handles the order reply. On success it builds two parallel arrays, the first screen's labels and
 * values plus a trailing 付款账号 row holding the account field's text, and opens ActivityPlaneConfirm
 * with them, the reply's seqNb, the order's orderId and retUrl, and the scan flag. Any other code
 * goes to the session dialog.
 */
package com.bridetor.henan.ui.movie;

import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

/**
 * Handles the order reply (MBS9600190): on success opens the confirm screen with the order rows,
 * the pay account and the server's sequence number.
 */
class PlaneFirstCallback implements LoginListener {

	final ActivityPlaneFirst firstScreen;

	@Override
	public void onReceive(ResponseAccountList accountList) {
		Common.dismissProgress();
		if (accountList.msgProCode.equals(CallbackRegistry.zeroCode)) {
			// Both arrays are one longer than labels so the pay account row fits at the end. With
			// 4 labels, indexes 0 to 3 are copied and index 4 becomes 付款账号. values must have at
			// least as many entries as labels.
			String[] left = new String[firstScreen.labels.length + 1];
			String[] right = new String[firstScreen.labels.length + 1];
			for (int i = 0; i < firstScreen.labels.length; i++) {
				left[i] = firstScreen.labels[i];
				right[i] = firstScreen.values[i];
			}
			left[firstScreen.labels.length] = "付款账号";
			// The account shown in the field when the reply arrives, which may differ from the one
			// sent if the field changed meanwhile.
			right[firstScreen.labels.length] = firstScreen.acctField.getText().toString();
			Bundle bundle = new Bundle();
			bundle.putStringArray("left", left);
			bundle.putStringArray("right", right);
			bundle.putString("seqNb", (String) accountList.payload.get("seqNb"));
			// orderId and retUrl come from the order parsed off the cinema page, not from the
			// reply.
			bundle.putString("orderId", (String) firstScreen.planeData.paramMap.get("orderId"));
			bundle.putString("retUrl", (String) firstScreen.planeData.paramMap.get("retUrl"));
			// The scan flag is stored under the key isSscan, spelled as the confirm screen reads
			// it.
			bundle.putInt("isSscan", firstScreen.isScan);
			firstScreen.startActivityWithBundle(firstScreen.context, ActivityPlaneConfirm.class, bundle);
		} else {
			// Any code other than the success code, 401 included, lands here.
			Common.showSessionDialog(firstScreen.context, accountList.msgProCode, "提示",
					accountList.msgDesc);
		}
	}

	PlaneFirstCallback(ActivityPlaneFirst activity) {
		firstScreen = activity;
	}
}
