/*
 * Builds a request under service code MBS0000110 whose only payload is the account type. The
 * account type is sent under the key acctTyp, next to the inherited service-type parameter, and
 * the XmlUtil.buildReqXml result is returned.
 */
package com.bridetor.henan.message.request;

import com.bridetor.henan.http.XmlUtil;
import com.bridetor.henan.util.Common;

/**
 * 检测收款方是否已经存在
 */
public class RequestCheckPayee extends BaseRequest implements ServiceRequest {
	/**
	 * 账户类型
	 */
	public String accountType;
	
	public RequestCheckPayee() {
		serviceType = "MBS0000110";
	}
	
	@Override
	public String buildRequest() {
		NameValue[] params = {
				serviceTypeParam(),
				new NameValue("acctTyp", accountType)};
		
		Common.logDebug("************** RequestCheckPayee Start*****************");
		Common.logDebug("serviceType = " + serviceType);
		Common.logDebug("acctTyp = " + accountType);
		Common.logDebug("************** RequestCheckPayee End*****************");
		
		return XmlUtil.buildReqXml(params);
	}
	
	@Override
	public String getServiceType() {
		return serviceType;
	}

}
