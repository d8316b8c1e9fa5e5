/*
 * Builds the limit-management request for service code MBS0000190 from an account, three limit
 * values and a customer id. buildRequest sends acct, snglTxAmtLmt, dlTtlAmtLmt, custSumLmt and
 * custId after the serviceType pair. It logs each value at debug level and returns the XML from
 * XmlUtil.buildReqXml.
 */
package com.bridetor.henan.message.request;

import com.bridetor.henan.http.XmlUtil;
import com.bridetor.henan.util.Common;

/**
 * 额度管理实现
 */
public class QuotaManageRequest extends BaseRequest implements ServiceRequest {
    public String account;
    /**
     * Limits are strings passed through unparsed, so this class makes no number, range or overflow
     * check.
     */
    public String singleTxLimit;
    public String dailyTotalLimit;
    public String customerSumLimit;
    public String customerId;

    public QuotaManageRequest() {
        serviceType = "MBS0000190";
    }

    @Override
    public String buildRequest() {
        // Pair order follows the field order, with customerId last as custId; keep the log lines
        // below in the same order when adding a field.
        NameValue[] nameValues = {serviceTypeParam(),
                                  new NameValue("acct", account),
                                  new NameValue("snglTxAmtLmt", singleTxLimit),
                                  new NameValue("dlTtlAmtLmt", dailyTotalLimit),
                                  new NameValue("custSumLmt", customerSumLimit),
                                  new NameValue("custId", customerId)};
        Common.logDebug("************** RequestQuotaManage Start*****************");
        Common.logDebug("serviceType = " + serviceType);
        Common.logDebug("acct = " + account);
        Common.logDebug("snglTxAmtLmt = " + singleTxLimit);
        Common.logDebug("dlTtlAmtLmt = " + dailyTotalLimit);
        Common.logDebug("custSumLmt = " + customerSumLimit);
        Common.logDebug("custId = " + customerId);
        Common.logDebug("************** RequestQuotaManage End*****************");

        return XmlUtil.buildReqXml(nameValues);
    }

    @Override
    public String getServiceType() {
        return serviceType;
    }
}
