/*
 * Builds the request for service code MBS0000210 from account and accountTypeName. buildRequest
 * puts the serviceType pair first, then acct and acctTypNm, logs each value at debug level and
 * returns the XML text from XmlUtil.buildReqXml.
 */
package com.bridetor.henan.message.request;

import com.bridetor.henan.http.XmlUtil;
import com.bridetor.henan.util.Common;

/**
 * 账号修改实现
 */
public class AccountEditRequest extends BaseRequest implements ServiceRequest {

    public String account;
    public String accountTypeName;

    public AccountEditRequest() {
        serviceType="MBS0000210";
    }

    @Override
    public String buildRequest() {
           // Fields are read at call time, so set both before calling buildRequest; an unset field
           // goes in as null.
           NameValue[] nameValues = {serviceTypeParam(), new NameValue("acct",account),
                   new NameValue("acctTypNm",accountTypeName)};
        Common.logDebug("************** RequestAccountEdit Start*****************");
        Common.logDebug("serviceType = " + serviceType);
        Common.logDebug("Acct = " + account);
        Common.logDebug("AcctTypNm = " + accountTypeName);
        Common.logDebug("************** RequestAccountEdit End*****************");

        return XmlUtil.buildReqXml(nameValues);

    }

    @Override
    public String getServiceType() {
        return serviceType;
    }
}
