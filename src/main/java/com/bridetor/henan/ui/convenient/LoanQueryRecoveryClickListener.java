/*
 * Shows a loading dialog, then sends the card-wide recovery query (service MBS3001580) for the
 * card held in the activity's acct. RecoveryRequestCallback handles the reply.
 */
package com.bridetor.henan.ui.convenient;

import android.view.View;

import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.util.Common;

class LoanQueryRecoveryClickListener implements View.OnClickListener {
	LoanQueryRecoveryClickListener(ActivityConvenientLoanQueryList activity) {
		this.activity = activity;
	}

	final ActivityConvenientLoanQueryList activity;

	@Override
	public void onClick(View v) {
		// The progress dialog shown here is closed by Common.dismissProgress at the start of the
		// reply callback.
		Common.showLoadingDialogWithListeners(activity.context);
		String[][] headers = new String[3][2];
		headers[0][0] = "serviceType";
		headers[0][1] = "MBS3001580";

		headers[1][0] = "cardNb";
		headers[1][1] = activity.acct;

		headers[2][0] = "chkPwdFlag";
		headers[2][1] = "0";

		RawRequest msg = new RawRequest(headers);

		RequestManager.getInstance().sendRequest(msg,
				new RecoveryRequestCallback(this));
	}
}
