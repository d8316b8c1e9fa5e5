/*
 * A successful card-loan query becomes a seven-entry string array under key "right", which opens
 * ActivityOceanCardLoan with request code 10; other codes show a session dialog with the server's
 * code and description.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.ui.oceancard.ActivityOceanCardLoan;
import com.bridetor.henan.util.Common;

/**
 * 卡贷款信息查询结果的响应，成功时打开 ActivityOceanCardLoan
 */
class CardLoanResponseCallback implements LoginListener {

	/**
	 * Search screen that supplies the account number shown first in the array and receives the
	 * opened page's result.
	 */
	final ActivityInnerSearch searchActivity;

	CardLoanResponseCallback(ActivityInnerSearch searchActivity) {
		this.searchActivity = searchActivity;
	}

	@Override
	public void onReceive(ResponseAccountList response) {
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
				// The entry order is fixed: account, credit limit and available limit with 元
				// appended, start and due dates reformatted by Common.toDashDate, interest type,
				// then rate. A missing limit appears as "null元" because string concatenation turns
				// null into "null".
				String data[] = {
						searchActivity.accountNumber, (String) response.payload.get("creditLimit") + "元",
						(String) response.payload.get("avlCreditLimit") + "元", Common.toDashDate((String) response.payload.get("crStartDate")),
						Common.toDashDate((String) response.payload.get("creditDueDate")), (String) response.payload.get("intrstType"), (String) response.payload.get("intrstRate")
				};
				Bundle bundle = new Bundle();
				bundle.putStringArray("right", data);
				Intent intent = new Intent();
				intent.putExtras(bundle);
				intent.setClass(searchActivity.context, ActivityOceanCardLoan.class);
				searchActivity.startActivityForResult(intent, 10);

		} else {
			Common.showSessionDialog(searchActivity.context, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
