/*
 * Builds the request for service code MBS0000010 from version and operationSystem. buildRequest
 * sends them after the serviceType pair, logs both at debug level and returns the XML from
 * XmlUtil.buildReqXml. PayeeQueryRequest sets the same code, so getServiceType alone does not tell
 * the two classes apart.
 */
package com.bridetor.henan.message.request;

import com.bridetor.henan.http.XmlUtil;
import com.bridetor.henan.util.Common;

/**
 * 验证码实现
 */
public class VerifyCodeRequest extends BaseRequest implements ServiceRequest {
    public String version;
    public String operationSystem;

    public VerifyCodeRequest() {
        serviceType = "MBS0000010";
    }

    @Override
    public String buildRequest() {
        // The pair for operationSystem is named operstion, spelled exactly as written here.
        NameValue[] nameValues = {serviceTypeParam(),
                                  new NameValue("version", version),
                                  new NameValue("operstion", operationSystem)};
        Common.logDebug("************** RequestVerifyCode Start*****************");
        Common.logDebug("serviceType = " + serviceType);
        Common.logDebug("version = " + version);
        Common.logDebug("operationSystem = " + operationSystem);
        Common.logDebug("************** RequestVerifyCode End*****************");
        
        return XmlUtil.buildReqXml(nameValues);
    }

    @Override
    public String getServiceType() {
        return serviceType;
    }
}
