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
		// Reads the key "msgProCd", as other replies do. Hashtable lookup is case-sensitive, so
		// the spelling "MsgProCd" with a capital M is also read when the first is absent.
		r.msgProCode = (String) hash.get("msgProCd");
		if (r.msgProCode == null) {
			r.msgProCode = (String) hash.get("MsgProCd");
		}
		Common.logDebug("************** ResponseAccountEdit Start *****************");
		Common.logDebug("serviceType = " + r.serviceType);
		Common.logDebug("MsgProCd = " + r.msgProCode);
		Common.logDebug("************** ResponseAccountEdit End *****************");
		return r;
	}
}
