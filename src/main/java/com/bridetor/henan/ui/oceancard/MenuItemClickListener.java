/*
 * Each 大海卡 menu item asks for the account list with the flag it was built with.
 * ActivityInnerSearch then routes the chosen card by that flag.
 */
package com.bridetor.henan.ui.oceancard;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * Asks for the account list; ActivityInnerSearch then routes the chosen card by the flag.
 */
class MenuItemClickListener implements View.OnClickListener {
	final ActivityOceanCardMenu activity;
	final int flag;

	MenuItemClickListener(ActivityOceanCardMenu activity, int flag) {
		this.activity = activity;
		this.flag = flag;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			// The menu activity's sendRequest takes the flag that decides where the chosen card
			// goes.
			activity.sendRequest(activity.context, flag);
		}
	}
}
