/*
 * Opens the main pager of the login screen on click, ignoring clicks that Common.isDoubleClick
 * reports as repeats.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

class LoginClickListener
  implements View.OnClickListener {
	final ActivityLogin activity;

	LoginClickListener(ActivityLogin paramActivityLogin) {
		this.activity = paramActivityLogin;
	}

	@Override
	public void onClick(View paramView) {
		if (!Common.isDoubleClick()){
			this.activity.showMainPager();
		}
	}
}
