/*
 * On the success code, builds four labels and values and opens ActivityPayElectricFirstConfirm
 * with them, the reply's seqNb and the "iswater" flag. Other codes go to the session dialog. The
 * first two values come from activity.rightValues, and the account and amount come from the
 * payload.
 */
package com.bridetor.henan.ui.payment;

import android.os.Bundle;

import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.util.Common;

class PayWaterSuccessCallback implements LoginListener {

	final ActivityPayMobileFirst activity;
	
	PayWaterSuccessCallback(ActivityPayMobileFirst activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseAccountList response) {
		Common.dismissProgress();
		if(response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			String[] leftLabels = new String[] { "接水点号", "用户名称", "缴费账号", "缴费金额" };
			String[] rightStrings = new String[leftLabels.length];
			// activity.rightValues needs at least two entries, in label order, for the values to
			// line up with the labels.
			rightStrings[0] = activity.rightValues[0];
			rightStrings[1] = activity.rightValues[1];
			rightStrings[2] = (String) response.payload.get("cardAcctNb");
			// The amount is joined with 元 as text, so "12.5" shows as "12.5元", and a missing
			// payAmt shows as "null元".
			rightStrings[3] = (String) response.payload.get("payAmt") + "元";
			Bundle bundle = new Bundle();
			bundle.putStringArray("left", leftLabels);
			bundle.putStringArray("right", rightStrings);
			bundle.putString("seqNb", (String) response.payload.get("seqNb"));
			bundle.putBoolean("iswater", true);
			activity.startActivityWithBundle(activity.context,
					ActivityPayElectricFirstConfirm.class, bundle);
		} else {
			//其它出错信息
			Common.showSessionDialog(activity.context, response.msgProCode,
					"提示", response.msgDesc);
		}
	}

}
