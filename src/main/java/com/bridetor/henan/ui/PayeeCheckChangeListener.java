/*
 * Mirrors the checkbox into ActivityInnerConfirm.sendSms and enables the payee mobile input only
 * while the box is checked.
 */
package com.bridetor.henan.ui;

import android.widget.CompoundButton;

/**
 * 勾选时才允许输入收款人手机号码
 */
class PayeeCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

	final ActivityInnerConfirm confirmActivity;

	PayeeCheckChangeListener(ActivityInnerConfirm confirmActivity) {
		this.confirmActivity = confirmActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// TransferConfirmClickListener reads this flag to decide whether a mobile number is
		// required.
		confirmActivity.sendSms = isChecked;
		if (confirmActivity.sendSms) {
			confirmActivity.mobileInput.setEnabled(true);
		} else {
			confirmActivity.mobileInput.setEnabled(false);
		}
	}

}
