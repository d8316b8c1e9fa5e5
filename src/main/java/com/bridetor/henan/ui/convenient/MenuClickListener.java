/*
 * Click handler that hands every tap straight to the menu's card query and keeps no state beyond
 * the menu reference.
 */
package com.bridetor.henan.ui.convenient;

import android.view.View;

class MenuClickListener implements View.OnClickListener {
	final ActivityConvenientQueryMenu menu;

	MenuClickListener(ActivityConvenientQueryMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		menu.queryCard();
	}
}
