/*
 * Copies the service type, processing code and description from a decoded reply table into a
 * ResponseCharge, logs them, and exposes the description through a getter and setter.
 */
package com.bridetor.henan.response;

import com.bridetor.henan.util.Common;

import java.util.Hashtable;

public class ResponseCharge extends ResponseBase {

	public String msgDesc;

	public static final ResponseCharge parse(Hashtable hash) {
		ResponseCharge r = new ResponseCharge();
		r.serviceType = (String) hash.get("serviceType");
		r.msgProCode = (String) hash.get("msgProCd");
		r.msgDesc = (String) hash.get("msgDesc");
		Common.logDebug("************** ResponseCallCharge Start *****************");
		Common.logDebug("serviceType = " + r.serviceType);
		Common.logDebug("msgProCd = " + r.msgProCode);
		Common.logDebug("msgDesc = " + r.msgDesc);
		Common.logDebug("************** ResponseCallCharge End *****************");
		return r;
	}

	/**
	 * The getter and setter read and write the same public msgDesc field that parse fills.
	 */
	public String getMsgDesc() {
		return msgDesc;
	}

	public void setMsgDesc(String msgDesc) {
		this.msgDesc = msgDesc;
	}
}
