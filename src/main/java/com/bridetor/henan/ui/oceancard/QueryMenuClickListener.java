/*
 * Click handler bound to one menu index; after the double-click guard it calls openSearch with
 * that index.
 */
package com.bridetor.henan.ui.oceancard;

import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * Opens the search of one query-menu item.
 */
class QueryMenuClickListener implements View.OnClickListener {
	final ActivityOceanCardQueryMenu activity;
	/**
	 * Index of the menu item this listener was built for, fixed at construction.
	 */
	final int menu;

	QueryMenuClickListener(ActivityOceanCardQueryMenu activity, int menu) {
		this.activity = activity;
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			activity.openSearch(menu);
		}
	}
}
