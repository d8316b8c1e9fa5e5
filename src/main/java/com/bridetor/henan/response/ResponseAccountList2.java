/*
 * Builds an account-list reply from a decoded table. It reads the three common header fields, then
 * makes one ServerRequest for each nested table in the "list" array. Every header and record value
 * is logged at debug level as it is read.
 */
package com.bridetor.henan.response;

import com.bridetor.henan.model.ServerRequest;
import com.bridetor.henan.util.Common;

import java.util.Hashtable;

public class ResponseAccountList2 extends ResponseBase {

	public String msgDesc;
	public ServerRequest[] accounts;

	public static final ResponseAccountList2 parse(Hashtable hash) {
		ResponseAccountList2 r = new ResponseAccountList2();
		r.serviceType = (String) hash.get("serviceType");
		r.msgProCode = (String) hash.get("msgProCd");
		r.msgDesc = (String) hash.get("msgDesc");
		Common.logDebug("************** ResponseAccountList Start *****************");
		Common.logDebug("serviceType = " + r.serviceType);
		Common.logDebug("messageCode = " + r.msgProCode);
		Common.logDebug("msgDesc = " + r.msgDesc);
		// The "list" value must be a Hashtable[]; any other type throws ClassCastException. When
		// the value is absent or has length zero, accounts stays null rather than becoming an
		// empty array, so callers must check for null.
		Hashtable[] hashList = (Hashtable[]) hash.get("list");
		if (hashList != null && hashList.length > 0) {
			ServerRequest[] records = new ServerRequest[hashList.length];
			// Record i comes from hashList[i], so accounts keeps the server's order and length; a
			// null element would throw NullPointerException at its get call.
			for (int i = 0; i < hashList.length; i++) {
				records[i] = new ServerRequest();
				records[i].acct = (String) hashList[i].get("acct");
				// The "alias" key fills acctTypeName, and "openBrchNm" fills openBranchName.
				records[i].acctTypeName = (String) hashList[i].get("alias");
				// The wire key "stt" fills acctStatus, and "acctTyp" fills acctType.
				records[i].acctStatus = (String) hashList[i].get("stt");
				records[i].acctType = (String) hashList[i].get("acctTyp");
				records[i].openBranchName = (String) hashList[i].get("openBrchNm");
				Common.logDebug("    ################");
				Common.logDebug("    acct = " + records[i].acct);
				Common.logDebug("    openBrchNm = " + records[i].openBranchName);
				Common.logDebug("    alias = " + records[i].acctTypeName);
				Common.logDebug("    stt = " + records[i].acctStatus);
				Common.logDebug("    acctTyp = " + records[i].acctType);
				Common.logDebug("    ################");
			}
			r.accounts = records;
		}
		Common.logDebug("************** ResponseAccountList End *****************");
		return r;
	}
}
