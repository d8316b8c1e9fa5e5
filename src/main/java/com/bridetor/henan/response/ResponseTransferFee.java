/*
 * Parses a transfer-fee query response into a ResponseTransferFee. The service type, status code,
 * description, transfer amount and fee are copied from the table, and the amounts stay as strings.
 */
package com.bridetor.henan.response;

import com.bridetor.henan.util.Common;

import java.util.Hashtable;

/**
 * 查询转账费用
 *
 */
public class ResponseTransferFee extends ResponseBase {
	/**
	 * 消息描述
	 */
	public String msgDesc;

	public String payCardAcct;

	public String rcvAcct;

	public String transAmt;

	public String fee;

	public static final ResponseTransferFee parse(Hashtable payload) {

		ResponseTransferFee response = new ResponseTransferFee();
		// Only these five keys are read. payCardAcct and rcvAcct are not taken from the table, so
		// they are still null when the trace below prints them.
		response.serviceType = (String) payload.get("serviceType");
		response.msgProCode = (String) payload.get("msgProCd");
		response.msgDesc = (String) payload.get("msgDesc");
		response.transAmt = (String) payload.get("transAmt");
		response.fee = (String) payload.get("fee");

		Common.logDebug("************** ResponseTransferInner Start*****************");
		Common.logDebug("serviceType = " + response.serviceType);
		Common.logDebug("messageCode = " + response.msgProCode);
		Common.logDebug("payCardAcctNb = " + response.payCardAcct);
		Common.logDebug("rcvAcct = " + response.rcvAcct);
		Common.logDebug("transAmt = " + response.transAmt);
		Common.logDebug("fee = " + response.fee);
		Common.logDebug("************** ResponseTransferInner End*****************");

		return response;
	}
}
