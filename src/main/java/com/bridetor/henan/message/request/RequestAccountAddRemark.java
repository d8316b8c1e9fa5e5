/*
 * Builds the request that sends a remark under service code MBS0000350. buildRequest pairs the
 * inherited service-type parameter with the remark and returns the string from
 * XmlUtil.buildReqXml.
 */
package com.bridetor.henan.message.request;

import com.bridetor.henan.http.XmlUtil;
import com.bridetor.henan.util.Common;

public class RequestAccountAddRemark extends BaseRequest implements
		ServiceRequest {

	/**
	 * 备注信息
	 */
	public String remark;

	public RequestAccountAddRemark() {
		serviceType = "MBS0000350";
	}

	@Override
	public String buildRequest() {
		// remark is read when this runs, so assign it before building the request.
		NameValue[] params = { serviceTypeParam(),
				new NameValue("remMsg", remark) };

		Common.logDebug("************** RequestAccountAdd Start*****************");
		Common.logDebug("serviceType = " + serviceType);
		Common.logDebug("remMsg = " + remark);
		Common.logDebug("************** RequestAccountAdd End*****************");

		return XmlUtil.buildReqXml(params);
	}

	@Override
	public String getServiceType() {
		return serviceType;
	}

}
