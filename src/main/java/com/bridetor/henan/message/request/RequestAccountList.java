/*
 * Builds the account-list request under service code MBS0000070. buildRequest sends the inherited
 * service-type parameter and a filter value, and returns the string from XmlUtil.buildReqXml.
 */
package com.bridetor.henan.message.request;

import com.bridetor.henan.http.XmlUtil;
import com.bridetor.henan.util.Common;

/**
 * 账户列表请求报文
 */
public class RequestAccountList extends BaseRequest implements ServiceRequest {
	
	public String filter;

	public RequestAccountList() {
		serviceType = "MBS0000070";
	}
	
	@Override
	public String buildRequest() {
		// filter goes out under the key of the same name, and its value is passed to NameValue as
		// is, null included.
		NameValue[] params = { 
				serviceTypeParam(),
				new NameValue("filter", filter)
		};
		
		Common.logDebug("************** RequestAccountList Start*****************");
		Common.logDebug("serviceType = " + serviceType);
		Common.logDebug("filter = " + filter);
		Common.logDebug("************** RequestAccountList End*****************");
		
		return XmlUtil.buildReqXml(params);
	}
	
	@Override
	public String getServiceType() {
		return serviceType;
	}

}
