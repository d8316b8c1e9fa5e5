/*
 * Builds the payee-edit request under service code MBS0000130 from five public payee fields.
 * buildRequest maps each field to its short key: account, name, alias, account identification and
 * servicing bank name. It traces every value and returns the string built by XmlUtil.buildReqXml.
 */
package com.bridetor.henan.message.request;

import com.bridetor.henan.http.XmlUtil;
import com.bridetor.henan.util.Common;

/**
 * MBS0000130 修改收款帐户
 */
public class RequestEditPayee extends BaseRequest implements ServiceRequest {
	/**
	 * 收方账号
	 */
	public String payeeAccount;
	
	/**
	 * 收款人
	 */
	public String payeeName;
	
	/**
	 * 别名
	 */
	public String payeeOtherName;
	
	/**
	 * 账户识别
	 */
	public String proprietary;
	
	/**
	 * 收方账户开户行名称
	 */
	public String payeeAcctServiceName;

	public RequestEditPayee() {
		serviceType = "MBS0000130";
	}
	
	@Override
	public String buildRequest() {
		// The pairs reach XmlUtil.buildReqXml in this order: service type first, then account,
		// name, alias, identification and bank name. Any field left unset goes in as null.
		NameValue[] params = {
				serviceTypeParam(),
				new NameValue("pyeAcctNb", payeeAccount),
				new NameValue("pyeNm", payeeName),
				new NameValue("pyeOthNm", payeeOtherName),
				new NameValue("prtry", proprietary),
				new NameValue("pyeAcctSvcrNm", payeeAcctServiceName)};
		
		Common.logDebug("************** RequestEditPayee Start*****************");
		Common.logDebug("serviceType = " + serviceType);
		Common.logDebug("pyeAcctNb = " + payeeAccount);
		Common.logDebug("pyeNm = " + payeeName);
		Common.logDebug("pyeOthNm = " + payeeOtherName);
		Common.logDebug("prtry = " + proprietary);
		Common.logDebug("pyeAcctSvcrNm = " + payeeAcctServiceName);
		Common.logDebug("************** RequestEditPayee End*****************");
		
		return XmlUtil.buildReqXml(params);
	}

	/**
	 * @return the serviceType
	 */
	@Override
	public String getServiceType() {
		return serviceType;
	}

	
}
