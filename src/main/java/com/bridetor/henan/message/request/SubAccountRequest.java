/*
 * Builds the request for service code MBS0000040 from account, queryPassword and accountType.
 * These are sent as acct, qryPwd and acctTyp after the serviceType pair. The debug log shows only
 * the code and the account.
 */
package com.bridetor.henan.message.request;

import com.bridetor.henan.http.XmlUtil;
import com.bridetor.henan.util.Common;

/**
 * 子账号实现
 */
public class SubAccountRequest extends BaseRequest implements ServiceRequest {

    public String sequence;
    public String account;
    public String queryPassword;
    public String reserved;
    /**
     * Sent as acctTyp, the last pair in the request.
     */
    public String accountType;

    public SubAccountRequest() {
        serviceType="MBS0000040";
    }

    @Override
    public String buildRequest() {
        // Fields are read at call time, so all three must be set before calling buildRequest;
        // unset ones go out as null.
        NameValue[] nameValues = {
                                     serviceTypeParam(),
                                     new NameValue("acct",account),
                                     new NameValue("qryPwd",queryPassword),
                                     new NameValue("acctTyp",accountType)};
        Common.logDebug("************** RequestSubAccount Start*****************");
        Common.logDebug("serviceType = " + serviceType);
        Common.logDebug("acct = " + account);

        Common.logDebug("************** RequestSubAccount End*****************");

        return XmlUtil.buildReqXml(nameValues);

    }

    @Override
    public String getServiceType() {
        return serviceType;
    }
}
