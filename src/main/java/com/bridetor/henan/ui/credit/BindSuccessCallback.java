/*
 * After the user confirms the bind-success dialog, sets
 * ActivityCreditRepaymentAutoSign.signRequestCode as the sign-apply screen's result code and then
 * closes that screen.
 */
package com.bridetor.henan.ui.credit;

import com.bridetor.henan.util.ConfirmCallback;

class BindSuccessCallback implements ConfirmCallback {
	final SignApplyBindCallback parent;

	BindSuccessCallback(SignApplyBindCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onConfirm(String code) {
		parent.activity.setResult(ActivityCreditRepaymentAutoSign.signRequestCode);
		parent.activity.finish();
	}

}
