/*
 * On the success code, builds matching label and value arrays and opens
 * ActivityPayElectricFirstConfirm with them, the reply's seqNb and the "iselctric" flag. Other
 * codes go to the session dialog. The first three values come from activity.rightValues and the
 * last two from the reply payload.
 */
package com.bridetor.henan.ui.payment;

import android.os.Bundle;

import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.util.Common;

class PayElectricSuccessCallback implements LoginListener {

	final ActivityPayMobileFirst activity;
	
	PayElectricSuccessCallback(ActivityPayMobileFirst activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseAccountList response) {
		Common.dismissProgress();
		
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			String[] leftLabels = new String[] { "用电类型", "电力客户号码", "用户名称", "缴费账号", "缴费金额" };
			String[] rightStrings = new String[leftLabels.length];
			// activity.rightValues needs at least three entries, in label order, for the values to
			// line up with the labels.
			rightStrings[0] = activity.rightValues[0];
			rightStrings[1] = activity.rightValues[1];
			rightStrings[2] = activity.rightValues[2];
			rightStrings[3] = (String) response.payload.get("cardAcctNb");
			// The amount is joined with 元 as text, so "50.00" becomes "50.00元", and a missing
			// payAmt shows as "null元".
			rightStrings[4] = (String) response.payload.get("payAmt") + "元";
			Bundle bundle = new Bundle();
			bundle.putStringArray("left", leftLabels);
			bundle.putStringArray("right", rightStrings);
			bundle.putBoolean("iselctric", true);
			bundle.putString("seqNb", (String) response.payload.get("seqNb"));
			activity.startActivityWithBundle(activity.context,
					ActivityPayElectricFirstConfirm.class, bundle);
		} else {
			Common.showSessionDialog(activity.context, response.msgProCode,
					"提示", response.msgDesc);
		}
	}

}
