/*
 * Builds the payee-deletion request under service code MBS0000140. buildRequest sends the payee
 * account under the key rcvAcctNb, together with the inherited service-type parameter, and returns
 * XmlUtil.buildReqXml's output.
 */
package com.bridetor.henan.message.request;

import com.bridetor.henan.http.XmlUtil;
import com.bridetor.henan.util.Common;

/**
 * 删除收款账户
 */
public class RequestDeletePayee extends BaseRequest implements ServiceRequest {

	/**
	 * 收方账号
	 */
	public String payeeAccount;
	
	public RequestDeletePayee() {
		serviceType = "MBS0000140";
	}
	
	@Override
	public String buildRequest() {
		// payeeAccount must be set before this call, because it is read as it stands.
		NameValue[] params = {
				serviceTypeParam(),
				new NameValue("rcvAcctNb", payeeAccount)};
		
		Common.logDebug("************** RequestDeletePayee Start*****************");
		Common.logDebug("serviceType = " + serviceType);
		Common.logDebug("pyeAcctNb = " + payeeAccount);
		Common.logDebug("************** RequestDeletePayee End*****************");
		
		return XmlUtil.buildReqXml(params);
	}
	
	@Override
	public String getServiceType() {
		return serviceType;
	}

}
