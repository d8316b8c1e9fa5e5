/*
 * Builds the request message for adding a customer. The constructor fixes the service code, and
 * buildRequest pairs the inherited service-type parameter with the customer name and returns the
 * string from XmlUtil.buildReqXml.
 */
package com.bridetor.henan.message.request;

import com.bridetor.henan.http.XmlUtil;
import com.bridetor.henan.util.Common;

/**
 * 添加客户
 * 
 */
public class RequestAccountAddCustomer extends BaseRequest implements ServiceRequest {
	/**
	 * 客户姓名
	 */
	public String customerName;
	
	public RequestAccountAddCustomer() {
		serviceType = "MBS0000300";
	}
	
	@Override
	public String buildRequest() {
		// customerName is passed to NameValue as it stands, null included, so assign it before
		// calling.
		NameValue[] params = {
				serviceTypeParam(),
				new NameValue("cstName", customerName)
		};
		
		Common.logDebug("************** RequestAccountAdd Start*****************");
		Common.logDebug("serviceType = " + serviceType);
		Common.logDebug("cstName = " + customerName);
		Common.logDebug("************** RequestAccountAdd End*****************");
		return XmlUtil.buildReqXml(params);
	}
	
	@Override
	public String getServiceType() {
		return serviceType;
	}

}
