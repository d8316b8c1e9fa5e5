/*
 * Checks the transaction password and SMS code on the confirm screen, then sends a four-field
 * request whose reply goes to ConfirmNextResponse. The checks run in a fixed order and stop at the
 * first failure, each with its own error dialog. The loading dialog is shown only after every
 * check passes, so a rejected input never leaves a spinner open.
 */
package com.bridetor.henan.ui.BussinessSign;

import android.content.Context;
import android.view.View;

import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.util.Common;

class ConfirmNextClick implements View.OnClickListener {
	
	final ActivityBussinessSignConfirmNext activity;
	
	ConfirmNextClick(ActivityBussinessSignConfirmNext activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Drops rapid repeat taps, so one press sends at most one request.
		if (Common.isDoubleClick()) {
			return;
		}
		String pass = this.activity.passEdit.getText().toString();
		String code = this.activity.checkCodeEdit.getText().toString();
		if (Common.isEmpty(pass)) {
			Common.showErrorDialog(activity.context, "提示", "交易密码不能为空");
			return;
		}
		// A non-empty password must be exactly 6 characters; for example, 5 or 7 are both rejected
		// here.
		if (pass.length() != 6) {
			Common.showErrorDialog(activity.context, "提示", "交易密码为6位");
			return;
		}
		if (Common.isEmpty(code)) {
			Common.showErrorDialog(activity.context, "提示", "短信验证码不能为空");
			return;
		}
		// Only lengths 4 and 6 pass; a 5-character code stops here.
		if (!(code.length() == 4 || code.length() == 6)) {
			Common.showErrorDialog(activity.context, "提示", "短信验证码长度为4位或者6位");
			return;
		}
		Common.showLoadingDialogWithListeners((Context) activity.context);
		String[][] p;
		p = new String[4][2];
		p[0][0] = "serviceType";
		p[0][1] = this.activity.serviceType;
		p[1][0] = "seqNb";
		p[1][1] = this.activity.seqNb;
		p[2][0] = "payPwd";
		// The password is passed through Common.sha1Hex before it enters the request, so the typed
		// text itself is not placed in the array.
		p[2][1] = Common.sha1Hex(pass);
		p[3][0] = "checkCode";
		p[3][1] = code;
		RawRequest req = new RawRequest(p);
		RequestManager.getInstance().sendRequest(req, new ConfirmNextResponse(this));
	}

}
