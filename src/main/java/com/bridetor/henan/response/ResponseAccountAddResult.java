/*
 * Builds a result from a parsed reply table by copying its serviceType, msgProCd and msgDesc
 * values and logging them, matching ResponseAccountAdd2 field for field.
 */
package com.bridetor.henan.response;

import com.bridetor.henan.util.Common;

import java.util.Hashtable;

/**
 * 账户新增
 */
public class ResponseAccountAddResult extends ResponseBase
{
	public String msgDesc;

	public static final ResponseAccountAddResult parse(Hashtable resultData)
	{
		ResponseAccountAddResult result = new ResponseAccountAddResult();

		result.serviceType = (String)resultData.get("serviceType");
		// msgProCd lands in the inherited msgProCode; a key missing from the table gives null.
		result.msgProCode = (String)resultData.get("msgProCd");
		result.msgDesc = (String)resultData.get("msgDesc");

		Common.logDebug("************** ResponseAccountAdd Start *****************");
		Common.logDebug("serviceType = " + result.serviceType);
		Common.logDebug("MsgProCd = " + result.msgProCode);
		Common.logDebug("msgDesc = " + result.msgDesc);
		Common.logDebug("************** ResponseAccountAdd End *****************");

		return result;
	}
}
