/*
 * Builds the request for service code MBS0000020 from three public fields that the caller sets
 * before calling buildRequest. The constructor fixes the code in the inherited serviceType, and
 * serviceTypeParam turns it into the first pair. The fields follow as acct, alias and payPwd
 * pairs, which are handed to XmlUtil.buildReqXml.
 */
package com.bridetor.henan.message.request;

import com.bridetor.henan.http.XmlUtil;
import com.bridetor.henan.util.Common;

/**
 * 账号添加实现
 */
public class AccountAddRequest extends BaseRequest implements ServiceRequest {
    public String account;
    public String alias;
    public String payPassword;

    public AccountAddRequest() {
        serviceType = "MBS0000020";
    }

    @Override
    public String buildRequest() {
        NameValue[] nameValues = {serviceTypeParam(),
                                  new NameValue("acct", account),
                                  new NameValue("alias", alias),
                                  new NameValue("payPwd", payPassword)};
        Common.logDebug("************** RequestAccountAdd Start*****************");
        Common.logDebug("serviceType = " + serviceType);
        Common.logDebug("Acct = " + account);
        Common.logDebug("alias = " + alias);
        Common.logDebug("************** RequestAccountAdd End*****************");

        // payPassword goes into the XML but is left out of the debug lines above.
        return XmlUtil.buildReqXml(nameValues);
    }

    @Override
    public String getServiceType() {
        return serviceType;
    }
}
