package com.bridetor.henan.response;

import com.bridetor.henan.util.Common;

import java.util.Hashtable;

/**
 * Reply to editing an account. It carries only serviceType and msgProCode, with no msgDesc.
 */
public class ResponseAccountEdit extends ResponseBase {
	public static final ResponseAccountEdit parse(Hashtable hash) {
		ResponseAccountEdit r = new ResponseAccountEdit();
		r.serviceType = (String)hash.get("serviceType");
		// Reads the key "MsgProCd" with a capital M. Hashtable lookup is case-sensitive, so only
		// that spelling fills msgProCode.
		r.msgProCode = (String) hash.get("MsgProCd");
		Common.logDebug("************** ResponseAccountEdit Start *****************");
		Common.logDebug("serviceType = " + r.serviceType);
		Common.logDebug("MsgProCd = " + r.msgProCode);
		Common.logDebug("************** ResponseAccountEdit End *****************");
		return r;
	}
}
