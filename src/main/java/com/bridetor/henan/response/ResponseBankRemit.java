/*
 * Copies a remittance reply table into a ResponseBankRemit. It reads the common header, then the
 * amount, fee, payee account, payer account and payee name, and logs every field.
 */
package com.bridetor.henan.response;

import com.bridetor.henan.util.Common;

import java.util.Hashtable;

public class ResponseBankRemit extends ResponseBase {

	public String msgDesc;
	public String transAmount;
	public String fee;
	public String payeeAccount;
	public String payerAccount;
	public String payeeName;

	public static final ResponseBankRemit parse(Hashtable hash) {
		ResponseBankRemit r = new ResponseBankRemit();
		r.serviceType = (String) hash.get("serviceType");
		r.msgProCode = (String) hash.get("msgProCd");
		r.msgDesc = (String) hash.get("msgDesc");
		// transAmt and fee are kept exactly as the server's strings, with no numeric parsing or
		// formatting.
		r.transAmount = (String) hash.get("transAmt");
		r.fee = (String) hash.get("fee");
		// Keys starting with pye hold payee values and pyr holds the payer account; swapping the
		// two lines would invert the accounts that are shown.
		r.payeeAccount = (String) hash.get("pyeAcctNb");
		r.payerAccount = (String) hash.get("pyrAcctNb");
		r.payeeName = (String) hash.get("pyeNm");
		Common.logDebug("************** ResponseBankRemit Start *****************");
		Common.logDebug("serviceType = " + r.serviceType);
		Common.logDebug("msgProCd = " + r.msgProCode);
		Common.logDebug("msgDesc = " + r.msgDesc);
		Common.logDebug("transAmt = " + r.transAmount);
		Common.logDebug("fee = " + r.fee);
		Common.logDebug("pyeAcctNb = " + r.payeeAccount);
		Common.logDebug("pyrAcctNb = " + r.payerAccount);
		Common.logDebug("pyeNm = " + r.payeeName);
		Common.logDebug("************** ResponseBankRemit End *****************");
		return r;
	}
}
