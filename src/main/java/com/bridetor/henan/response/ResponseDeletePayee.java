/*
 * Fills a ResponseDeletePayee from a decoded reply table with the service type, processing code
 * and description, and logs the first two.
 */
package com.bridetor.henan.response;

import com.bridetor.henan.util.Common;

import java.util.Hashtable;

public class ResponseDeletePayee extends ResponseBase {

	public String msgDesc;

	public static final ResponseDeletePayee parse(Hashtable hash) {
		ResponseDeletePayee r = new ResponseDeletePayee();
		r.serviceType = (String) hash.get("serviceType");
		r.msgProCode = (String) hash.get("msgProCd");
		r.msgDesc = (String) hash.get("msgDesc");
		Common.logDebug("************** ResponseDeletePayee Start *****************");
		Common.logDebug("serviceType = " + r.serviceType);
		Common.logDebug("msgProCd = " + r.msgProCode);
		// msgDesc is stored but not logged.
		Common.logDebug("************** ResponseDeletePayee End *****************");
		return r;
	}
}
