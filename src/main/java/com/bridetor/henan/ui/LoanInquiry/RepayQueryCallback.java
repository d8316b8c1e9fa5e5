/*
 * Receives the reply to the repayment activity's query. On a success code it shows the loan
 * account, issue date and balance on an ActivityDetailsListOK screen; otherwise it shows the
 * returned code and message in a session dialog.
 */
package com.bridetor.henan.ui.LoanInquiry;

import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.ui.ActivityDetailsListOK;
import com.bridetor.henan.util.Common;

class RepayQueryCallback implements LoginListener {
	final ActivityLoanrepay activity;

	RepayQueryCallback(ActivityLoanrepay activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseAccountList response) {
		// The progress dialog closes before either branch runs.
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Bundle bundle = new Bundle();

			bundle.putString("title", "贷款查询");
			String[] leftTitle = {"贷款账号","借款日期","贷款余额"};
			// rightTitle is sized from leftTitle, so the three labels and three values pair up by
			// index.
			String[] rightTitle = new String[leftTitle.length];
			rightTitle[0] = (String) response.payload.get("loanAcct");
			rightTitle[1] = Common
					.toDashDate((String) response.payload.get("loanProvDt"));
			rightTitle[2] = (String) response.payload.get("loanBal")+"元 ";

			bundle.putStringArray("left", leftTitle);
			bundle.putStringArray("right", rightTitle);
			bundle.putBoolean("isok",
					true);
			bundle.putBoolean("isbutton", false);

			// isbian 11 is passed together with isok true and isbutton false to the details
			// screen.
			bundle.putInt("isbian", 11);
			activity.startActivityWithBundle(activity.context,
					ActivityDetailsListOK.class, bundle);

		} else {
			Common.showSessionDialog(activity.context, response.msgProCode,
					"提示", response.msgDesc);
		}
	}

}
