/*
 * Builds the phone-binding request. It sends the phone number under the key phoNb after the
 * inherited service-type parameter and returns XmlUtil.buildReqXml's string.
 */
package com.bridetor.henan.message.request;

import com.bridetor.henan.http.XmlUtil;
import com.bridetor.henan.util.Common;

/**
 * 手机绑定
 */
public class RequestMobileBind extends BaseRequest implements ServiceRequest {
	/**
	 * 手机号码
	 */
	public String phoneNumber;

	@Override
	public String buildRequest() {
		// phoneNumber is passed as set, null included.
		NameValue[] params = {
				serviceTypeParam(),
				new NameValue("phoNb", phoneNumber)};

		Common.logDebug("************** RequestMobileBind Start*****************");
		Common.logDebug("serviceType = " + serviceType);
		Common.logDebug("phoNb = " + phoneNumber);
		Common.logDebug("************** RequestMobileBind End*****************");

		return XmlUtil.buildReqXml(params);
	}

	@Override
	public String getServiceType() {
		return serviceType;
	}
	
}
