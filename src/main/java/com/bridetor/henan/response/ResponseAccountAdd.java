/*
 * Copies the service type, processing code and description out of a decoded reply table into a new
 * ResponseAccountAdd, then logs all three at debug level.
 */
package com.bridetor.henan.response;

import com.bridetor.henan.util.Common;

import java.util.Hashtable;

public class ResponseAccountAdd extends ResponseBase {
	public String msgDesc;
	/**
	 * An absent key leaves its field null, and a value that is not a String makes the cast throw
	 * ClassCastException.
	 */
	public static final ResponseAccountAdd parse(Hashtable hash) {
		ResponseAccountAdd r = new ResponseAccountAdd();
		r.serviceType = (String)hash.get("serviceType");
		r.msgProCode = (String)hash.get("msgProCd");
		r.msgDesc = (String)hash.get("msgDesc");
		Common.logDebug("************** ResponseAccountAdd Start *****************");
		Common.logDebug("serviceType = " + r.serviceType);
		Common.logDebug("MsgProCd = " + r.msgProCode);
		Common.logDebug("msgDesc = " + r.msgDesc);
		Common.logDebug("************** ResponseAccountAdd End *****************");
		return r;
	}
}
