/*
 * Handles the next screen's query reply after hiding the progress indicator. With the zero code
 * and a non-empty totalPhone payload, it splits names and phones and opens
 * ActivityGatherReceiveLast with them. With an empty phone list, it shows the message in a confirm
 * dialog. Any other code goes to a session dialog.
 */
package com.bridetor.henan.ui.Gather;

import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class ReceiveNextCallback implements LoginListener {

	final ActivityGatherReceiveNext activity;

	ReceiveNextCallback(final ActivityGatherReceiveNext activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(final ResponseAccountList response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			final String totalNmArray = (String) response.payload.get("totalNm");
			final String phonesArray = (String) response.payload.get("totalPhone");
			// Only the phone string is checked, yet names are split too, so totalNm must be
			// present whenever totalPhone is non-empty. The arrays pair by index: "a|b" and "1|2"
			// give names [a, b] and nums [1, 2].
			if (!Common.isEmpty(phonesArray)) {
				// both values are '|'-separated lists
				final String[] names = totalNmArray.split("\\|");
				final String[] nums = phonesArray.split("\\|");
				final Bundle bundle = new Bundle();
				// Phones go under the key left and names under the key right.
				bundle.putStringArray("left", nums);
				bundle.putStringArray("right", names);
				activity.startActivityWithBundle(activity.context, ActivityGatherReceiveLast.class, bundle);
			} else {
				Common.showConfirmDialog(activity.context, response.msgDesc, new ReceiveFinishListener(this));
			}
		} else {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
		}
	}

}
