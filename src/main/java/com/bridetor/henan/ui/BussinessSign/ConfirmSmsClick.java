/*
 * Forwards a click to the SMS confirm screen's submitSms, unless the tap counts as a double click,
 * in which case it is dropped.
 */
package com.bridetor.henan.ui.BussinessSign;

import android.view.View;

import com.bridetor.henan.util.Common;

class ConfirmSmsClick implements View.OnClickListener {
	
	final ActivityBussinessSignConfirm_Sms activity;
	
	ConfirmSmsClick(ActivityBussinessSignConfirm_Sms activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			activity.submitSms();
		}
	}

}
