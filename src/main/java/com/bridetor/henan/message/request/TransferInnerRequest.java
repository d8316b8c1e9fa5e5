/*
 * Builds the transfer request for service code MBS1000210 from eleven string fields set by the
 * caller. buildRequest puts the serviceType pair first, then one pair per field, placing
 * currencyTyp before transAmt even though the fields are declared the other way round. It logs
 * every field except tranNumber at debug level and returns the output of XmlUtil.buildReqXml.
 */
package com.bridetor.henan.message.request;

import com.bridetor.henan.http.XmlUtil;
import com.bridetor.henan.util.Common;

/**
 * 行内转账实现
 */
public class TransferInnerRequest extends BaseRequest implements ServiceRequest {
    public String payerAccount;
    public String payeeAccount;
    public String payeeName;
    /**
     * The amount is text and is sent as transAmt without parsing, so its format is the caller's
     * choice.
     */
    public String transferAmount;
    public String addMessage;
    public String currencyType;
    public String savePayeeAccount;
    public String receivingService;
    public String openBranchName;
    /**
     * Sent as isRapid; the text is passed through as set.
     */
    public String rapidFlag;
    /**
     * Goes out as the last pair but is not written to the debug log.
     */
    public String tranNumber;

    public TransferInnerRequest() {
        serviceType = "MBS1000210";
    }

    @Override
    public String buildRequest() {
        // The field-to-name mapping shortens names: receivingService becomes rcvAcctSvcr and
        // addMessage becomes addMsg. Keep this array and the log lines in step when renaming.
        NameValue[] nameValues = {serviceTypeParam(),
                                  new NameValue("pyrAcctNb", payerAccount),
                                  new NameValue("pyeAcctNb", payeeAccount),
                                  new NameValue("pyeNm", payeeName),
                                  new NameValue("currencyTyp", currencyType),
                                  new NameValue("transAmt", transferAmount),
                                  new NameValue("addMsg", addMessage),
                                  new NameValue("isSavePyeAcct", savePayeeAccount),
                                  new NameValue("rcvAcctSvcr", receivingService),
                                  new NameValue("openBrchNm", openBranchName),
                                  new NameValue("isRapid", rapidFlag),
                                  new NameValue("tranNumber", tranNumber)};
        Common.logDebug("************** RequestTransferInner Start*****************");
        Common.logDebug("serviceType = " + serviceType);
        Common.logDebug("pyrAcctNb = " + payerAccount);
        Common.logDebug("pyeAcctNb = " + payeeAccount);
        Common.logDebug("pyeNm = " + payeeName);
        Common.logDebug("transAmt = " + transferAmount);
        Common.logDebug("addMsg = " + addMessage);
        Common.logDebug("currencyTyp = " + currencyType);
        Common.logDebug("isSavePyeAcct = " + savePayeeAccount);
        Common.logDebug("rcvAcctSvcr = " + receivingService);
        Common.logDebug("openBrchNm = " + openBranchName);
        Common.logDebug("isRapid = " + rapidFlag);
        Common.logDebug("************** RequestTransferInner End*****************");

        return XmlUtil.buildReqXml(nameValues);
    }

    @Override
    public String getServiceType() {
        return serviceType;
    }
}
