/*
 * Handles a transaction-detail reply. On success it stores the returned deals in host.deals, packs
 * the page total, the query date range and ten indexed fields per deal into a bundle, and opens
 * ActivityAccountDealList for a result with request code 10. An empty or missing list shows a
 * no-records dialog and stops there; a failure code shows the server message.
 */
package com.bridetor.henan.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.QueryListener;
import com.bridetor.henan.response.ResponseTransationDetails;
import com.bridetor.henan.ui.ActivityAccountDealList;

class DealListCallback implements QueryListener {
	
	final NavigationHelper host;
	
	DealListCallback(NavigationHelper host) {
		this.host = host;
	}
	
	@Override
	public void onReceive(ResponseTransationDetails response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Intent intent = new Intent();

			Bundle bundle = new Bundle();
			bundle.putString("balAcct", NavigationHelper.balAcct);

			// The deals are kept on the NavigationHelper instance so they outlive this callback,
			// and each reply overwrites them, including an empty one.
			host.deals = response.deals;
			if (host.deals != null && host.deals.length > 0) {
				bundle.putString("total", response.turnPageTotalQnt);
				bundle.putInt("length", host.deals.length);
				// The dates come from host.startDate and host.endDate, so the caller must set them
				// before issuing the query.
				bundle.putString("dealStDate", host.startDate);
				bundle.putString("dealEndDate", host.endDate);

				for (int i = 0; i < host.deals.length; i++) {
					bundle.putString("transChnls" + i, host.deals[i].transChannel);
					bundle.putString("debitAmts" + i, host.deals[i].debitAmount);
					bundle.putString("bals" + i, host.deals[i].balance);
					bundle.putString("memos" + i, host.deals[i].memo);
					bundle.putString("remarks" + i, host.deals[i].remark);
					bundle.putString("loanCreditFlgs" + i, host.deals[i].loanCreditFlag);
					bundle.putString("creditAmts" + i, host.deals[i].creditAmount);
					bundle.putString("tranDts" + i, host.deals[i].tranDate);
					bundle.putString("oppoAcct" + i, host.deals[i].oppositeAccount);
					bundle.putString("oppoAcctNm" + i, host.deals[i].oppositeAccountName);
				}

			} else {
				Common.showSessionDialog(NavigationHelper.context, response.msgProCode, "提示", "无交易明细记录");
				return;
			}
			intent.putExtras(bundle);
			if (NavigationHelper.targetClass == ActivityAccountDealList.class) {
				intent.setClass(NavigationHelper.context, ActivityAccountDealList.class);
			}
			((Activity) NavigationHelper.context).startActivityForResult(intent, 10);
		} else {
			Common.showSessionDialog(NavigationHelper.context, response.msgProCode, "提示", response.msgDesc);
		}
	}

}
