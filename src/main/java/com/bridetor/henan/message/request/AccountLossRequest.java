/*
 * Builds the request for service code MBS9000110 from account and payPassword. It puts the payPwd
 * pair before the acct pair, and its debug lines log only start and end markers, with no field
 * values.
 */
package com.bridetor.henan.message.request;

import com.bridetor.henan.http.XmlUtil;
import com.bridetor.henan.util.Common;

/**
 * 账号挂失实现
 */
public class AccountLossRequest extends BaseRequest implements ServiceRequest {
    public String account;
    public String payPassword;

    public AccountLossRequest() {
        serviceType = "MBS9000110";
    }

    @Override
    public String buildRequest() {
        // Pair order here is serviceType, then payPwd, then acct.
        NameValue[] nameValues = {serviceTypeParam(),
                                  new NameValue("payPwd", payPassword),
                                  new NameValue("acct", account)};
        Common.logDebug("************** RequestAccountLoss Start*****************");
        Common.logDebug("************** RequestAccountLoss End*****************");

        return XmlUtil.buildReqXml(nameValues);
    }

    @Override
    public String getServiceType() {
        return serviceType;
    }
}
