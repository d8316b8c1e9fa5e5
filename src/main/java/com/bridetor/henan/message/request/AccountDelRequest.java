/*
 * Builds the request for service code MBS0000220, which carries only the account. The caller sets
 * account, then buildRequest emits the serviceType pair followed by an acct pair through
 * XmlUtil.buildReqXml.
 */
package com.bridetor.henan.message.request;

import com.bridetor.henan.http.XmlUtil;
import com.bridetor.henan.util.Common;

/**
 * 账号删除实现
 */
public class AccountDelRequest extends BaseRequest implements ServiceRequest {
    public String account;

    public AccountDelRequest() {
        serviceType = "MBS0000220";
    }

    @Override
    public String buildRequest() {
        // The service code pair comes first, and the account pair follows it.
        NameValue[] nameValues = {serviceTypeParam(), new NameValue("acct", account)};
        Common.logDebug("************** RequestAccountDel Start*****************");
        Common.logDebug("serviceType = " + serviceType);
        Common.logDebug("Acct = " + account);
        Common.logDebug("************** RequestAccountDel End*****************");

        return XmlUtil.buildReqXml(nameValues);
    }

    @Override
    public String getServiceType() {
        return serviceType;
    }

}
