/*
 * Clicking this social security menu item asks the menu activity to send request code 42 with an
 * empty argument.
 */
package com.bridetor.henan.ui.SocialSecurity;

import android.view.View;

/**
 * 社保菜单项点击监听器（请求码42）
 * 
 */
class SecurityMenuFourthClickListener implements View.OnClickListener {

	final ActivitySecurityMenu activity;

	SecurityMenuFourthClickListener(ActivitySecurityMenu activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.sendRequestWithCode(activity.context, 42, "");
	}
}
