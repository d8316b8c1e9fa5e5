/*
 * Parses a reply that lists selectable cases. It reads the header fields and provider, then turns
 * each nested table in "list" into a DataHolder and stores the array in the private cases field.
 * Callers read that array through getCases.
 */
package com.bridetor.henan.response;

import com.bridetor.henan.model.DataHolder;
import com.bridetor.henan.util.Common;

import java.util.Hashtable;

public class ResponseChargeCases extends ResponseBase {

	public String msgDesc;
	public String provider;
	/**
	 * cases stays null when the reply has no "list" entries or the list is empty, so getCases can
	 * return null.
	 */
	private DataHolder[] cases;

	public static final ResponseChargeCases parse(Hashtable hash) {
		ResponseChargeCases r = new ResponseChargeCases();
		r.serviceType = (String) hash.get("serviceType");
		r.msgProCode = (String) hash.get("msgProCd");
		r.msgDesc = (String) hash.get("msgDesc");
		r.provider = (String) hash.get("provider");
		Common.logDebug("************** ResponseCallCharge Start *****************");
		Common.logDebug("serviceType = " + r.serviceType);
		Common.logDebug("msgProCd = " + r.msgProCode);
		Common.logDebug("msgDesc = " + r.msgDesc);
		Common.logDebug("provider = " + r.provider);
		// The "list" value must be a Hashtable[] array; any other type makes the cast throw
		// ClassCastException.
		Hashtable[] hashList = (Hashtable[]) hash.get("list");
		if (hashList != null && hashList.length > 0) {
			DataHolder[] records = new DataHolder[hashList.length];
			for (int i = 0; i < hashList.length; i++) {
				records[i] = new DataHolder();
				// DataHolder's generic slots are reused here: code holds caseId, payload holds
				// payAmt, and message holds showAmt.
				records[i].setCode((String) hashList[i].get("caseId"));
				records[i].setPayload((String) hashList[i].get("payAmt"));
				records[i].setMessage((String) hashList[i].get("showAmt"));
				Common.logDebug("    ################");
				Common.logDebug("    caseId = " + records[i].getCode());
				Common.logDebug("    payAmt = " + records[i].getPayload());
				Common.logDebug("    showAmt = " + records[i].getMessage());
				Common.logDebug("    ################");
			}
			// The array is assigned only after every element is built, so a failure inside the
			// loop leaves cases unset.
			r.cases = records;
		}
		Common.logDebug("************** ResponseCallCharge End *****************");
		return r;
	}

	public String getMsgDesc() {
		return msgDesc;
	}

	public void setMsgDesc(String msgDesc) {
		this.msgDesc = msgDesc;
	}

	/**
	 * setCases replaces the array reference as given; parse assigns the field directly instead of
	 * calling this setter.
	 */
	public void setCases(DataHolder[] cases) {
		this.cases = cases;
	}

	public DataHolder[] getCases() {
		return cases;
	}
}
