/*
 * Builds the request for service code MBS0000120 from six payee fields set by the caller.
 * buildRequest places the serviceType pair first, then one pair per field in declaration order. It
 * logs every value at debug level and returns the XML from XmlUtil.buildReqXml.
 */
package com.bridetor.henan.message.request;

import com.bridetor.henan.http.XmlUtil;
import com.bridetor.henan.util.Common;

/**
 * 收款人添加实现
 */
public class AddPayeeRequest extends BaseRequest implements ServiceRequest {
    public String payeeAccount;
    public String payeeName;
    public String alias;
    public String accountType;
    /**
     * Sent under rcvBrchId and kept apart from openBranchName, which goes out under openBrchNm.
     */
    public String payeeBranchId;
    public String openBranchName;

    public AddPayeeRequest() {
        serviceType = "MBS0000120";
    }

    @Override
    public String buildRequest() {
        // Pair names differ from field names: payeeAccount becomes rcvAcctNb and payeeName becomes
        // rcvNm. A rename on either side must be mirrored in the log lines below.
        NameValue[] nameValues = {
                                     serviceTypeParam(),
                                     new NameValue("rcvAcctNb", payeeAccount),
                                     new NameValue("rcvNm", payeeName),
                                     new NameValue("alias", alias),
                                     new NameValue("acctTyp", accountType),
                                     new NameValue("rcvBrchId", payeeBranchId),
                                     new NameValue("openBrchNm", openBranchName)};

        Common.logDebug("************** RequestAddPayee Start*****************");
        Common.logDebug("serviceType = " + serviceType);
        Common.logDebug("rcvAcctNb = " + payeeAccount);
        Common.logDebug("rcvNm = " + payeeName);
        Common.logDebug("alias = " + alias);
        Common.logDebug("acctTyp = " + accountType);
        Common.logDebug("rcvBrchId = " + payeeBranchId);
        Common.logDebug("openBrchNm = " + openBranchName);
        Common.logDebug("************** RequestAddPayee End*****************");

        return XmlUtil.buildReqXml(nameValues);
    }

    @Override
    public String getServiceType() {
        return serviceType;
    }
}
