/*
 * Builds the quick-remittance request for service code MBS0000240 from eleven string fields set by
 * the caller. buildRequest puts the serviceType pair first and then one pair per field in
 * declaration order, using capitalised wire names such as PyrAcc and BilAmt. It logs every field
 * except curPin at debug level and returns the result of XmlUtil.buildReqXml.
 */
package com.bridetor.henan.message.request;

import com.bridetor.henan.http.XmlUtil;
import com.bridetor.henan.util.Common;

/**
 * 快速汇款实现
 */
public class QuickRemitRequest extends BaseRequest implements ServiceRequest {
    public String payerAccount;
    public String payBranchName;
    public String payeeAccount;
    public String payeeName;
    public String receivingBankName;
    /**
     * The amount is text and is sent as BilAmt with no parsing or range check here, so the caller
     * decides its format.
     */
    public String billAmount;
    public String usage;
    public String strInfo;
    public String customerCharge;
    /**
     * Sent as CurPIN and kept out of the debug log below.
     */
    public String curPin;
    /**
     * Sent as IsSavePyeAcct, the last pair; its text is whatever the caller sets.
     */
    public String savePayeeAccount;

    public QuickRemitRequest() {
        serviceType = "MBS0000240";
    }

    @Override
    public String buildRequest() {
        // These wire names start with a capital letter, unlike the other requests here, and must
        // be kept exactly. For example, usage goes out as Use and strInfo as STRInfo.
        NameValue[] nameValues = {
                                     serviceTypeParam(),
                                     new NameValue("PyrAcc",payerAccount),
                                     new NameValue("PayBrchNm",payBranchName),
                                     new NameValue("PyeAcc",payeeAccount),
                                     new NameValue("PyeNam",payeeName),
                                     new NameValue("RcvBnkNm",receivingBankName),
                                     new NameValue("BilAmt",billAmount),
                                     new NameValue("Use",usage),
                                     new NameValue("STRInfo",strInfo),
                                     new NameValue("CusChrg",customerCharge),
                                     new NameValue("CurPIN",curPin),
                                     new NameValue("IsSavePyeAcct",savePayeeAccount)};
        Common.logDebug("************** RequestQuickRemit Start*****************");
        Common.logDebug("serviceType = " + serviceType);
        Common.logDebug("pyrAcc = " + payerAccount);
        Common.logDebug("payBrchNm = " + payBranchName);
        Common.logDebug("pyeAcc = " + payeeAccount);
        Common.logDebug("pyeNam = " + payeeName);
        Common.logDebug("rcvBnkNm = " + receivingBankName);
        Common.logDebug("bilAmt = " + billAmount);
        Common.logDebug("use = " + usage);
        Common.logDebug("strInfo = " + strInfo);
        Common.logDebug("cusChrg = " + customerCharge);
        Common.logDebug("isSavePyeAcct = " + savePayeeAccount);
        Common.logDebug("************** RequestQuickRemit End*****************");

        return XmlUtil.buildReqXml(nameValues);
    }

    @Override
    public String getServiceType() {
        return serviceType;
    }

}
