package com.bridetor.henan.ui;

import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.ui.credit.ActivityCreditCardListDetails;
import com.bridetor.henan.util.Common;

/**
 * Handles the detail reply for the account picked in the search screen. On success it opens the
 * details screen. Otherwise it shows the server's code and message in a session dialog.
 */
class CreditCardDetailCallback implements LoginListener {
	final SearchItemClickListener owner;

	CreditCardDetailCallback(SearchItemClickListener paramSearchItemClickListener) {
		this.owner = paramSearchItemClickListener;
	}

	@Override
	public void onReceive(ResponseAccountList paramResponseAccountList) {
		// The progress dialog is closed before either branch, so it never stays up after a reply.
		Common.dismissProgress();
		if (paramResponseAccountList.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Bundle localBundle = new Bundle();
			localBundle.putInt("menu", 4);
			// pageCount picks the same index in the parallel accounts, openBranches and
			// accountTypes arrays, so all three must be at least that long.
			localBundle.putString("acct", this.owner.searchActivity.accounts[this.owner.searchActivity.pageCount]);
			localBundle.putString("date", this.owner.searchActivity.accountTypes[this.owner.searchActivity.pageCount]);
			localBundle.putString("stt", this.owner.searchActivity.openBranches[this.owner.searchActivity.pageCount]);
			// The details screen reads "right" in this row order. Gender "0" maps to 男 and any
			// other value maps to 女, and the four amount fields get 元 appended.
			localBundle.putStringArray(
					"right",
					new String[] {
							(String) paramResponseAccountList.payload.get("name"),
							((String) paramResponseAccountList.payload.get("gender")).equals("0") ? "男" : "女",
							(String) paramResponseAccountList.payload.get("certNo"),
							Common.toDashDate((String) paramResponseAccountList.payload.get("date")),
							(String) paramResponseAccountList.payload.get("amt") + "元",
							(String) paramResponseAccountList.payload.get("amtIntr") + "元",
							(String) paramResponseAccountList.payload.get("allAmt") + "元",
							(String) paramResponseAccountList.payload.get("allIntr") + "元",
							(String) paramResponseAccountList.payload.get("areaName"),
							(String) paramResponseAccountList.payload.get("certName"),
							(String) paramResponseAccountList.payload.get("flagName"),
							(String) paramResponseAccountList.payload.get("orgName") });
			this.owner.searchActivity.startActivityWithBundle(this.owner.searchActivity.context, ActivityCreditCardListDetails.class, localBundle);
			return;
		}
		Common.showSessionDialog(this.owner.searchActivity.context, paramResponseAccountList.msgProCode, "提示", paramResponseAccountList.msgDesc);
	}
}
