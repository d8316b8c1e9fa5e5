/*
 * Turns a parsed login reply table into a ResponseLogin by copying each field by key, several
 * under other names, and also publishes the user name in Common.pendingMessage. Only some of the
 * fields are logged.
 */
package com.bridetor.henan.response;

import com.bridetor.henan.util.Common;

import java.util.Hashtable;

/**
 * 登录
 */
public class ResponseLogin extends ResponseBase
{
	public String msgDesc;
	public String remMsg;
	public String lastLogonDate;
	public String logonCount;
	public String custName;
	public String userName;
	public String busiType;
	public String isCaCard;
	public String mobile;

	public static final ResponseLogin parse(Hashtable resultData)
	{
		ResponseLogin result = new ResponseLogin();

		result.serviceType = (String)resultData.get("serviceType");
		result.msgProCode = (String)resultData.get("msgProCd");
		result.msgDesc = (String)resultData.get("msgDesc");
		result.remMsg = (String)resultData.get("remMsg");
		result.lastLogonDate = (String)resultData.get("lastLogonDate");
		result.logonCount = (String)resultData.get("logonCount");
		// Table keys differ from field names here: custNm, name, busiTyp and isCACard fill
		// custName, userName, busiType and isCaCard.
		result.custName = (String)resultData.get("custNm");
		result.userName = (String)resultData.get("name");
		result.busiType = (String)resultData.get("busiTyp");
		result.isCaCard = (String)resultData.get("isCACard");
		result.mobile = (String)resultData.get("mobile");
		// Global side effect: every parse overwrites Common.pendingMessage, with null when the
		// reply has no name key.
		Common.pendingMessage = result.userName;
		Common.logDebug("************** ResponseLogin Start *****************");
		Common.logDebug("serviceType = " + result.serviceType);
		Common.logDebug("messageCode = " + result.msgProCode);
		Common.logDebug("info = " + result.msgDesc);
		Common.logDebug("remMsg = " + result.remMsg);
		Common.logDebug("lastLogonDate = " + result.lastLogonDate);
		Common.logDebug("logonCount = " + result.logonCount);
		Common.logDebug("custNm = " + result.custName);
		Common.logDebug("************** ResponseLogin End *****************");

		return result;
	}
}
