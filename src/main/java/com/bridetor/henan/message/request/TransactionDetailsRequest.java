/*
 * Builds the paged transaction-detail request for service code MBS0000060 from an account, a date
 * range and a page window. buildRequest sends acct, bgnDt, endDt, turnPageBgnPos and
 * turnPageShowQnt after the serviceType pair. It logs each value at debug level and returns the
 * XML from XmlUtil.buildReqXml.
 */
package com.bridetor.henan.message.request;

import com.bridetor.henan.http.XmlUtil;
import com.bridetor.henan.util.Common;

/**
 * 交易明细实现
 */
public class TransactionDetailsRequest extends BaseRequest implements ServiceRequest {
    public String account;
    /**
     * Date text is passed through as given; no format check and no order check against endDate
     * happen here.
     */
    public String beginDate;
    public String endDate;
    /**
     * Both page fields are strings, so the caller formats the numbers before setting them.
     */
    public String turnPageBeginPos;
    public String turnPageShowCount;

    public TransactionDetailsRequest() {
        serviceType = "MBS0000060";
    }

    @Override
    public String buildRequest() {
        // Same pair names and order as TransferQueryRequest; only the service code differs.
        NameValue[] params = {serviceTypeParam(), new NameValue("acct", account),
                              new NameValue("bgnDt", beginDate), new NameValue("endDt", endDate),
                              new NameValue("turnPageBgnPos", turnPageBeginPos),
                              new NameValue("turnPageShowQnt", turnPageShowCount)};

        Common.logDebug("************** RequestTransactionDetails Start*****************");
        Common.logDebug("serviceType = " + serviceType);
        Common.logDebug("Acct = " + account);
        Common.logDebug("BgnDt = " + beginDate);
        Common.logDebug("EndDt = " + endDate);
        Common.logDebug("TurnPageBgnPos = " + turnPageBeginPos);
        Common.logDebug("TurnPageShowQnt = " + turnPageShowCount);
        Common.logDebug("************** RequestTransactionDetails End*****************");

        return XmlUtil.buildReqXml(params);
    }


    @Override
    public String getServiceType() {
        return serviceType;
    }
}
