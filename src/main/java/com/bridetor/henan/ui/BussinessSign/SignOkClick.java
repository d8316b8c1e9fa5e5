/*
 * Closes the sign success screen with result code 11 on a click, ignoring taps that count as
 * double clicks.
 */
package com.bridetor.henan.ui.BussinessSign;

import android.view.View;

import com.bridetor.henan.util.Common;

class SignOkClick implements View.OnClickListener {
	
	final ActivitySignOK activity;
	
	SignOkClick(ActivitySignOK activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			activity.setResult(11);
			activity.finish();
		}
	}

}
