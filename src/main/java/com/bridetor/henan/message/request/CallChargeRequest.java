/*
 * Builds the top-up request for service code MBS2000120 from mobile, caseId and tranNumber.
 * Callers may set mobile and caseId through the public fields or the accessors, while tranNumber
 * has only the field. buildRequest reads the fields at call time, sends them after the serviceType
 * pair and logs all of them except tranNumber.
 */
package com.bridetor.henan.message.request;

import com.bridetor.henan.http.XmlUtil;
import com.bridetor.henan.util.Common;

/**
 * 话费充值实现
 */
public class CallChargeRequest extends BaseRequest implements ServiceRequest {
    public String mobile;
    public String caseId;
    public String tranNumber;

    public CallChargeRequest() {
        serviceType = "MBS2000120";
    }

    @Override
    public String buildRequest() {
        NameValue[] params = {
            serviceTypeParam(),
            new NameValue("mobile", mobile),
            new NameValue("caseId", caseId),
            new NameValue("tranNumber", tranNumber)};
        Common.logDebug("************** RequestCallCharge Start*****************");
        Common.logDebug("serviceType = " + serviceType);
        Common.logDebug("mobile = " + mobile);
        Common.logDebug("caseId = " + caseId);
        Common.logDebug("************** RequestCallCharge End*****************");

        return XmlUtil.buildReqXml(params);
    }

    /**
     * Writes the same public field that buildRequest reads, so the setter and direct assignment
     * are interchangeable.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public String getServiceType() {
        return serviceType;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCaseId() {
        return caseId;
    }
}
