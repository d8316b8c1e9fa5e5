/*
 * Parses a transaction-detail response into a ResponseTransationDetails. The header fields
 * (service type, status code, description and total record count) are copied first. Each entry of
 * the list array then becomes an AccountDealItem. Each item holds the channel, debit and credit
 * amounts, balance, memo, remark, debit/credit flag, date, and counterparty account and name. Rows
 * keep their order, so deals[i] comes from list[i].
 */
package com.bridetor.henan.response;

import com.bridetor.henan.model.AccountDealItem;
import com.bridetor.henan.util.Common;

import java.util.Hashtable;

/**
 * 交易明细信息
 * 
 */
public class ResponseTransationDetails extends ResponseBase {
	/**
	 * 共有记录数
	 */
	public String turnPageTotalQnt;// 共有记录数
	/**
	 * 消息描述
	 */
	public String msgDesc;
	/**
	 * 交易明细列表
	 */
	public AccountDealItem[] deals;

	public String remark;

	public static final ResponseTransationDetails parse(Hashtable payload) {

		ResponseTransationDetails response = new ResponseTransationDetails();
		response.serviceType = (String) payload.get("serviceType");
		response.msgProCode = (String) payload.get("msgProCd");
		Common.logDebug("ResponseTransationDetail.messageCode = "
				+ response.msgProCode);
		response.msgDesc = (String) payload.get("msgDesc");
		// turnPageTotalQnt is kept as the string from the table and is never compared with the
		// length of the list.
		response.turnPageTotalQnt = (String) payload
				.get("turnPageTotalQnt");
		Common.logDebug("************** ResponseTransationDetails Start *****************");
		Common.logDebug("serviceType = " + response.serviceType);
		Common.logDebug("MsgProCd = " + response.msgProCode);
		Common.logDebug("msgDesc = " + response.msgDesc);
		Common.logDebug("TurnPageTotalQnt = " + response.turnPageTotalQnt);

		Hashtable[] hashList = (Hashtable[]) payload.get("list");

		AccountDealItem[] accountDealItems = null;
		// A missing or zero-length list leaves deals null rather than an empty array, so callers
		// must check for null before iterating.
		if (hashList != null && hashList.length > 0) {
			accountDealItems = new AccountDealItem[hashList.length];
			for (int i = 0; i < hashList.length; i++) {
				accountDealItems[i] = new AccountDealItem();
				// Every value is cast straight to String with no default, so a key absent from a
				// row leaves that field null. A null row makes this line throw
				// NullPointerException.
				accountDealItems[i].transChannel = (String) hashList[i]
						.get("transChnl");
				accountDealItems[i].debitAmount = (String) hashList[i]
						.get("debitAmt");
				accountDealItems[i].balance = (String) hashList[i]
						.get("bal");
				accountDealItems[i].memo = (String) hashList[i]
						.get("memo");
				accountDealItems[i].remark = (String) hashList[i]
						.get("remark");
				accountDealItems[i].loanCreditFlag = (String) hashList[i]
						.get("loanCreditFlg");
				accountDealItems[i].creditAmount = (String) hashList[i]
						.get("creditAmt");
				accountDealItems[i].tranDate = (String) hashList[i]
						.get("tranDt");
				// The counterparty account and name are copied but are left out of the per-row
				// trace below.
				accountDealItems[i].oppositeAccount = (String)  hashList[i]
						.get("oppoAcct");
				accountDealItems[i].oppositeAccountName = (String)  hashList[i]
						.get("oppoAcctNm");
				Common.logDebug("    ################");
				Common.logDebug("    transChnl = "
						+ accountDealItems[i].transChannel);
				Common.logDebug("    debitAmt = "
						+ accountDealItems[i].debitAmount);
				Common.logDebug("    bal = " + accountDealItems[i].balance);
				Common.logDebug("    memo = " + accountDealItems[i].memo);
				Common.logDebug("    remark = " + accountDealItems[i].remark);
				Common.logDebug("    loanCreditFlg = "
						+ accountDealItems[i].loanCreditFlag);
				Common.logDebug("    creditAmt = "
						+ accountDealItems[i].creditAmount);
				Common.logDebug("    tranDt = " + accountDealItems[i].tranDate);
				Common.logDebug("    ################");
			}
			response.deals = accountDealItems;
		}

		Common.logDebug("************** ResponseTransationDetails End *****************");
		return response;
	}

}
