/*
 * Parses a brief transfer result that carries only the service type and status code. No account
 * fields are read, and any other keys in the table are ignored.
 */
package com.bridetor.henan.response;

import com.bridetor.henan.util.Common;

import java.util.Hashtable;

/**
 * 简要的转账返回结果信息，不携带账号信息
 * 
 */
public class ResponseTransferInnerBrief extends ResponseBase {

	/**
	 * A null payload throws NullPointerException on the first get.
	 */
	public static final ResponseTransferInnerBrief parse(Hashtable payload) {

		ResponseTransferInnerBrief response = new ResponseTransferInnerBrief();
		response.serviceType = (String) payload.get("serviceType");
		response.msgProCode = (String) payload.get("msgProCd");

		Common.logDebug("************** ResponseTransferInner Start*****************");
		Common.logDebug("serviceType = " + response.serviceType);
		Common.logDebug("messageCode = " + response.msgProCode);
		Common.logDebug("************** ResponseTransferInner End*****************");

		return response;
	}
}
