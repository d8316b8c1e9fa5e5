/*
 * Payment button handler for the confirm screen; a click calls submitPayment only when
 * Common.isDoubleClick does not flag it as a repeated tap.
 */
package com.bridetor.henan.ui.SocialSecurity;

import android.view.View;

import com.bridetor.henan.util.Common;

class SecurityPayFirstConfirmClickListener implements View.OnClickListener {

	final ActivitySocilalPayFirstConfirm activity;

	SecurityPayFirstConfirmClickListener(ActivitySocilalPayFirstConfirm activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		if (!Common.isDoubleClick()) {
			activity.submitPayment();
		}
	}
}
