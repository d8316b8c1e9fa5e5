/*
 * Handles the water bill query reply by first dismissing the progress indicator. On the success
 * code it reads payType and builds six label and value pairs from the entered number and the
 * payload. It then either reports that nothing is owed or opens ActivityPayElectricFirst with the
 * bill, the number and the region code. Other codes go to the session dialog.
 */
package com.bridetor.henan.ui.payment;

import android.os.Bundle;

import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.util.Common;

class WaterQueryCallback implements LoginListener {
	
	final ActivityPayWater activity;
	
	WaterQueryCallback(ActivityPayWater activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseAccountList response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			String payType = (String) response.payload.get("payType");
			// A success reply without payType shows a failure dialog and stops before any payload
			// field is read.
			if (payType == null) {
				Common.showOkDialog(activity.context, "交易失败");
				return;
			}
			String[] leftLabels = new String[] { "接水点号", "户主名称", "是否欠费",
					"欠费月数", "违约金额", "应缴费金额总计" };
			String[] rightStrings = new String[leftLabels.length];
			rightStrings[0] = activity.payNbEdit.getText().toString();
			rightStrings[1] = (String) response.payload.get("name");
			// Only "0" is shown as owing, and any other payType, such as "2", is shown as not
			// owing.
			rightStrings[2] = payType.equals("0") ? "欠费" : "不欠费";
			rightStrings[3] = (String) response.payload.get("breMon");
			rightStrings[4] = (String) response.payload.get("brePay") + "元";
			rightStrings[5] = (String) response.payload.get("totalPay") + "元";
			// Only "1" stops here, so any other value, including "0" and "2", goes on to the
			// payment screen.
			if (payType.equals("1")) {
				Common.showOkDialog(activity.context, "您暂无欠费，不需要进行缴费");
			} else {
				Bundle bundle = new Bundle();
				bundle.putStringArray("left", leftLabels);
				bundle.putStringArray("right", rightStrings);
				bundle.putString("payNb",
						activity.payNbEdit.getText().toString());
				bundle.putBoolean("iswater", true);
				bundle.putString("totalPay",
						(String) response.payload.get("totalPay"));
				// The region code comes from Common.COMPANY_CODES at selectedIndex, which the
				// region dialog sets, so that index must be within the array.
				bundle.putString("localNm",
						Common.COMPANY_CODES[activity.selectedIndex]);
				activity.startActivityWithBundle(activity.context,
						ActivityPayElectricFirst.class, bundle);
			}
		} else {
			Common.showSessionDialog(activity.context, response.msgProCode,
					"提示", response.msgDesc);
		}
	}

}
