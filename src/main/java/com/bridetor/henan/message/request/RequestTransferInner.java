/*
 * Builds a transfer request whose service code depends on a constructor flag: MBS1000110 for the
 * same-bank case and MBS1000130 otherwise. Callers set the payer, payee, amount and related public
 * fields, then call buildRequest. That method packs the fields with the inherited service-type
 * parameter and hands them to XmlUtil.buildReqXml.
 */
package com.bridetor.henan.message.request;

import com.bridetor.henan.http.XmlUtil;
import com.bridetor.henan.util.Common;

/**
 * 行内转账交易
 */
public class RequestTransferInner extends BaseRequest implements ServiceRequest {

	/**
	 * 转出账号
	 */
	public String payerAccount;

	/**
	 * 转入账户
	 */
	public String payeeAccount;

	/**
	 * 收款人姓名
	 */
	public String payeeName;

	/**
	 * 币种类型
	 */
	public String currencyType;

	/**
	 * 转账金额
	 */
	public String transAmount;

	/**
	 * 附加信息
	 */
	public String addMessage;
	
	/**
	 * 是否保存收款人信息
	 */
	public String isSavePayeeAccount;
	
	/**
	 * 交易唯一识别码
	 */
	public String tranNumber;
	
	/**
	 * For example, new RequestTransferInner(true) sends MBS1000110, while new
	 * RequestTransferInner(false) sends MBS1000130.
	 */
	public RequestTransferInner(boolean isTheSameBank) {
		if (isTheSameBank == true) {
			serviceType = "MBS1000110";
		} else {
			serviceType = "MBS1000130";
		}
	}

	@Override
	public String buildRequest() {
		// Nine pairs are sent. The amount, currency and save-payee flag are plain strings, so the
		// caller must do any formatting before this call.
		NameValue[] params = {
				serviceTypeParam(),
				new NameValue("pyrAcctNb", payerAccount),
				new NameValue("pyeAcctNb", payeeAccount),
				new NameValue("pyeNm", payeeName),
				new NameValue("currencyTyp", currencyType),
				new NameValue("transAmt", transAmount),
				new NameValue("addMsg", addMessage),
				new NameValue("isSavePyeAcct", isSavePayeeAccount),
				new NameValue("tranNumber", tranNumber)};
		
		Common.logDebug("************** RequestTransferInner Start*****************");
		Common.logDebug("serviceType = " + serviceType);
		Common.logDebug("pyrAcctNb = " + payerAccount);
		Common.logDebug("pyeAcctNb = " + payeeAccount);
		Common.logDebug("pyeNm = " + payeeName);
		Common.logDebug("transAmt = " + transAmount);
		Common.logDebug("addMsg = " + addMessage);
		Common.logDebug("currencyTyp = " + currencyType);
		Common.logDebug("isSavePyeAcct = " + isSavePayeeAccount);
		Common.logDebug("tranNumber = " + tranNumber);
		Common.logDebug("************** RequestTransferInner End*****************");
		
		return XmlUtil.buildReqXml(params);
	}

	@Override
	public String getServiceType() {
		return serviceType;
	}
	
	
}
