/*
 * Turns a parsed response table into a ResponseAccountList. The header values (service type,
 * status code, description and total record count) are copied into fields. The list rows are kept
 * as the raw Hashtable array rather than converted to objects.
 */
package com.bridetor.henan.response;

import com.bridetor.henan.model.AccountDetails;
import com.bridetor.henan.util.Common;

import java.util.Hashtable;

public class ResponseAccountList extends ResponseBase {
	public String turnPageTotalQnt;// 共有记录数
	public String msgDesc;// 消息描述
	public AccountDetails[] accountDetails;
	public Hashtable[] list;

	/**
	 * A key missing from the table leaves its field null. A value of another type under one of
	 * these keys makes the cast throw ClassCastException, and a null payload throws
	 * NullPointerException.
	 */
	public static final ResponseAccountList parse(Hashtable payload) {
		ResponseAccountList response = new ResponseAccountList();
		response.serviceType = (String) payload.get("serviceType");
		response.msgProCode = (String) payload.get("msgProCd");
		response.msgDesc = (String) payload.get("msgDesc");
		response.turnPageTotalQnt = (String) payload.get("turnPageTotalQnt");
		response.list = (Hashtable[]) payload.get("list");
		Common.logDebug("************** ResponseAccountList Start *****************");
		Common.logDebug("serviceType = " + response.serviceType);
		Common.logDebug("messageCode = " + response.msgProCode);
		Common.logDebug("msgDesc = " + response.msgDesc);
		
		// The whole table is kept on the response, so callers can read keys that were not copied
		// into fields.
		response.payload = payload;
		Common.logDebug("************** ResponseAccountList End *****************");
		return response;
	}
}
