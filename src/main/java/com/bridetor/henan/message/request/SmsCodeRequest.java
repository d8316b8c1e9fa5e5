/*
 * Builds the request for service code MBS0000160, which carries a single phone number.
 * buildRequest sends it as phoNb after the serviceType pair, logs both values at debug level and
 * returns the XML from XmlUtil.buildReqXml.
 */
package com.bridetor.henan.message.request;

import com.bridetor.henan.http.XmlUtil;
import com.bridetor.henan.util.Common;

/**
 * 短信验证码请求实现
 */
public class SmsCodeRequest extends BaseRequest implements ServiceRequest {
    /**
     * Set this before calling buildRequest; the value goes out unchanged, with no format check
     * here.
     */
    public String phoneNumber;


    public SmsCodeRequest() {
        serviceType = "MBS0000160";
    }

    @Override
    public String buildRequest() {
        NameValue[] nameValues = {serviceTypeParam(),
                                  new NameValue("phoNb", phoneNumber)};
        Common.logDebug("************** RequestSmsCode Start*****************");
        Common.logDebug("serviceType = " + serviceType);
        Common.logDebug("phoNb = " + phoneNumber);
        Common.logDebug("************** RequestSmsCode End*****************");

        return XmlUtil.buildReqXml(nameValues);
    }

    @Override
    public String getServiceType() {
        return serviceType;
    }
}
