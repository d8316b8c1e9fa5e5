/*
 * Builds the paged transfer-query request for service code MBS0000230 from an account, begin and
 * end dates and a page window. buildRequest sends acct, bgnDt, endDt, turnPageBgnPos and
 * turnPageShowQnt after the serviceType pair. It logs each value at debug level and returns the
 * XML from XmlUtil.buildReqXml.
 */
package com.bridetor.henan.message.request;

import com.bridetor.henan.http.XmlUtil;
import com.bridetor.henan.util.Common;

/**
 * 转账查询实现
 */
public class TransferQueryRequest extends BaseRequest implements ServiceRequest {
    public String account;
    public String beginDate;
    public String endDate;
    /**
     * Page start and size travel as strings; no bounds check is made here, so zero or negative
     * text goes out unchanged.
     */
    public String turnPageBeginPos;
    public String turnPageShowCount;

    public TransferQueryRequest() {
        serviceType = "MBS0000230";
    }

    @Override
    public String buildRequest() {
        // Pair names and order match TransactionDetailsRequest; only the service code tells the
        // two apart.
        NameValue[] params = {serviceTypeParam(),
                              new NameValue("acct", account),
                              new NameValue("bgnDt", beginDate),
                              new NameValue("endDt", endDate),
                              new NameValue("turnPageBgnPos", turnPageBeginPos),
                              new NameValue("turnPageShowQnt", turnPageShowCount)};
        Common.logDebug("************** RequestTransferQuery Start*****************");
        Common.logDebug("serviceType = " + serviceType);
        Common.logDebug("acct = " + account);
        Common.logDebug("bgnDt = " + beginDate);
        Common.logDebug("endDt = " + endDate);
        Common.logDebug("turnPageBgnPos = " + turnPageBeginPos);
        Common.logDebug("turnPageShowQnt = " + turnPageShowCount);
        Common.logDebug("************** RequestTransferQuery End*****************");

        return XmlUtil.buildReqXml(params);
    }

    @Override
    public String getServiceType() {
        return serviceType;
    }
}
