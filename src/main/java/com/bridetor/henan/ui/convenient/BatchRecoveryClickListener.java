/*
 * OK-button handler for the batch repayment screen that shows the loading dialog and sends a
 * single-parameter request whose service type depends on the activity's menuId; the reply goes to
 * RecoveryConfirmCallback.
 */
package com.bridetor.henan.ui.convenient;

import android.view.View;

import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.util.Common;

class BatchRecoveryClickListener implements View.OnClickListener {
	final ActivityConvenientBatchRecovery activity;

	BatchRecoveryClickListener(ActivityConvenientBatchRecovery activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			Common.showLoadingDialogWithListeners(activity.context);
			String[][] params = new String[1][2];
			params[0][0] = "serviceType";
			// menuId 51 picks one service code, and every other menu picks the second.
			params[0][1] = activity.menuId == 51 ? "MBS3001620" : "MBS3001710";
			RawRequest req = new RawRequest(params);
			RequestManager.getInstance().sendRequest(req,
					new RecoveryConfirmCallback(this));
		}
	}
}
