/*
 * Copies four string values from a decoded reply table into a ResponseAccountLoss: the common
 * serviceType, msgProCd and msgDesc, plus the reply-specific lostNb. It then logs each one.
 */
package com.bridetor.henan.response;

import com.bridetor.henan.util.Common;

import java.util.Hashtable;

public class ResponseAccountLoss extends ResponseBase {

	public String msgDesc;
	public String lostNb;

	public static final ResponseAccountLoss parse(Hashtable hash) {
		ResponseAccountLoss r = new ResponseAccountLoss();
		r.serviceType = (String) hash.get("serviceType");
		r.msgProCode = (String) hash.get("msgProCd");
		r.msgDesc = (String) hash.get("msgDesc");
		// Like the header fields, lostNb is null when its key is absent and is kept as the raw
		// string.
		r.lostNb = (String) hash.get("lostNb");
		Common.logDebug("************** ResponseAccoutLoss Start *****************");
		Common.logDebug("serviceType = " + r.serviceType);
		Common.logDebug("lostNb = " + r.lostNb);
		Common.logDebug("msgProCd = " + r.msgProCode);
		Common.logDebug("msgDesc = " + r.msgDesc);
		Common.logDebug("************** ResponseAccoutLoss End *****************");
		return r;
	}
}
