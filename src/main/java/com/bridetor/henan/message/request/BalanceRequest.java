/*
 * Builds the balance-query request, service code MBS0000030, from account and queryPassword.
 * buildRequest sends acct then qryPwd after the serviceType pair and logs only the code and the
 * account.
 */
package com.bridetor.henan.message.request;

import com.bridetor.henan.http.XmlUtil;
import com.bridetor.henan.util.Common;

/**
 * 余额查询实现
 */
public class BalanceRequest extends BaseRequest implements ServiceRequest {
    public String placeholder; //占位,没用
    public String queryPassword;
    public String account;

    public BalanceRequest() {
        serviceType = "MBS0000030";
    }

    @Override
    public String buildRequest() {
        // queryPassword goes into the XML under qryPwd but is not written to the debug log below.
        NameValue[] nameValues = {serviceTypeParam(),
                                  new NameValue("acct", account),
                                  new NameValue("qryPwd", queryPassword)};
        Common.logDebug("************** RequestBalance Start*****************");
        Common.logDebug("serviceType = " + serviceType);
        Common.logDebug("acct = " + account);
        Common.logDebug("************** RequestBalance End*****************");

        return XmlUtil.buildReqXml(nameValues);
    }

    @Override
    public String getServiceType() {
        return serviceType;
    }
}
