/*
 * Handles the loan-record query after closing the progress dialog. A success with records opens
 * OceanLoanInquerySearchList with up to five parsed rows plus paging and query fields. A success
 * with zero records shows a notice, and other codes show the server's message.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.ui.oceancard.CardInfoParser;
import com.bridetor.henan.ui.oceancard.OceanLoanInquerySearchList;
import com.bridetor.henan.util.Common;

/**
 * 贷款记录查询结果的响应，最多传递 5 条记录
 */
class LoanQueryResponseCallback implements LoginListener {

	final ActivityInnerSearch searchActivity;

	LoanQueryResponseCallback(ActivityInnerSearch searchActivity) {
		this.searchActivity = searchActivity;
	}

	@Override
	public void onReceive(ResponseAccountList response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Bundle bundle = new Bundle();
			boolean isover;
			// Integer.parseInt throws NumberFormatException when the total is missing or not a
			// number.
			int maxRecords = Integer.parseInt((String) response.payload.get("turnPageTotalQnt"));
			
			// Caps the rows passed at five and sets isover once the total reaches five. A total of
			// 8 passes 5 rows with isover true, a total of 3 passes 3 rows with isover false, and
			// exactly 5 gives 5 rows with true.
			if (maxRecords >= 5) {
				isover = true;
				maxRecords = 5;
			} else {
				isover = false;
			}

			bundle.putBoolean("isover", isover);
			bundle.putInt("turnPageTotalQnt", maxRecords);
			// A zero total opens no page; the notice is shown with the success code.
			if(maxRecords == 0){
				Common.showSessionDialog(searchActivity.context, response.msgProCode, "提示", "无贷款记录");
			}else{

				// Row i goes under "right" + i, parsed by CardInfoParser with argument 2;
				// response.list must hold at least maxRecords entries.
				for (int i = 0; i < maxRecords; i++)
					bundle.putStringArray("right" + i, CardInfoParser.getInstance().parseRow(response.list[i], 2));
				bundle.putString("stDate", "");
				bundle.putString("endDate", "");
				bundle.putString("loan_menu_acctnum", searchActivity.accountNumber);
				bundle.putString("serviceType", "MBS5000270");
				bundle.putInt("menu", 2);
				Intent intent = new Intent(searchActivity.context, OceanLoanInquerySearchList.class);
				intent.putExtras(bundle);
				searchActivity.startActivityForResult(intent, 10);
			}
		} else {
			Common.showSessionDialog(searchActivity.context, response.msgProCode, "提示", response.msgDesc);
		}

	}
}
