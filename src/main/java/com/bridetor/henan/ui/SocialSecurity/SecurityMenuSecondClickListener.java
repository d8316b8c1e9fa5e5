/*
 * Clicking this social security menu item asks the menu activity to send request code 41 with an
 * empty argument.
 */
package com.bridetor.henan.ui.SocialSecurity;

import android.view.View;

/**
 * 社保菜单项点击监听器（请求码41）
 * 
 */
class SecurityMenuSecondClickListener implements View.OnClickListener {

	final ActivitySecurityMenu activity;
	
	SecurityMenuSecondClickListener(
			ActivitySecurityMenu activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.sendRequestWithCode(activity.context, 41, "");
	}
}
