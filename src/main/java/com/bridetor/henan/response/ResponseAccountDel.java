/*
 * Fills a ResponseAccountDel from a decoded reply table, reading the service type, processing code
 * and description, and logs the result.
 */
package com.bridetor.henan.response;

import com.bridetor.henan.util.Common;

import java.util.Hashtable;

public class ResponseAccountDel extends ResponseBase {

	public String msgDesc;

	public static final ResponseAccountDel parse(Hashtable hash) {
		ResponseAccountDel r = new ResponseAccountDel();
		r.serviceType = (String) hash.get("serviceType");
		r.msgProCode = (String) hash.get("msgProCd");
		r.msgDesc = (String) hash.get("msgDesc");
		Common.logDebug("************** ResponseAccountDel Start *****************");
		Common.logDebug("serviceType = " + r.serviceType);
		Common.logDebug("msgProCd = " + r.msgProCode);
		// msgDesc is stored, but unlike the other two fields it is not written to the log.
		Common.logDebug("************** ResponseAccountDel End *****************");
		return r;
	}
}
