/*
 * Copies the service type, phone number list, message code and description from a parsed reply
 * table into a new result and logs all four; missing keys give null.
 */
package com.bridetor.henan.response;

import com.bridetor.henan.util.Common;

import java.util.Hashtable;

/**
 * 手机号绑定
 */
public class ResponseMobileBind extends ResponseBase
{
	public String phoNbList;
	/**
	 * parse fills this field, not the inherited msgProCode, so the message code must be read from
	 * here.
	 */
	public String msgProCd;
	public String msgDesc;
	
	public static final ResponseMobileBind parse(Hashtable resultData)
	{
		ResponseMobileBind result = new ResponseMobileBind();

		result.serviceType = (String)resultData.get("serviceType");
		result.phoNbList = (String)resultData.get("phoNbList");
		result.msgProCd = (String)resultData.get("msgProCd");
		result.msgDesc = (String)resultData.get("msgDesc");

		Common.logDebug("************** ResponseMobileBind Start *****************");
		Common.logDebug("serviceType = " + result.serviceType);
		Common.logDebug("phoNbList = " + result.phoNbList);
		Common.logDebug("msgProCd = " + result.msgProCd);
		Common.logDebug("msgDesc = " + result.msgDesc);
		Common.logDebug("************** ResponseMobileBind End *****************");

		return result;
	}
}
