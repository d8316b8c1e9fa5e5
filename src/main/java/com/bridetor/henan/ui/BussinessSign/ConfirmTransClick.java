/*
 * Checks the limit, password and SMS code inputs on the transfer confirm screen, then sends a
 * nine-field request whose reply goes to ConfirmTransResponse. The single and daily limits are
 * checked for emptiness first and use an OK dialog. The password and code checks match the other
 * confirm screens. The first failed check stops the click, so only one message is ever shown.
 */
package com.bridetor.henan.ui.BussinessSign;

import android.content.Context;
import android.view.View;

import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.util.Common;

class ConfirmTransClick implements View.OnClickListener {
	
	final ActivityBussinessSignConfirm_Trans activity;
	
	ConfirmTransClick(ActivityBussinessSignConfirm_Trans activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (Common.isDoubleClick()) {
			return;
		}
		String pass = this.activity.passEdit.getText().toString();
		String code = this.activity.checkCodeEdit.getText().toString();
		// The limits are only checked for being non-empty here; their content is sent as typed.
		if (Common.isEmpty(this.activity.singleEdit.getText().toString())) {
			Common.showOkDialog(activity.context, "请输入单笔限额");
			return;
		}
		if (Common.isEmpty(this.activity.dayEdit.getText().toString())) {
			Common.showOkDialog(activity.context, "请输入单日限额");
			return;
		}
		if (Common.isEmpty(pass)) {
			Common.showErrorDialog(activity.context, "提示", "交易密码不能为空");
			return;
		}
		// The password must be exactly 6 characters; for example, "12345" fails here even though
		// it is not empty.
		if (pass.length() != 6) {
			Common.showErrorDialog(activity.context, "提示", "交易密码为6位");
			return;
		}
		if (Common.isEmpty(code)) {
			Common.showErrorDialog(activity.context, "提示", "短信验证码不能为空");
			return;
		}
		if (!(code.length() == 4 || code.length() == 6)) {
			Common.showErrorDialog(activity.context, "提示", "短信验证码长度为4位或者6位");
			return;
		}
		Common.showLoadingDialogWithListeners((Context) activity.context);
		String[][] p;
		// The array size must match the number of filled pairs; nine slots are indexed 0 to 8
		// below.
		p = new String[9][2];
		p[0][0] = "serviceType";
		p[0][1] = this.activity.serviceType;
		p[1][0] = "cardno";
		// The card number is read from the account view's text at click time.
		p[1][1] = this.activity.accountNumView.getText().toString();
		p[2][0] = "passwd";
		// The password is passed through Common.sha1Hex before it is sent.
		p[2][1] = Common.sha1Hex(pass);
		p[3][0] = "checkCode";
		p[3][1] = code;
		p[4][0] = "flag";
		// This request always carries the fixed flag "04" and operator "1"; neither is read from
		// the screen.
		p[4][1] = "04";
		p[5][0] = "singleMax";
		p[5][1] = this.activity.singleEdit.getText().toString();
		p[6][0] = "dayMax";
		p[6][1] = this.activity.dayEdit.getText().toString();
		p[7][0] = "operator";
		p[7][1] = "1";
		p[8][0] = "seqNb";
		p[8][1] = this.activity.seqNb;
		RawRequest req = new RawRequest(p);
		RequestManager.getInstance().sendRequest(req, new ConfirmTransResponse(this));
	}

}
