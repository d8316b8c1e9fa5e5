/*
 * After the user confirms the unbind-success dialog, sets
 * ActivityCreditRepaymentAutoSign.signRequestCode as the sign-cancel screen's result code and
 * closes that screen.
 */
package com.bridetor.henan.ui.credit;

import com.bridetor.henan.util.ConfirmCallback;

class UnbindSuccessCallback implements ConfirmCallback {
	final SignCancelCallback parent;

	UnbindSuccessCallback(SignCancelCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onConfirm(String code) {
		parent.activity.setResult(ActivityCreditRepaymentAutoSign.signRequestCode);
		parent.activity.finish();
	}

}
