/*
 * On click, shows a list dialog of Common.COMPANY_NAMES. WaterRegionDialogListener receives the
 * pick and writes it to the water activity's selectedIndex and payTypeText.
 */
package com.bridetor.henan.ui.payment;

import android.app.AlertDialog;
import android.view.View;

import com.bridetor.henan.util.Common;

class WaterRegionClickListener implements View.OnClickListener {

	final ActivityPayWater activity;
	
	WaterRegionClickListener(ActivityPayWater activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
		builder.setTitle("请选择缴费地区")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setItems(Common.COMPANY_NAMES, new WaterRegionDialogListener(this))
				.show();
	}

}
