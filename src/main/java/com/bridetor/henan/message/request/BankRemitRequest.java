/*
 * Builds the confirmation request for service code MBS1000220 from a sequence number, check code,
 * pay password and payer phone. buildRequest places the serviceType pair first, then checkCode,
 * payPwd, seqNb and bPhoneNumber, and hands them to XmlUtil.buildReqXml.
 */
package com.bridetor.henan.message.request;

import com.bridetor.henan.http.XmlUtil;
import com.bridetor.henan.util.Common;

/**
 * 跨行汇款确认实现
 */
public class BankRemitRequest extends BaseRequest implements ServiceRequest {
    /**
     * Sent as seqNb, after the checkCode and payPwd pairs in the pair order.
     */
    public String seqNumber;
    public String checkCode;
    public String payPassword;
    /**
     * Sent under the name bPhoneNumber and not written to the debug log.
     */
    public String payerPhoneNumber;

    public BankRemitRequest() {
        serviceType = "MBS1000220";
    }

    @Override
    public String buildRequest() {
        NameValue[] params = {
                                 serviceTypeParam(), new NameValue("checkCode", checkCode), new NameValue("payPwd", payPassword),
                                 new NameValue("seqNb", seqNumber), new NameValue("bPhoneNumber",payerPhoneNumber)};

        Common.logDebug("************** RequestBankRemit Start*****************");
        Common.logDebug("serviceType = " + serviceType);
        Common.logDebug("checkCode = " + checkCode);
        Common.logDebug("seqNb = " + seqNumber);
        Common.logDebug("************** RequestBankRemit End*****************");
        return XmlUtil.buildReqXml(params);
    }

    @Override
    public String getServiceType() {
        return serviceType;
    }
}
