/*
 * Parses a linked-accounts response. Header values go into inherited and own fields, and then each
 * row of the table's list array becomes an AccountInfo. Rows are read in order, so accounts[i]
 * matches list[i]. When the list is absent or empty, accounts stays null rather than becoming an
 * empty array.
 */
package com.bridetor.henan.response;

import com.bridetor.henan.model.AccountInfo;
import com.bridetor.henan.util.Common;

import java.util.Hashtable;

/**
 * 关联账户
 * 
 */
public class ResponseSubAccount extends ResponseBase {
	/**
	 * 消息描述
	 */
	public String msgDesc;
	/**
	 * 关联账户列表
	 */
	public AccountInfo[] accounts;

	public static final ResponseSubAccount parse(Hashtable payload) {
		ResponseSubAccount response = new ResponseSubAccount();
		response.serviceType = (String) payload.get("serviceType");
		response.msgProCode = (String) payload.get("msgProCd");
		response.msgDesc = (String) payload.get("msgDesc");

		Common.logDebug("************** ResponseSubAccount Start *****************");
		Common.logDebug("serviceType = " + response.serviceType);
		Common.logDebug("msgProCd = " + response.msgProCode);
		Common.logDebug("msgDesc = " + response.msgDesc);

		Hashtable[] hashList = (Hashtable[]) payload.get("list");

		AccountInfo[] accountInfos = null;
		// For example, a list of three rows yields a three-element accounts array. A zero-length
		// list is treated the same as a missing one.
		if (hashList != null && hashList.length > 0) {
			Common.logDebug("hashList = " + hashList.length);
			accountInfos = new AccountInfo[hashList.length];
			// Each row must be a non-null Hashtable, or hashList[i].get throws
			// NullPointerException.
			for (int i = 0; i < hashList.length; i++) {
				accountInfos[i] = new AccountInfo();
				accountInfos[i].acctType = (String) hashList[i].get("acctTyp");
				accountInfos[i].openDate = (String) hashList[i].get("openDt");
				accountInfos[i].dueDate = (String) hashList[i].get("dueDt");
				accountInfos[i].balance = (String) hashList[i].get("bal");
				accountInfos[i].savePeriod = (String) hashList[i].get("savePeriod");
				accountInfos[i].acctStatus = (String) hashList[i].get("acctStat");
				// subAcct is the only value given a default: a missing value becomes an empty
				// string, so subAccount is never null. The other row fields stay null when their
				// keys are absent.
				accountInfos[i].subAccount = hashList[i].get("subAcct")==null?"":(String) hashList[i].get("subAcct");
				accountInfos[i].availableBalance =(String) hashList[i].get("avlBal");
				accountInfos[i].interestRate =(String) hashList[i].get("intrstRate");
				Common.logDebug("    ################");
				Common.logDebug("    acctTyp = " + accountInfos[i].acctType);
				Common.logDebug("    openDt = " + accountInfos[i].openDate);
				Common.logDebug("    dueDt = " + accountInfos[i].dueDate);
				Common.logDebug("    bal = " + accountInfos[i].balance);
				Common.logDebug("    savePeriod = " + accountInfos[i].savePeriod);
				Common.logDebug("    ################");
			}
			response.accounts = accountInfos;
		}

		Common.logDebug("************** ResponseSubAccount End *****************");
		return response;
	}

}
