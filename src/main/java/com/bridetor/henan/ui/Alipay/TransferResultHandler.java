/*
 * Sends the owner to an outcome screen based on the transfer-confirmation reply. The success code
 * opens ActivityInnerTransferOK with account, amount and fee. "800005" opens ActivityTransTimeOut,
 * and "401" stays on the screen with a session dialog. Any other code opens
 * ActivityInnerTransferFail with the server's description. Every outcome screen is started for
 * result with request code 10, so its result returns to the owner's onActivityResult, which closes
 * on 11 or 16.
 */
package com.bridetor.henan.ui.Alipay;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.model.response.NoticeListener;
import com.bridetor.henan.response.ResponseTransferFee;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.ui.ActivityInnerTransferFail;
import com.bridetor.henan.ui.ActivityInnerTransferOK;
import com.bridetor.henan.ui.ActivityTransTimeOut;
import com.bridetor.henan.util.Common;

class TransferResultHandler implements NoticeListener {
	
	final ActivityAliapaySupposConfirm owner;
	
	TransferResultHandler(ActivityAliapaySupposConfirm owner) {
		this.owner = owner;
	}
	@Override
	public void onReceive(ResponseTransferFee r) {
		// The progress dialog is dismissed before branching, so it closes on every outcome,
		// including the dialog-only "401" case.
		Common.dismissProgress();
		if (r.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Intent intent=new Intent();
			intent.setClass(owner.context, ActivityInnerTransferOK.class);
			Bundle data=new Bundle();
			// The account is read from the owner's view rather than the response, while amount and
			// fee come from the response.
			data.putString("payCardAcctNb", owner.supposAcctView.getText().toString());
			data.putString("transAmt", r.transAmt);
			data.putString("fee", r.fee);
			data.putInt("success_msg", 1);
			intent.putExtras(data);
			owner.startActivityForResult(intent, 10);
		} else if(r.msgProCode.equals("800005")){
			Intent intent=new Intent(owner.context,ActivityTransTimeOut.class);
			Bundle data=new Bundle();
			data.putInt("timeout_msg", 1);
			intent.putExtras(data);
			owner.startActivityForResult(intent, 10);
		}else if(r.msgProCode.equals("401")){
			Common.showSessionDialog(owner.context, r.msgProCode,"提示", r.msgDesc);
		}else{
			Intent intent=new Intent(owner.context,ActivityInnerTransferFail.class);
			Bundle data=new Bundle();
			data.putString("failmsg", r.msgDesc);
			data.putInt("fail_msg", 1);
			intent.putExtras(data);
			owner.startActivityForResult(intent, 10);
		}
	}
}
