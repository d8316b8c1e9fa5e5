/*
 * Turns a decoded balance reply table into a ResponseBalance. It copies the common header plus
 * eight account values and logs each one. Every value stays the server's raw string, so balances
 * and dates are not parsed here.
 */
package com.bridetor.henan.response;

import com.bridetor.henan.util.Common;

import java.util.Hashtable;

public class ResponseBalance extends ResponseBase {

	public String msgDesc;
	public String openBranch;
	public String balance;
	public String openDate;
	public String accountStatus;
	public String availableBalance;
	public String savePeriod;
	public String currencyType;
	public String accountType;
	
	public static final ResponseBalance parse(Hashtable hash) {
		ResponseBalance r = new ResponseBalance();
		r.serviceType = (String) hash.get("serviceType");
		r.msgProCode = (String) hash.get("msgProCd");
		r.msgDesc = (String) hash.get("msgDesc");
		// Server keys are abbreviated: openBrchNm maps to openBranch, bal to balance, acctTyp to
		// accountType, openDt to openDate, and avlBal to availableBalance.
		r.openBranch = (String) hash.get("openBrchNm");
		r.balance = (String) hash.get("bal");
		r.accountType = (String) hash.get("acctTyp");
		r.openDate = (String) hash.get("openDt");
		r.currencyType = (String) hash.get("currencyTyp");
		// Status is read from the key acctStat, whereas the account-list reply reads stt.
		r.accountStatus = (String) hash.get("acctStat");
		r.savePeriod = (String) hash.get("savePeriod");
		r.availableBalance = (String) hash.get("avlBal");
		Common.logDebug("************** ResponseBalance Start*****************");
		Common.logDebug("serviceType = " + r.serviceType);
		Common.logDebug("messageCode = " + r.msgProCode);
		Common.logDebug("openBrchNm = " + r.openBranch);
		Common.logDebug("bal = " + r.balance);
		// The log labels saveCls and acctSt differ from the keys actually read, which are acctTyp
		// and acctStat.
		Common.logDebug("saveCls = " + r.accountType);
		Common.logDebug("openDt = " + r.openDate);
		Common.logDebug("currencyTyp = " + r.currencyType);
		Common.logDebug("acctSt = " + r.accountStatus);
		Common.logDebug("savePeriod = " + r.savePeriod);
		Common.logDebug("avlBal = " + r.availableBalance);
		Common.logDebug("************** ResponseBalance End*****************");
		return r;
	}
}
