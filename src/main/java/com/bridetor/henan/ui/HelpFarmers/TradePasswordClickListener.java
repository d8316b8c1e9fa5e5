/*
 * Validates the trade password before payment. After the double-click guard, an empty password or
 * one whose length is not exactly 6 shows an error dialog. Otherwise the text is stored in
 * payPwdText and passed to submitPayment.
 */
package com.bridetor.henan.ui.HelpFarmers;

import android.view.View;

import com.bridetor.henan.util.Common;

class TradePasswordClickListener implements View.OnClickListener {
	final ActivityHelpFarmersonfirm activity;
	TradePasswordClickListener(ActivityHelpFarmersonfirm activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			String passText = activity.passwordInput.getText().toString();
			activity.verifyCodeInput.getText().toString();

			if (Common.isEmpty(passText)) {
				Common.showErrorDialog(activity.context, "提示", "交易密码不能为空");
			} else if (passText.length() != 6) {
				Common.showErrorDialog(activity.context, "提示", "交易密码为6位");
			} else {
				activity.payPwdText = passText;

				activity.submitPayment(passText);
			}
		}
	}
}
