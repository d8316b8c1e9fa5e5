/*
 * Callback for the direct mobile-number transfer. On success it combines three server values
 * (seqNb, fee, validateStr) with the paying account and the form's field values into one Bundle,
 * then starts the scan confirm screen. Other codes go to the session dialog. The form is read when
 * the reply arrives, so edits made while the request runs are what the next screen receives.
 */
package com.bridetor.henan.ui.phonetrans;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.ui.ActivityPhoneTransConfirmScan;
import com.bridetor.henan.util.Common;

/**
 * Reply to the direct transfer to a mobile number (MBS1100010): on success the scan confirm screen
 * opens with the server's sequence number, fee and validateStr (drawn as a QR code there).
 */
class DirectTransferCallback implements LoginListener {
	final ActivityPhoneTransfer activity;

	DirectTransferCallback(ActivityPhoneTransfer activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseAccountList response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Bundle bundle = new Bundle();
			bundle.putString("seqNb", (String) response.payload.get("seqNb"));
			bundle.putString("fee", (String) response.payload.get("fee"));
			// The paying account comes from the static selectedPayAcct, not from a view.
			bundle.putString("payCardAcctNb", ActivityPhoneTransfer.selectedPayAcct);
			bundle.putString("rcvAcct", activity.gatherNumEdit.getText().toString());
			// The payee's mobile number goes out twice, under rcvAcct and under
			// inner_msg_recacct_phone.
			bundle.putString("inner_msg_recacct_phone", activity.gatherNumEdit.getText().toString());
			bundle.putString("rcvCustNm", activity.gatherNameEdit.getText().toString());
			bundle.putString("transAmt", activity.amountEdit.getText().toString());
			bundle.putString("memo", activity.memoView.getText().toString());
			// saveFlag is passed on as the String the transfer screen holds.
			bundle.putString("isSavePyeAcct", activity.saveFlag);
			bundle.putString("validateStr", (String) response.payload.get("validateStr"));
			Intent intent = new Intent(activity.activityContext, ActivityPhoneTransConfirmScan.class);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 10);
		} else {
			Common.showSessionDialog(activity.activityContext, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
