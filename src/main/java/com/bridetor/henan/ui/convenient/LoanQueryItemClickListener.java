/*
 * Reacts to a tap on a loan row. Under menu 52 it asks the server for that loan's details, using
 * the card number saved by the query reply, and LoanItemDetailCallback opens the recovery screen.
 * Under any other menu it builds the detail labels and values locally from the row's map. It then
 * opens the generic details screen without a button.
 */
package com.bridetor.henan.ui.convenient;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.ui.ActivityDetailsListOK;
import com.bridetor.henan.util.Common;

class LoanQueryItemClickListener implements AdapterView.OnItemClickListener {
	LoanQueryItemClickListener(ActivityConvenientLoanQueryList activity) {
		this.activity = activity;
	}

	final ActivityConvenientLoanQueryList activity;

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		bundle.putString("title", "便民卡");

		if (activity.getIntent().getExtras().getInt("menuid") == 52) {
			Common.showLoadingDialogWithListeners(activity.context);
			// Each header row is a name and value pair; these four pairs make up the request sent
			// as service MBS3001630.
			String[][] headers = new String[4][2];
			headers[0][0] = "serviceType";
			headers[0][1] = "MBS3001630";

			headers[1][0] = "cardNb";
			headers[1][1] = activity.tag;

			headers[2][0] = "chkPwdFlag";
			headers[2][1] = "0";
			headers[3][0] = "loanAcct";
			headers[3][1] = activity.items.get(position).get("loanAcct");
			RawRequest msg = new RawRequest(headers);

			// The bundle and position travel with the callback, which fills the bundle and reads
			// the same row when the reply arrives.
			RequestManager.getInstance().sendRequest(msg, new LoanItemDetailCallback(this, bundle, position));
		} else {
			String[] left = { "贷款序号", "贷款账号", "贷款金额", "贷款余额", "借款日期", "到期日期", "利率",
					"应还利息", "本息和" };
			bundle.putStringArray("left", left);

			String[] right = new String[left.length];
			right[0] = activity.items.get(position).get("loanSeqNb");
			right[1] = activity.items.get(position).get("loanAcct");
			right[2] = activity.items.get(position).get("loanAmt") + "元";
			right[3] = activity.items.get(position).get("loadBal") + "元";
			// Both dates from the row pass through Common.toDashDate before display.
			right[4] = Common.toDashDate(activity.items.get(position).get("openDt"));
			right[5] = Common.toDashDate(activity.items.get(position).get("dueDt"));
			right[6] = activity.items.get(position).get("intrstRate") + "%";
			right[7] = activity.items.get(position).get("loanIntrst") + "元";
			right[8] = activity.items.get(position).get("capIntrstPlus") + "元";
			bundle.putStringArray("right", right);
			bundle.putBoolean("isok", false);
			bundle.putBoolean("isbutton", false);
			activity.pageNo = 1;
			activity.startActivityWithBundle(activity.context, ActivityDetailsListOK.class, bundle);
		}

	}
}
