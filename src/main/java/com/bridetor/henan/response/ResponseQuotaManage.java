/*
 * Parses a quota-setting response table into a ResponseQuotaManage that holds the service type,
 * status code and description.
 */
package com.bridetor.henan.response;

import com.bridetor.henan.util.Common;

import java.util.Hashtable;

/**
 * 转账额度设置
 * 
 */
public class ResponseQuotaManage extends ResponseBase {
	/**
	 * 消息描述
	 */
	public String msgDesc;
	/**
	 * 消息状态码
	 */
	public String msgProCd;

	public static final ResponseQuotaManage parse(Hashtable payload) {

		ResponseQuotaManage response = new ResponseQuotaManage();
		response.serviceType = (String) payload.get("serviceType");
		// The status code goes into this class's own msgProCd field, not the inherited msgProCode
		// used by other responses, so read it from msgProCd.
		response.msgProCd = (String) payload.get("msgProCd");
		response.msgDesc = (String) payload.get("msgDesc");

		Common.logDebug("************** ResponseQuotaManage Start *****************");
		Common.logDebug("serviceType = " + response.serviceType);
		Common.logDebug("msgProCd = " + response.msgProCd);
		Common.logDebug("msgDesc = " + response.msgDesc);
		Common.logDebug("************** ResponseQuotaManage End *****************");

		return response;
	}

}
