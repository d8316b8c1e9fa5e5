/*
 * Handles the reply to the convenience-card query. The progress indicator is dismissed first on
 * every reply. On the registry's zero code, the handler builds a seven-row label/value table from
 * the payload and opens the detail list screen with it. On any other code, it shows a session
 * dialog with the server's code and description.
 */
package com.bridetor.henan.ui.convenient;

import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.ui.ActivityDetailsListOK;
import com.bridetor.henan.util.Common;

class QueryResultCallback implements LoginListener {

	final ActivityConvenientQueryMenu menu;

	QueryResultCallback(ActivityConvenientQueryMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onReceive(final ResponseAccountList msg) {
		Common.dismissProgress();
		if (msg.msgProCode.equals(CallbackRegistry.zeroCode)) {
			final Bundle bundle = new Bundle();
			bundle.putString("title", "便民卡");
			bundle.putStringArray("left",
					"卡号,主存款账号,主存款账户余额,贷款余额合计,贷款合同到期日,贷款合同金额,贷款余额合计".split(","));
			String[] lefts = "卡号,主存款账号,主存款账户余额,贷款余额合计,贷款合同到期日,贷款合同金额,贷款余额合计"
					.split(",");
			// The value array is sized from the label list so the two columns line up index by
			// index; the detail screen pairs them by position.
			final String[] rihgts = new String[lefts.length];

			rihgts[0] = (String) msg.payload.get("cardNb");
			rihgts[1] = (String) msg.payload.get("acctNb");
			// String.valueOf turns a missing payload entry into the text "null" instead of
			// throwing, so such a row reads "null元". A balance of "100.00" shows as "100.00元".
			rihgts[2] = new StringBuilder(String.valueOf((String) msg.payload
					.get("acctBal"))).append("元").toString();
			rihgts[3] = new StringBuilder(String.valueOf((String) msg.payload
					.get("loanAmt"))).append("元").toString();
			rihgts[4] = new StringBuilder(String.valueOf((String) msg.payload
					.get("intrstAmt"))).append("元").toString();
			rihgts[5] = new StringBuilder(String.valueOf((String) msg.payload
					.get("curIntrst"))).append("元").toString();
			rihgts[6] = new StringBuilder(String.valueOf((String) msg.payload
					.get("regIntrst"))).append("元").toString();
			// "left" and "right" must have equal lengths, which holds because both come from the
			// same split.
			bundle.putStringArray("right", rihgts);

			bundle.putBoolean("isok", false);
			bundle.putBoolean("isbutton", false);
			menu.startActivityWithBundle(menu.context,
					ActivityDetailsListOK.class, bundle);
		} else {
			Common.showSessionDialog(menu.context, msg.msgProCode, "提示",
					msg.msgDesc);
		}
	}
}
