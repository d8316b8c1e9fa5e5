/*
 * Reads the service type, processing code and description, plus a sequence number and transaction
 * amount, from a decoded reply table into a ResponseChargeSeq, and logs them all.
 */
package com.bridetor.henan.response;

import com.bridetor.henan.util.Common;

import java.util.Hashtable;

public class ResponseChargeSeq extends ResponseBase {

	public String msgDesc;
	public String seqNo;
	public String transAmount;

	public static final ResponseChargeSeq parse(Hashtable hash) {
		ResponseChargeSeq r = new ResponseChargeSeq();
		r.serviceType = (String) hash.get("serviceType");
		r.msgProCode = (String) hash.get("msgProCd");
		r.msgDesc = (String) hash.get("msgDesc");
		// seqNb is stored as seqNo and transAmt as transAmount; both remain unparsed strings and
		// are null when absent.
		r.seqNo = (String) hash.get("seqNb");
		r.transAmount = (String) hash.get("transAmt");
		Common.logDebug("************** ResponseCallCharge Start *****************");
		Common.logDebug("serviceType = " + r.serviceType);
		Common.logDebug("msgProCd = " + r.msgProCode);
		Common.logDebug("msgDesc = " + r.msgDesc);
		Common.logDebug("seqNb = " + r.seqNo);
		Common.logDebug("transAmt = " + r.transAmount);
		Common.logDebug("************** ResponseCallCharge End *****************");
		return r;
	}

	/**
	 * These accessors work on the same public msgDesc field that parse sets.
	 */
	public String getMsgDesc() {
		return msgDesc;
	}

	public void setMsgDesc(String msgDesc) {
		this.msgDesc = msgDesc;
	}
}
