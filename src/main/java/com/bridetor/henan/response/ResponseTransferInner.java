/*
 * Copies the service type, processing code, description, sequence number and fee from a decoded
 * reply table into a ResponseTransferInner, and logs all of them except the description.
 */
package com.bridetor.henan.response;

import com.bridetor.henan.util.Common;

import java.util.Hashtable;

public class ResponseTransferInner extends ResponseBase{

	public String msgDesc;
	public String seqNo;
	public String fee;
	
	public static final ResponseTransferInner parse(Hashtable hash) {
		ResponseTransferInner r = new ResponseTransferInner();
		r.serviceType = (String)hash.get("serviceType");
		r.msgProCode = (String)hash.get("msgProCd");
		// msgDesc is read but left out of the log lines that follow.
		r.msgDesc = (String)hash.get("msgDesc");
		r.seqNo = (String)hash.get("seqNb");
		r.fee = (String)hash.get("fee");
		Common.logDebug("************** ResponseTransferInner Start*****************");
		Common.logDebug("serviceType = " + r.serviceType);
		Common.logDebug("messageCode = " + r.msgProCode);
		Common.logDebug("seqNb = " + r.seqNo);
		Common.logDebug("fee = " + r.fee);
		Common.logDebug("************** ResponseTransferInner End*****************");
		return r;
	}
}
