/*
 * Builds the request for service code MBS0000180 from a password flag and the old and new
 * passwords. buildRequest sends pwdFlg, oldPwd and newPwd after the serviceType pair and returns
 * the XML from XmlUtil.
 */
package com.bridetor.henan.message.request;

import com.bridetor.henan.http.XmlUtil;
import com.bridetor.henan.util.Common;

/**
 * 密码管理实现
 */
public class PasswordManageRequest extends BaseRequest implements ServiceRequest {
    /**
     * Sent as pwdFlg; along with the service code, it is the only value the debug log shows.
     */
    public String pwdFlag;
    public String oldPassword;
    public String newPassword;

    public PasswordManageRequest() {
        serviceType = "MBS0000180";
    }

    @Override
    public String buildRequest() {
        NameValue[] nameValues = {serviceTypeParam(),
                                  new NameValue("pwdFlg",pwdFlag),
                                  new NameValue("oldPwd",oldPassword),
                                  new NameValue("newPwd",newPassword)};
        // Neither oldPassword nor newPassword appears in these log lines.
        Common.logDebug("************** RequestPassWordManage Start*****************");
        Common.logDebug("serviceType = " + serviceType);
        Common.logDebug("pwdFlg = " + pwdFlag);
        Common.logDebug("************** RequestPassWordManage End*****************");
        return XmlUtil.buildReqXml(nameValues);
    }

    @Override
    public String getServiceType() {
        return serviceType;
    }
}
