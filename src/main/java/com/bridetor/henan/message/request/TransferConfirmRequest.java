/*
 * Builds a transfer-confirmation request whose service code comes from the constructor flag.
 * buildRequest sends seqNb, checkCode, payPwd and bPhoneNumber after the serviceType pair. It logs
 * only the code, the sequence number and the check code.
 */
package com.bridetor.henan.message.request;

import com.bridetor.henan.http.XmlUtil;
import com.bridetor.henan.util.Common;

/**
 * 转账确认实现
 */
public class TransferConfirmRequest extends BaseRequest implements ServiceRequest {
    public String seqNumber;
    public String checkCode;
    public String payPassword;
    public String payerPhoneNumber;

    /**
     * true selects MBS1000120 and false MBS1000140; this is the only constructor, so every
     * instance gets a code.
     */
    public TransferConfirmRequest(boolean isBank) {
        if (isBank) {
            serviceType = "MBS1000120";
        } else {
            serviceType = "MBS1000140";
        }
    }

    @Override
    public String buildRequest() {
        // Same four fields as BankRemitRequest, but here seqNb comes before checkCode and payPwd.
        NameValue[] params = {serviceTypeParam(), new NameValue("seqNb", seqNumber),
                              new NameValue("checkCode", checkCode), new NameValue("payPwd", payPassword),
                              new NameValue("bPhoneNumber",payerPhoneNumber)};

        Common.logDebug("************** RequestTransferInner Start*****************");
        Common.logDebug("serviceType = " + serviceType);
        Common.logDebug("seqNb = " + seqNumber);
        Common.logDebug("checkCode = " + checkCode);
        Common.logDebug("************** RequestTransferInner End*****************");

        return XmlUtil.buildReqXml(params);
    }

    @Override
    public String getServiceType() {
        return serviceType;
    }
}
