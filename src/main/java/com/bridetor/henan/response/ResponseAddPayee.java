/*
 * Fills a ResponseAddPayee with the service type, processing code and description from a decoded
 * reply table, and logs part of them.
 */
package com.bridetor.henan.response;

import com.bridetor.henan.util.Common;

import java.util.Hashtable;

public class ResponseAddPayee extends ResponseBase {

	public String msgDesc;

	public static final ResponseAddPayee parse(Hashtable hash) {
		ResponseAddPayee r = new ResponseAddPayee();
		r.serviceType = (String) hash.get("serviceType");
		r.msgProCode = (String) hash.get("msgProCd");
		r.msgDesc = (String) hash.get("msgDesc");
		Common.logDebug("************** ResponseAddPayee Start *****************");
		Common.logDebug("serviceType = " + r.serviceType);
		Common.logDebug("msgProCd = " + r.msgProCode);
		// msgDesc is filled but is not included in the log output.
		Common.logDebug("************** ResponseAddPayee End *****************");
		return r;
	}
}
