/*
 * On click, shows a list dialog of Common.NET_TYPES. NumberAddTypeDialogListener takes the pick
 * and writes it to the add activity's selectedIndex and electricTypeText.
 */
package com.bridetor.henan.ui.payment;

import android.app.AlertDialog;
import android.view.View;

import com.bridetor.henan.util.Common;

class NumberAddTypeClickListener implements View.OnClickListener {
	
	final ActivityPayNumberAdd activity;
	
	NumberAddTypeClickListener(ActivityPayNumberAdd activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
		builder.setTitle("请选择用电类型")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setItems(Common.NET_TYPES, new NumberAddTypeDialogListener(this))
				.show();
	}

}
