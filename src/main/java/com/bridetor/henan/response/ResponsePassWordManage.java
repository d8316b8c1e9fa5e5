/*
 * Parses a password-operation response table into a ResponsePassWordManage that carries the
 * service type, status code and description.
 */
package com.bridetor.henan.response;

import com.bridetor.henan.util.Common;

import java.util.Hashtable;

/**
 * 修改密码，校验密码，重置密码
 * 
 */
public class ResponsePassWordManage extends ResponseBase {
	/**
	 * 消息描述
	 */
	public String msgDesc;

	/**
	 * Missing keys leave fields null. A value of another type under these keys makes the cast
	 * throw ClassCastException, and a null payload throws NullPointerException.
	 */
	public static final ResponsePassWordManage parse(Hashtable payload) {

		ResponsePassWordManage response = new ResponsePassWordManage();
		response.serviceType = (String) payload.get("serviceType");
		response.msgProCode = (String) payload.get("msgProCd");
		response.msgDesc = (String) payload.get("msgDesc");

		Common.logDebug("************** ResponsePassWordManage Start *****************");
		Common.logDebug("serviceType = " + response.serviceType);
		Common.logDebug("msgProCd = " + response.msgProCode);
		Common.logDebug("msgDesc = " + response.msgDesc);
		Common.logDebug("************** ResponsePassWordManage End *****************");

		return response;
	}

}
