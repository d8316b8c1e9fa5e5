package com.bridetor.henan.ui.SocialSecurity;

import android.view.View;

/**
 * 加载更多按钮点击监听器
 *
 */
class SecurityPayTransListLoadMoreClickListener implements View.OnClickListener {

	final ActivitySecurityPayTransList activity;
	
	SecurityPayTransListLoadMoreClickListener(
			ActivitySecurityPayTransList activity) {
		this.activity = activity;
	}

	/**
	 * Each click moves pageStart forward by 10 before queryPage runs, e.g. 1 becomes 11, then 21.
	 */
	public void onClick(View view) {
		activity.pageStart += 10;
		activity.queryPage();
	}
}
