/*
 * Parses a paged transfer-history reply. It reads the header fields and the page total, then maps
 * each nested table in "list" onto a DealRecord with date, payee, amount, status, fee, branch and
 * message fields. The records are stored in order, and most of their values are logged.
 */
package com.bridetor.henan.response;

import com.bridetor.henan.model.DealRecord;
import com.bridetor.henan.util.Common;

import java.util.Hashtable;

public class ResponseTransferQuery extends ResponseBase {

	public String msgDesc;
	public String turnPageTotal;
	public DealRecord[] records;

	public static final ResponseTransferQuery parse(Hashtable hash) {
		ResponseTransferQuery r = new ResponseTransferQuery();
		r.serviceType = (String) hash.get("serviceType");
		r.msgProCode = (String) hash.get("msgProCd");
		r.msgDesc = (String) hash.get("msgDesc");
		// turnPageTotalQnt is stored as a raw string; any page arithmetic is left to the caller.
		r.turnPageTotal = (String) hash.get("turnPageTotalQnt");
		Common.logDebug("************** ResposeTransferQuery Start *****************");
		Common.logDebug("serviceType = " + r.serviceType);
		// The "list" value must be a Hashtable[] array, or the cast throws ClassCastException.
		// When it is absent or empty, records stays null.
		Hashtable[] hashList = (Hashtable[]) hash.get("list");
		if (hashList != null && hashList.length > 0) {
			Common.logDebug("hashList = " + hashList.length);
			DealRecord[] records = new DealRecord[hashList.length];
			for (int i = 0; i < hashList.length; i++) {
				records[i] = new DealRecord();
				// Each key is copied unchanged as a string; a missing key in one entry leaves only
				// that record's field null.
				records[i].tranDate = (String) hashList[i].get("tranDt");
				records[i].payeeAccount = (String) hashList[i].get("pyeAcctNb");
				records[i].payeeName = (String) hashList[i].get("pyeNm");
				records[i].tranAmount = (String) hashList[i].get("tranAmt");
				records[i].tramway = (String) hashList[i].get("tramway");
				records[i].tranStatus = (String) hashList[i].get("tranSt");
				records[i].tranStatusCode = (String) hashList[i]
						.get("tranSttCd");
				records[i].fee = (String) hashList[i].get("fee");
				records[i].receiverService = (String) hashList[i]
						.get("rcvAcctSvcr");
				records[i].openBranch = (String) hashList[i].get("openBrchNm");
				records[i].addMsg = (String) hashList[i].get("addMsg");

				// tranSttCd, fee and addMsg are stored on the record but are not written to the
				// log.
				Common.logDebug("    ################");
				Common.logDebug("    tranDt = " + records[i].tranDate);
				Common.logDebug("    pyeAcctNb = " + records[i].payeeAccount);
				Common.logDebug("    pyeNm = " + records[i].payeeName);
				Common.logDebug("    tranAmt = " + records[i].tranAmount);
				Common.logDebug("    tramway = " + records[i].tramway);
				Common.logDebug("    tranSt = " + records[i].tranStatus);
				Common.logDebug("    rcvAcctSvcr = " + records[i].receiverService);
				Common.logDebug("    openBrchNm = " + records[i].openBranch);
				Common.logDebug("    ################");
			}
			// This assignment sets the field records, not the local array of the same name that it
			// copies from.
			r.records = records;
		}
		Common.logDebug("************** ResposeTransferQuery End *****************");
		return r;
	}
}
