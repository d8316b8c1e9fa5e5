/*
 * Parses a paged payee list. It reads the header fields and the page total, then turns each nested
 * table in "list" into an AccountDetails holding id, name and address. Everything is logged at
 * debug level.
 */
package com.bridetor.henan.response;

import com.bridetor.henan.model.AccountDetails;
import com.bridetor.henan.util.Common;

import java.util.Hashtable;

public class ResponsePayeeList extends ResponseBase {

	public String msgDesc;
	public String turnPageTotal;
	public AccountDetails[] payees;

	public static final ResponsePayeeList parse(Hashtable hash) {
		ResponsePayeeList r = new ResponsePayeeList();
		r.serviceType = (String) hash.get("serviceType");
		r.msgProCode = (String) hash.get("msgProCd");
		r.msgDesc = (String) hash.get("msgDesc");
		// turnPageTotalQnt is kept as a string and is null when the reply omits it.
		r.turnPageTotal = (String) hash.get("turnPageTotalQnt");
		// The log banners use the ResponseAccountList label, so this reply and the account list
		// print the same markers.
		Common.logDebug("************** ResponseAccountList Start *****************");
		Common.logDebug("serviceType = " + r.serviceType);
		Common.logDebug("messageCode = " + r.msgProCode);
		Common.logDebug("msgDesc = " + r.msgDesc);
		Hashtable[] hashList = (Hashtable[]) hash.get("list");
		if (hashList != null && hashList.length > 0) {
			AccountDetails[] records = new AccountDetails[hashList.length];
			for (int i = 0; i < hashList.length; i++) {
				records[i] = new AccountDetails();
				// ptyId fills id, ptyNm fills name, and ptyAddr fills address; payees stays null
				// when the list is absent or empty.
				records[i].id = (String) hashList[i].get("ptyId");
				records[i].name = (String) hashList[i].get("ptyNm");
				records[i].address = (String) hashList[i].get("ptyAddr");
				Common.logDebug("    ################");
				Common.logDebug("    ptyId = " + records[i].id);
				Common.logDebug("    ptyNm = " + records[i].name);
				Common.logDebug("    ptyAddr = " + records[i].address);
				Common.logDebug("    ################");
			}
			r.payees = records;
		}
		Common.logDebug("************** ResponseAccountList End *****************");
		return r;
	}
}
