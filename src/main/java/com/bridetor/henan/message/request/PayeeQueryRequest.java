/*
 * Builds the paged party-query request, service code MBS0000010, from a party type and name, a
 * province and city, and a page window. buildRequest sends these six fields after the serviceType
 * pair, logs each one at debug level and returns the XML from XmlUtil.buildReqXml.
 */
package com.bridetor.henan.message.request;

import com.bridetor.henan.http.XmlUtil;
import com.bridetor.henan.util.Common;

/**
 * 参与方查询实现
 */

public class PayeeQueryRequest extends BaseRequest implements ServiceRequest {
    public String ptyType;
    public String ptyName;
    public String province;
    public String city;
    /**
     * Both page fields are strings, so the caller formats the numbers; no bounds check happens
     * here.
     */
    public String turnPageBeginPos;
    public String turnPageShowCount;

    public PayeeQueryRequest() {
        serviceType = "MBS0000010";
    }

    @Override
    public String buildRequest() {
        // ptyType goes out as ptyTyp, ptyName as ptyNm and the page fields as turnPageBgnPos and
        // turnPageShowQnt; province and city keep their names.
        NameValue[] params = {serviceTypeParam(), new NameValue("ptyTyp", ptyType),
                              new NameValue("ptyNm", ptyName), new NameValue("province", province),
                              new NameValue("city", city),
                              new NameValue("turnPageBgnPos", turnPageBeginPos),
                              new NameValue("turnPageShowQnt", turnPageShowCount)};
        Common.logDebug("************** RequestTransferQuery Start*****************");
        Common.logDebug("serviceType = " + serviceType);
        Common.logDebug("ptyTyp = " + ptyType);
        Common.logDebug("ptyNm = " + ptyName);
        Common.logDebug("province = " + province);
        Common.logDebug("city = " + city);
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
