/*
 * Opens the credit card details screen after a successful detail request started from a search
 * list. It takes the selected row from the search activity's parallel arrays and the server's
 * payload map, packs them into a Bundle with menu set to 4, and starts
 * ActivityCreditCardListDetails; any other code shows a session dialog.
 */
package com.bridetor.henan.ui;

import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.ui.credit.ActivityCreditCardListDetails;
import com.bridetor.henan.util.Common;

class CreditCardDetailCallback implements LoginListener {
	final SearchItemClickListener owner;

	CreditCardDetailCallback(SearchItemClickListener clickListener) {
		this.owner = clickListener;
	}

	@Override
	public void onReceive(ResponseAccountList response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Bundle bundle = new Bundle();
			bundle.putInt("menu", 4);
			// pageCount is the row index into accounts, accountTypes and openBranches, so all
			// three arrays must have an entry at that position.
			bundle.putString("acct", this.owner.searchActivity.accounts[this.owner.searchActivity.pageCount]);
			bundle.putString("date", this.owner.searchActivity.accountTypes[this.owner.searchActivity.pageCount]);
			bundle.putString("stt", this.owner.searchActivity.openBranches[this.owner.searchActivity.pageCount]);
			// The twelve values sit in fixed positions. Gender "0" becomes 男 and any other value
			// 女, the date passes through Common.toDashDate, and the four amounts get the 元 suffix.
			bundle.putStringArray(
					"right",
					new String[] {
							(String) response.payload.get("name"),
							((String) response.payload.get("gender")).equals("0") ? "男" : "女",
							(String) response.payload.get("certNo"),
							Common.toDashDate((String) response.payload.get("date")),
							(String) response.payload.get("amt") + "元",
							(String) response.payload.get("amtIntr") + "元",
							(String) response.payload.get("allAmt") + "元",
							(String) response.payload.get("allIntr") + "元",
							(String) response.payload.get("areaName"),
							(String) response.payload.get("certName"),
							(String) response.payload.get("flagName"),
							(String) response.payload.get("orgName") });
			this.owner.searchActivity.startActivityWithBundle(this.owner.searchActivity.context, ActivityCreditCardListDetails.class, bundle);
			return;
		}
		Common.showSessionDialog(this.owner.searchActivity.context, response.msgProCode, "提示", response.msgDesc);
	}
}
