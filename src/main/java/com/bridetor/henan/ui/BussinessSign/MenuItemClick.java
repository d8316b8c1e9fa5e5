/*
 * Maps a menu list tap to a menu id by adding 30 to its position, then sends the matching request.
 */
package com.bridetor.henan.ui.BussinessSign;

import android.view.View;
import android.widget.AdapterView;

class MenuItemClick implements AdapterView.OnItemClickListener{

	final ActivityBussinessSignMenu menu;
	
	MenuItemClick(ActivityBussinessSignMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions 0 and 1 become ids 30 and 31 and send a boolean request. Position 2 becomes 32
		// and starts an account query, as does every later position.
		if (position == 0 || position == 1) {
			this.menu.sendBooleanRequest(this.menu.context, position + 30, true);
		} else {
			this.menu.startQuery(this.menu.context, position + 30);
		}
	}

}
