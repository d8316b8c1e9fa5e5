/*
 * Builds the mobile-banking sign-up request under service code MBS0000170. It sends the customer
 * ID and password together with the inherited service-type parameter.
 */
package com.bridetor.henan.message.request;

import com.bridetor.henan.http.XmlUtil;
import com.bridetor.henan.util.Common;

/**
 * 手机银行签约
 */
public class RequestMobileBank extends BaseRequest implements ServiceRequest {

	/**
	 * 客户号ID
	 */
	public String custId;
	/**
	 * 密码信息
	 */
	public String password;
	public RequestMobileBank() {
		serviceType = "MBS0000170";
	}
	
	@Override
	public String buildRequest() {
		NameValue[] params = {
				serviceTypeParam(),
				new NameValue("custId", custId),
				null};
		// The third slot is created null and filled here, before the array is used. As a result,
		// the array passed to XmlUtil.buildReqXml holds no null entry.
		params[2] = new NameValue("pwd", password);
		Common.logDebug("************** requestMobileBank Start*****************");
		Common.logDebug("serviceType = " + serviceType);
		Common.logDebug("custId = " + custId);
		Common.logDebug("pwd = ******");
		Common.logDebug("************** requestMobileBank End*****************");
		
		return XmlUtil.buildReqXml(params);
		
	}

	@Override
	public String getServiceType() {
		return serviceType;
	}


}
