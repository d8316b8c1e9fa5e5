/*
 * Parses a payee-lookup reply. It reads the header fields, then maps each nested table in "list"
 * onto a generic Record and stores the array in payees. The list size and every record field are
 * logged.
 */
package com.bridetor.henan.response;

import com.bridetor.henan.model.Record;
import com.bridetor.henan.util.Common;

import java.util.Hashtable;

public class ResponseCheckPayee extends ResponseBase {

	public String msgDesc;
	public Record[] payees;

	public static final ResponseCheckPayee parse(Hashtable hash) {

		ResponseCheckPayee r = new ResponseCheckPayee();
		r.serviceType = (String) hash.get("serviceType");
		r.msgProCode = (String) hash.get("msgProCd");
		r.msgDesc = (String) hash.get("msgDesc");
		Common.logDebug("************** ResponseCheckPayee Start *****************");
		Common.logDebug("serviceType = " + r.serviceType);
		Common.logDebug("msgProCd = " + r.msgProCode);
		// A "list" value that is not a Hashtable[] throws ClassCastException. When it is absent or
		// empty, payees stays null.
		Hashtable[] hashList = (Hashtable[]) hash.get("list");
		if (hashList != null && hashList.length > 0) {
			Common.logDebug("hashList = " + hashList.length);
			Record[] records = new Record[hashList.length];
			for (int i = 0; i < hashList.length; i++) {
				records[i] = new Record();
				// Record's generic fields carry payee data: name holds the account number, value
				// the payee name, type the other name, flag the opening branch name, and extra the
				// receiving branch id.
				records[i].name = (String) hashList[i].get("pyeAcctNb");
				records[i].value = (String) hashList[i].get("pyeNm");
				records[i].type = (String) hashList[i].get("pyeOthNm");
				records[i].flag = (String) hashList[i].get("openBrchNm");
				records[i].extra = (String) hashList[i].get("rcvBrchId");
				Common.logDebug("    ################");
				Common.logDebug("    pyeAcctNb = " + records[i].name);
				Common.logDebug("    pyeNm = " + records[i].value);
				Common.logDebug("    pyeOthNm = " + records[i].type);
				Common.logDebug("    openBrchNm = " + records[i].flag);
				Common.logDebug("    rcvBrchId = " + records[i].extra);
				Common.logDebug("    ################");
			}
			// The array is assigned only when at least one entry exists.
			r.payees = records;
		}
		Common.logDebug("************** ResponseCheckPayee End *****************");
		return r;
	}
}
