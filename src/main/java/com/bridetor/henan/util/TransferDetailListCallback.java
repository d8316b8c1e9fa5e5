/*
 * Handles a transfer-history reply. On success it opens DealTransfer2 for a result with request
 * code 100, passing the page total, the query range from host.transStartDate and
 * host.transEndDate, the account from NavigationHelper.balAcct, and eleven indexed fields per
 * record. An empty or missing list shows a not-found dialog and returns without navigating. A
 * failure code shows the server's message in a session dialog.
 */
package com.bridetor.henan.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.DealRecord;
import com.bridetor.henan.model.response.StatementListener;
import com.bridetor.henan.response.ResponseTransferQuery;
import com.bridetor.henan.ui.DealTransfer2;

class TransferDetailListCallback implements StatementListener {
	
	final NavigationHelper host;
	
	TransferDetailListCallback(NavigationHelper host) {
		this.host = host;
	}
	
	@Override
	public void onReceive(ResponseTransferQuery response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Intent intent = new Intent();
			intent.setClass(NavigationHelper.context, DealTransfer2.class);
			Bundle bundle = new Bundle();
			// The page total is written before the empty check, but it reaches the next screen
			// only when records exist.
			bundle.putString("turnPageTotalQnt", response.turnPageTotal);
			DealRecord[] records = response.records;
			if (records != null && records.length != 0) {
				Common.logDebug("payees = " + records.length);
				bundle.putInt("length", records.length);
				for (int i = 0; i < records.length; i++) {
					bundle.putString("tranDts" + i, records[i].tranDate);
					bundle.putString("pyeAcctNbs" + i, records[i].payeeAccount);
					bundle.putString("pyeNms" + i, records[i].payeeName);
					bundle.putString("tranAmts" + i, records[i].tranAmount);
					bundle.putString("tramways" + i, records[i].tramway);
					bundle.putString("tranSts" + i, records[i].tranStatus);
					bundle.putString("tranSttCds" + i, records[i].tranStatusCode);
					bundle.putString("fees" + i, records[i].fee);
					bundle.putString("rcvAcctSvcrs" + i, records[i].receiverService);
					bundle.putString("openBrchNms" + i, records[i].openBranch);
					// These three unindexed keys are rewritten with the same values on each pass,
					// so they are present whenever there is at least one record.
					bundle.putString("transStDate", host.transStartDate);
					bundle.putString("transEndDate", host.transEndDate);
					bundle.putString("balAcct", NavigationHelper.balAcct);
					// This key is the singular "memo" + i, unlike the plural names above, and it
					// reads DealRecord.addMsg.
					bundle.putString("memo" + i, records[i].addMsg);
				}
			} else {
				Common.showOkDialog(NavigationHelper.context, "要查询的记录不存在");
				return;

			}
			intent.putExtras(bundle);
			((Activity) NavigationHelper.context).startActivityForResult(intent, 100);
		} else {
			Common.showSessionDialog(NavigationHelper.context, response.msgProCode, "提示", response.msgDesc);
		}
	}

}
