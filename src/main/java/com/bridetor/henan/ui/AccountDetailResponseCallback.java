/*
 * Handles the account-detail query response. The progress dialog is closed first. A success code
 * sends the account's balance fields to ActivityAccountDetail. Any other code shows a session
 * dialog with the server's code and description.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.model.response.ProductListener;
import com.bridetor.henan.response.ResponseBalance;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.util.Common;

/**
 * 账户详情查询结果的响应，成功时打开 ActivityAccountDetail
 */
class AccountDetailResponseCallback implements ProductListener {

	/**
	 * Owning list screen: its context builds the intent, and it launches the detail page, so that
	 * page's result comes back to it.
	 */
	final ActivityInnerList innerListActivity;

	AccountDetailResponseCallback(ActivityInnerList innerListActivity) {
		this.innerListActivity = innerListActivity;
	}

	@Override
	public void onReceive(ResponseBalance response) {
		Common.dismissProgress();
		// Only an exact match with CallbackRegistry.zeroCode counts as success, and equals is
		// called on msgProCode, so that field must be non-null.
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Intent intent = new Intent(innerListActivity.context, ActivityAccountDetail.class);

			Bundle bundle = new Bundle();
			// These eight response fields go under the keys the detail page reads, and the page is
			// opened with request code 1234.
			bundle.putString("openBrchNm", response.openBranch);
			bundle.putString("bal", response.balance);
			bundle.putString("avlBal", response.availableBalance);
			bundle.putString("saveCls", response.accountType);
			bundle.putString("openDt", response.openDate);
			bundle.putString("currencyTyp", response.currencyType);
			bundle.putString("acctSt", response.accountStatus);
			bundle.putString("savePeriod", response.savePeriod);
			intent.putExtras(bundle);
			innerListActivity.startActivityForResult(intent, 1234);
		} else {
			Common.showSessionDialog(innerListActivity.context, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
