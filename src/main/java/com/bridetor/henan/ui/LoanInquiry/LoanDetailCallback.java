/*
 * Handles the reply to the loan account query started from the loan menu screen. On a success code
 * it packs the account fields into a bundle and opens the details screen; otherwise it shows the
 * server's code and message in a session dialog. It reads loanAcctNum, loanType, menuIndex and
 * context from the menu activity it was built with, so these must be set before the reply arrives.
 */
package com.bridetor.henan.ui.LoanInquiry;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class LoanDetailCallback implements LoginListener {
	final ActivityLoanAccountInqueryMenu menu;

	LoanDetailCallback(ActivityLoanAccountInqueryMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onReceive(ResponseAccountList response) {
		// The loading dialog is dismissed first, so it closes on both the success path and the
		// error path.
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			// The twelve values that follow are in the same order as the account-information
			// labels in LoanInquerySearchListDetails, which pairs them by index. Reordering or
			// inserting a value shifts every label after it.
			Bundle bundle = new Bundle();
			// 账户信息
			String[] right = {
					menu.loanAcctNum,
					(String) response.payload
							.get("repayCardAcctNb"),
					((String) response.payload
							.get("loanAmt")) + "元",
					((String) response.payload
							.get("loanBal")) + "元",
					((String) response.payload
							.get("intrstRate")) + "%",
					Common.toDashDate((String) response.payload
							.get("loanProvDt")),
					Common.toDashDate((String) response.payload
							.get("loanDueDt")),
					((String) response.payload.get("loanTerm"))
							+ "期",
					((String) response.payload
							.get("loanStatNm")),
					(String) response.payload.get("loanTypNm"),
					(String) response.payload.get("loanBrchNm"),
					((String) response.payload
							.get("loanIntrst")) + "元" };

			bundle.putString("loan_menu_acctnum", menu.loanAcctNum);
			bundle.putString("loan_menu_type", menu.loanType);
			bundle.putStringArray("right", right);
			// Menu 0 makes the details screen use its account-information labels and hide its
			// separate account-number row, since the first value here is already the account
			// number.
			bundle.putInt("menu", 0);
			// The details screen gets its OK button, and the contract and repayment values that
			// the button's listener needs, only when the menu screen's menuIndex is 1.
			if (menu.menuIndex == 1) {
				bundle.putBoolean("isbutton", true);
				// 贷款合同号，贷款账号，还款账号，还款类型
				bundle.putString("loanCtrctNb",
						(String) response.payload
								.get("loanCtrctNb"));
				bundle.putString("loanAcct", menu.loanAcctNum);
				bundle.putString("repayCardAcctNb",
						(String) response.payload
								.get("repayCardAcctNb"));
				bundle.putString("repayType",
						(String) response.payload.get("loanTyp"));

				// 贷款金额、贷款余额、年利率、应还利息
				bundle.putString("loanAmt",
						((String) response.payload
								.get("loanAmt")) + "元");
				bundle.putString("loanBal",
						((String) response.payload
								.get("loanBal")) + "元");
				bundle.putString("intrstRate",
						((String) response.payload
								.get("intrstRate")) + "%");
				bundle.putString("loanIntrst",
						((String) response.payload
								.get("loanIntrst")) + "元");
			}

			Intent intent = new Intent(menu.context,
					LoanInquerySearchListDetails.class);
			intent.putExtras(bundle);
			// Request code 10 is the same code that the menu's other entries use when they open
			// their screens.
			menu.startActivityForResult(intent, 10);
		} else {
			Common.showSessionDialog(menu.context,
					response.msgProCode, "提示", response.msgDesc);
		}
	}
}
