/*
 * Handles one page of transfer query results. On the success code, each returned record is copied
 * into a new DealRecord and appended to owner.records. It then posts a full-page or short-page
 * message to DealTransferHandler. The more button is hidden once the accumulated count equals the
 * server total. Other codes show the server message in a session dialog.
 */
package com.bridetor.henan.ui;

import android.os.Message;
import android.view.View;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.DealRecord;
import com.bridetor.henan.model.response.StatementListener;
import com.bridetor.henan.response.ResponseTransferQuery;
import com.bridetor.henan.util.Common;

class DealTransferQueryListener implements StatementListener {

	final DealTransfer2 owner;

	DealTransferQueryListener(DealTransfer2 owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(ResponseTransferQuery result) {
		Common.dismissProgress();
		String msgProCode = result.msgProCode;

		if (msgProCode.equals(CallbackRegistry.zeroCode)) {
			// turnPageTotal must be a numeric string; otherwise parseInt throws before any record
			// is added.
			int total = Integer.parseInt(result.turnPageTotal);
			DealRecord[] di = result.records;

			if (di != null && di.length > 0) {
				for (int i = 0; i < di.length; i++) {
					// Fields are copied into a fresh DealRecord rather than appending the received
					// object.
					DealRecord r = new DealRecord();
					r.tranDate = di[i].tranDate;
					r.payeeAccount = di[i].payeeAccount;
					r.payeeName = di[i].payeeName;
					r.tranAmount = di[i].tranAmount;
					r.tramway = di[i].tramway;
					r.tranStatus = di[i].tranStatus;
					r.tranStatusCode = di[i].tranStatusCode;
					r.fee = di[i].fee;
					r.receiverService = di[i].receiverService;
					r.openBranch = di[i].openBranch;
					r.addMsg = di[i].addMsg;
					owner.records.add(r);
				}

				Common.logDebug("queryInfos.size()--" + owner.records.size());
				Common.logDebug("total--" + total);

				// The page length picks the message. With a page size of 10, a 10-record page
				// sends 1. A 4-record page sets owner.index to 4 and sends 2.
				if (di.length == DealTransferSearch.defaultRange) {
					Message msg = owner.handler.obtainMessage(1);
					owner.handler.sendMessage(msg);
				} else if (di.length < DealTransferSearch.defaultRange
						&& di.length > 0) {
					owner.index = di.length;
					Message msg = owner.handler.obtainMessage(2);
					owner.handler.sendMessage(msg);
				}
				// This compares the running total across all pages. A null or empty page skips
				// this check, so the button stays as it was.
				if (owner.records.size() == total) {
					owner.moreButton.setVisibility(View.GONE);
				}
			}

		} else {
			Common.showSessionDialog(owner.context, result.msgProCode,
					"提示", result.msgDesc);
		}
	}

}
