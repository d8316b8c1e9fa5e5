/*
 * Copies the service type, message code, description and certNb from a parsed reply table into a
 * new result and logs all four; missing keys give null fields.
 */
package com.bridetor.henan.response;

import com.bridetor.henan.util.Common;

import java.util.Hashtable;

/**
 * 手机银行开通
 */
public class ResponseMobileBank extends ResponseBase
{
	/**
	 * This class declares its own msgProCd, and parse fills it instead of the inherited
	 * msgProCode, so callers read the code from this field.
	 */
	public String msgProCd;
	public String msgDesc;
	public String certNb;

	public static final ResponseMobileBank parse(Hashtable resultData)
	{
		ResponseMobileBank result = new ResponseMobileBank();

		result.serviceType = (String)resultData.get("serviceType");
		result.msgProCd = (String)resultData.get("msgProCd");
		result.msgDesc = (String)resultData.get("msgDesc");
		result.certNb = (String)resultData.get("certNb");

		Common.logDebug("************** ResponseMobileBank Start *****************");
		Common.logDebug("serviceType = " + result.serviceType);
		Common.logDebug("msgProCd = " + result.msgProCd);
		Common.logDebug("msgDesc = " + result.msgDesc);
		Common.logDebug("certNb = " + result.certNb);
		Common.logDebug("************** ResponseMobileBank End *****************");

		return result;
	}
}
