/*
 * Clicking this social security menu item asks the menu activity to send request code 44 with the
 * argument "1".
 */
package com.bridetor.henan.ui.SocialSecurity;

import android.view.View;

/**
 * 社保菜单项点击监听器（请求码44）
 * 
 * 
 */
class SecurityMenuFifthClickListener implements View.OnClickListener {

	final ActivitySecurityMenu activity;

	SecurityMenuFifthClickListener(ActivitySecurityMenu activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.sendRequestWithCode(activity.context, 44, "1");
	}
}
