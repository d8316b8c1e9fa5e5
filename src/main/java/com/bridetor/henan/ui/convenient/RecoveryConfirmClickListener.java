/*
 * Submits the batch recovery from the confirm screen, ignoring any click that Common.isDoubleClick
 * reports as a repeat.
 */
package com.bridetor.henan.ui.convenient;

import android.view.View;

import com.bridetor.henan.util.Common;

class RecoveryConfirmClickListener implements View.OnClickListener {
	RecoveryConfirmClickListener(ActivityConvenientBatchRecoveryConfirm activity) {
		this.activity = activity;
	}

	final ActivityConvenientBatchRecoveryConfirm activity;

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			activity.submit();
		}
	}
}
