/*
 * Parses a version-check response into a ResponseVersionCheck. The service type, status code,
 * description, version status, download address and version number are copied from the table.
 */
package com.bridetor.henan.response;

import com.bridetor.henan.util.Common;

import java.util.Hashtable;

/**
 * 版本更新
 * 
 */
public class ResponseVersionCheck extends ResponseBase {

	public String msgDesc;

	public String verStatus;

	/**
	 * 下载地址
	 */
	public String url;

	/**
	 * 版本号 
	 */
	public String ver;

	
	
	public static final ResponseVersionCheck parse(Hashtable payload) {

		ResponseVersionCheck response = new ResponseVersionCheck();
		response.serviceType = (String) payload.get("serviceType");
		response.msgProCode = (String) payload.get("msgProCd");
		response.msgDesc = (String) payload.get("msgDesc");
		// The table key verStt is stored as verStatus. The other keys match their field names,
		// except msgProCd, which becomes msgProCode.
		response.verStatus = (String) payload.get("verStt");
		response.url = (String) payload.get("url");
		response.ver = (String) payload.get("ver");

		Common.logDebug("************** ResponseTransferInner Start*****************");
		Common.logDebug("serviceType = " + response.serviceType);
		Common.logDebug("messageCode = " + response.msgProCode);
		Common.logDebug("msgDesc = " + response.msgDesc);
		Common.logDebug("verStt = " + response.verStatus);
		// url is copied but is not traced.
		Common.logDebug("ver = " + response.ver);
		Common.logDebug("************** ResponseTransferInner End*****************");

		return response;
	}
}
