/*
 * Validates the amount typed on the first receive screen. If it passes, ActivityGatherSelect is
 * opened with the amount stored as a double under the key money.
 */
package com.bridetor.henan.ui.Gather;

import android.os.Bundle;
import android.view.View;

import com.bridetor.henan.util.Common;

class ReceiveFirstNextListener implements View.OnClickListener {

	final ActivityGatherReceiveFirst activity;

	ReceiveFirstNextListener(final ActivityGatherReceiveFirst activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		final String temp = activity.amountEdit.getText().toString();
		// Checks run in order: empty, then format through Common.isValidAmount, then the cap. So
		// 10000 passes, while 10000.01 is rejected with 收款金额不能高于10000元 (amount may not exceed
		// 10000 yuan).
		if (Common.isEmpty(temp)) {
			Common.showMessage(activity.context, "请输入收款金额");
		} else if (!Common.isValidAmount(temp)) {
			Common.showMessage(activity.context, "请输入合法的收款金额");
		} else if (Double.parseDouble(temp) > 10000) {
			Common.showMessage(activity.context, "收款金额不能高于10000元");
		} else {
			final Bundle bundle = new Bundle();
			bundle.putDouble("money", Double.parseDouble(temp));
			activity.startActivityWithBundle(activity.context, ActivityGatherSelect.class, bundle);
		}
	}

}
