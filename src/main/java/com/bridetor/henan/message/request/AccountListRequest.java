/*
 * Builds an account-list request whose service code depends on the constructor used: the
 * no-argument one sets MBS0000070, and the int one picks between two others. buildRequest sends
 * the code plus filter, cardFlg and accFlg pairs.
 */
package com.bridetor.henan.message.request;

import com.bridetor.henan.http.XmlUtil;
import com.bridetor.henan.util.Common;

/**
 * 账号列表实现
 */
public class AccountListRequest extends BaseRequest implements ServiceRequest {
    public String cardFlag;
    public String accountFlag;
    /**
     * Sent as it stands in the filter pair; it holds the text "false" unless the caller overwrites
     * it.
     */
    public String filter = "false";

    public AccountListRequest() {
        serviceType = "MBS0000070";
    }
    
    /**
     * 按来源选择服务码，0 与 1 以外的值不设置服务码
     * @param from 来源标识
     */
    public AccountListRequest(int from){
    	// With any other value serviceType stays null, so the first pair built by serviceTypeParam
    	// carries a null value.
    	if(from == 0){
    		serviceType = "MBS3001700";
    	}else if(from == 1){
    		serviceType = "MBS0000200";
    	}
    }

    @Override
    public String buildRequest() {
        // Null flags become empty strings, so cardFlg and accFlg always hold some text; filter is
        // sent as it stands.
        NameValue[] nameValues = {
                                     serviceTypeParam(),
                                     new NameValue("filter",filter),
                                     new NameValue("cardFlg",cardFlag == null ? "" : cardFlag),
                                     new NameValue("accFlg",accountFlag == null? "" : accountFlag)
                                 };
        Common.logDebug("************** RequestAccountList Start*****************");
        Common.logDebug("serviceType = " + serviceType);
        Common.logDebug("************** RequestAccountList End*****************");
        return XmlUtil.buildReqXml(nameValues);
    }

    @Override
    public String getServiceType() {
        return serviceType;
    }
}
