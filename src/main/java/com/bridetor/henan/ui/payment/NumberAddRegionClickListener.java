/*
 * On click, shows a list dialog of Common.COMPANY_NAMES. NumberAddRegionDialogListener receives
 * the picked position, stores it on the add activity and shows the chosen name.
 */
package com.bridetor.henan.ui.payment;

import android.app.AlertDialog;
import android.view.View;

import com.bridetor.henan.util.Common;

class NumberAddRegionClickListener implements View.OnClickListener {

	final ActivityPayNumberAdd activity;
	
	NumberAddRegionClickListener(ActivityPayNumberAdd activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
		builder.setTitle("请选择缴费地区")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setItems(Common.COMPANY_NAMES, new NumberAddRegionDialogListener(this))
				.show();
	}

}
