/*
 * Checks that a withdrawal point number was typed before ActivityNewMerchant.addMerchant sends it.
 * The double-click guard runs first.
 */
package com.bridetor.henan.ui.HelpFarmers;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * The save button: adds the typed withdrawal point number to the common points.
 */
class NewMerchantSubmitListener implements View.OnClickListener {
	final ActivityNewMerchant activity;

	NewMerchantSubmitListener(ActivityNewMerchant activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (Common.isDoubleClick()) {
			return;
		}
		// Only emptiness is checked here; the number's format is left to the server.
		if (Common.isEmpty(activity.merNodeInput.getText().toString())) {
			Common.showErrorDialog(activity.context, "提示", "取款点编号不能为空");
		} else {
			activity.addMerchant();
		}
	}
}
