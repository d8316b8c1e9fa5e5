/*
 * Opens a titled list dialog of Common.BALANCE_TYPES. SignApplyPayTypeSelectListener handles the
 * chosen row and writes the row's index and label back to the sign-apply screen.
 */
package com.bridetor.henan.ui.credit;

import android.app.AlertDialog;
import android.view.View;

import com.bridetor.henan.util.Common;

class SignApplyPayTypeClickListener implements View.OnClickListener {
	final ActivityCreditRepaymentSignApply activity;

	SignApplyPayTypeClickListener(ActivityCreditRepaymentSignApply activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(activity.activityContext)
		.setTitle("请选择还款方式")
		.setIcon(android.R.drawable.ic_dialog_info)
		.setItems(Common.BALANCE_TYPES,
				new SignApplyPayTypeSelectListener(this)).show();
	}

}
