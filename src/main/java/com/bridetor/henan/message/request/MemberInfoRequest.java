/*
 * Builds the request for service code MBS0000260 from memberId, os and version. buildRequest sends
 * mbrId, os and ver after the serviceType pair, logs each at debug level and returns the XML from
 * XmlUtil.buildReqXml.
 */
package com.bridetor.henan.message.request;

import com.bridetor.henan.http.XmlUtil;
import com.bridetor.henan.util.Common;

/**
 * 手机银行信息实现
 */
public class MemberInfoRequest extends BaseRequest implements ServiceRequest {
    public String memberId;
    public String os;
    public String version;

    public MemberInfoRequest() {
        serviceType = "MBS0000260";
    }

    @Override
    public String buildRequest() {
        // Field names differ from wire names: memberId goes out as mbrId and version as ver.
        NameValue[] params = {serviceTypeParam(),
                              new NameValue("mbrId", memberId),
                              new NameValue("os", os),
                              new NameValue("ver", version)};
        Common.logDebug("************** RequestTransferQuery Start*****************");
        Common.logDebug("serviceType = " + serviceType);
        Common.logDebug("mbrId = " + memberId);
        Common.logDebug("os = " + os);
        Common.logDebug("ver = " + version);
        Common.logDebug("************** RequestTransferQuery End*****************");

        return XmlUtil.buildReqXml(params);
    }

    @Override
    public String getServiceType() {
        return serviceType;
    }
}
