/*
 * Collects one page of payee records for ActivityBankData2 and tells its handler how to grow the
 * list. Only a response whose msgProCode equals CallbackRegistry.zeroCode is used.
 */
package com.bridetor.henan.ui;

import android.os.Message;
import android.view.View;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.AccountDetails;
import com.bridetor.henan.model.response.OrderListener;
import com.bridetor.henan.response.ResponsePayeeList;
import com.bridetor.henan.util.Common;

class BankQueryCallback implements OrderListener {

	BankQueryCallback(ActivityBankData2 activity) {
		this.dataActivity = activity;
	}
	
	@Override
	public void onReceive(ResponsePayeeList responses) {
		Common.dismissProgress();
		if(responses.msgProCode.equals(CallbackRegistry.zeroCode)){
			String total = responses.turnPageTotal;
			AccountDetails[] details = responses.payees;
			AccountDetails detail = null;
			if(details != null && details.length > 0) {
				// Copies the id and name of each record into a new AccountDetails appended to
				// provinces.
				for(int i =0;i<details.length;i++) {
					detail = new AccountDetails();
					detail.id = details[i].id;
					detail.name = details[i].name;
					dataActivity.provinces.add(detail);
				}
			}
			Common.logDebug("banks.size()--" + dataActivity.provinces.size());
			Common.logDebug("total--" + total);
			// A full page of 10 sends message 1. A page of 1 to 9 records sends message 2 as the
			// last page. A null or empty page sends nothing.
			if(details != null && details.length == Integer.parseInt("10")) {
				Message msg = dataActivity.handler.obtainMessage(1);
				dataActivity.handler.sendMessage(msg);
			} else if(details != null && (details.length < Integer.parseInt("10")) && (details.length > 0)) {
				Message msg = dataActivity.handler.obtainMessage(2);
				dataActivity.handler.sendMessage(msg);
			}
			// total must parse as an integer. With a total of 23, pages of 10, 10 and 3 reach 23
			// and hide the more button.
			if(dataActivity.provinces.size() == Integer.parseInt(total)){
				dataActivity.moreButton.setVisibility(View.GONE);
			}
		}
	}
	
	final ActivityBankData2 dataActivity;
	
}
