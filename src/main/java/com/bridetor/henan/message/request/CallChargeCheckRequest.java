/*
 * Builds the query request for service code MBS2000110, which carries just the mobile number.
 * buildRequest emits the serviceType pair and a mobile pair, logs both values at debug level, and
 * returns the XML produced by XmlUtil.buildReqXml.
 */
package com.bridetor.henan.message.request;

import com.bridetor.henan.http.XmlUtil;
import com.bridetor.henan.util.Common;

/**
 * 话费充值查询实现
 */
public class CallChargeCheckRequest extends BaseRequest implements ServiceRequest {
    /**
     * Set this before calling buildRequest; no check is made on it here.
     */
    public String mobile;
    public CallChargeCheckRequest() {
        serviceType = "MBS2000110";
    }

    @Override
    public String buildRequest() {
        NameValue[] nameValues = {serviceTypeParam(),
                                  new NameValue("mobile", mobile)};
        Common.logDebug("************** RequestCallChargeCheck Start*****************");
        Common.logDebug("serviceType = " + serviceType);
        Common.logDebug("mobile = " + mobile);
        Common.logDebug("************** RequestCallChargeCheck End*****************");

        return XmlUtil.buildReqXml(nameValues);
    }

    @Override
    public String getServiceType() {
        return serviceType;
    }
}
