/*
 * Parses a payee-edit reply. It stores the processing code in its own msgProCode2 field, reads the
 * description, and maps each nested table in "list" onto a Record in payees. The header fields and
 * each record are logged.
 */
package com.bridetor.henan.response;

import com.bridetor.henan.model.Record;
import com.bridetor.henan.util.Common;

import java.util.Hashtable;

public class ResponseEditPayee extends ResponseBase {
	/**
	 * parse puts the msgProCd value here and leaves the inherited msgProCode null, so code that
	 * reads msgProCode on this type gets null.
	 */
	public String msgProCode2;
	public String msgDesc;
	public Record[] payees;

	public static final ResponseEditPayee parse(Hashtable hash) {
		ResponseEditPayee r = new ResponseEditPayee();
		r.serviceType = (String) hash.get("serviceType");
		r.msgProCode2 = (String) hash.get("msgProCd");
		r.msgDesc = (String) hash.get("msgDesc");
		Common.logDebug("************** ResponseEditPayee Start *****************");
		Common.logDebug("serviceType = " + r.serviceType);
		Common.logDebug("msgProCd = " + r.msgProCode2);
		Hashtable[] hashList = (Hashtable[]) hash.get("list");
		// payees stays null when "list" is absent or empty; a value that is not a Hashtable[]
		// throws ClassCastException.
		if (hashList != null && hashList.length > 0) {
			Common.logDebug("hashList = " + hashList.length);
			Record[] records = new Record[hashList.length];
			for (int i = 0; i < hashList.length; i++) {
				records[i] = new Record();
				records[i].name = (String) hashList[i].get("pyeAcctNb");
				records[i].value = (String) hashList[i].get("pyeNm");
				records[i].type = (String) hashList[i].get("pyeOthNm");
				// flag holds pyeAcctSvcrNm in this reply, whereas the payee-check reply puts
				// openBrchNm there and also fills extra; extra is left unset here.
				records[i].flag = (String) hashList[i].get("pyeAcctSvcrNm");
				Common.logDebug("    ################");
				Common.logDebug("    pyeAcctNb = " + records[i].name);
				Common.logDebug("    pyeNm = " + records[i].value);
				Common.logDebug("    pyeOthNm = " + records[i].type);
				Common.logDebug("    pyeAcctSvcrNm = " + records[i].flag);
				Common.logDebug("    ################");
			}
			r.payees = records;
		}
		Common.logDebug("************** ResponseEditPayee End *****************");
		return r;
	}
}
