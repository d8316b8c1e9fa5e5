/*
 * Parses the SMS verification-code response into a ResponseSmsCode. The service type, certNb,
 * status code and description are copied straight from the table, and any missing key leaves its
 * field null.
 */
package com.bridetor.henan.response;

import com.bridetor.henan.util.Common;

import java.util.Hashtable;

/**
 * 签约---短信验证码申请
 * 
 */
public class ResponseSmsCode extends ResponseBase {
	/**
	 * 信息唯一凭证号
	 */
	public String certNb;
	/**
	 * 消息状态码
	 */
	public String msgProCd;
	/**
	 * 消息描述
	 */
	public String msgDesc;

	public static final ResponseSmsCode parse(Hashtable payload) {

		ResponseSmsCode response = new ResponseSmsCode();
		response.serviceType = (String) payload.get("serviceType");
		response.certNb = (String) payload.get("certNb");
		// The status code is stored in this class's msgProCd field. The inherited msgProCode is
		// not set here.
		response.msgProCd = (String) payload.get("msgProCd");
		response.msgDesc = (String) payload.get("msgDesc");

		Common.logDebug("************** ResponseSmsCode Start *****************");
		Common.logDebug("serviceType = " + response.serviceType);
		Common.logDebug("certNb = " + response.certNb);
		Common.logDebug("msgProCd = " + response.msgProCd);
		Common.logDebug("msgDesc = " + response.msgDesc);
		Common.logDebug("************** ResponseSmsCode End *****************");

		return response;
	}

}
