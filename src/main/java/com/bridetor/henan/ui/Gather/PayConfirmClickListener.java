/*
 * Checks the password and SMS code of ActivityGatheringPayConfirm in order, showing only the first
 * failure. It then shows the loading dialog and sends one RawRequest, whose reply goes to
 * PayConfirmResultListener.
 */
package com.bridetor.henan.ui.Gather;

import android.view.View;

import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.util.Common;

/**
 * Checks the trade password and the SMS code, then confirms the payment (MBS9600120) under the
 * sequence number the pay request returned.
 */
class PayConfirmClickListener implements View.OnClickListener {

	final ActivityGatheringPayConfirm activity;

	PayConfirmClickListener(final ActivityGatheringPayConfirm activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		if (Common.isDoubleClick()) {
			return;
		}
		final String pass = activity.passwordEdit.getText().toString();
		final String code = activity.verifyCodeEdit.getText().toString();
		if (Common.isEmpty(pass)) {
			Common.showErrorDialog(activity.context, "提示", "交易密码不能为空");
		} else if (pass.length() != 6) {
			Common.showErrorDialog(activity.context, "提示", "交易密码为6位");
		} else if (Common.isEmpty(code)) {
			Common.showErrorDialog(activity.context, "提示", "短信验证码不能为空");
		} else if (code.length() != 4 && code.length() != 6) {
			Common.showErrorDialog(activity.context, "提示", "短信验证码长度为4位或者6位");
		} else {
			Common.showLoadingDialogWithListeners(activity.context);
			// Parameters are name/value pairs in a 4×2 array, in the row order serviceType, seqNb,
			// payPwd, checkCode.
			final String[][] params = new String[4][2];
			params[0][0] = "serviceType";
			params[0][1] = "MBS9600120";
			params[1][0] = "seqNb";
			params[1][1] = activity.seqNb;
			params[2][0] = "payPwd";
			// The password is sent as Common.sha1Hex of the typed text, while the SMS code is sent
			// exactly as typed.
			params[2][1] = Common.sha1Hex(pass);
			params[3][0] = "checkCode";
			params[3][1] = code;
			RequestManager.getInstance().sendRequest(new RawRequest(params),
					new PayConfirmResultListener(activity));
		}
	}

}
