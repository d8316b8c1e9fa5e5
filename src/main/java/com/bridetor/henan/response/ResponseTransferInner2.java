/*
 * Copies a transfer reply's service type, message code, description, seqNb and fee from a parsed
 * table into a new result, logging all but the description.
 */
package com.bridetor.henan.response;

import com.bridetor.henan.util.Common;

import java.util.Hashtable;

/**
 * 转账
 */
public class ResponseTransferInner2 extends ResponseBase
{
	public String msgDesc;
	public String seqNb;    //流水号
	public String fee;     //手续费

	public static final ResponseTransferInner2 parse(Hashtable resultData)
	{
		ResponseTransferInner2 result = new ResponseTransferInner2();

		result.serviceType = (String)resultData.get("serviceType");
		// msgProCd fills the inherited msgProCode; seqNb and fee are cast straight to String and
		// stay null when missing, so a non-String value would fail the cast.
		result.msgProCode = (String)resultData.get("msgProCd");
		result.msgDesc = (String)resultData.get("msgDesc");
		result.seqNb = (String)resultData.get("seqNb");
		result.fee = (String)resultData.get("fee");

		Common.logDebug("************** ResponseTransferInner Start*****************");
		Common.logDebug("serviceType = " + result.serviceType);
		Common.logDebug("messageCode = " + result.msgProCode);
		Common.logDebug("seqNb = " + result.seqNb);
		Common.logDebug("fee = " + result.fee);
		Common.logDebug("************** ResponseTransferInner End*****************");

		return result;
	}
}
