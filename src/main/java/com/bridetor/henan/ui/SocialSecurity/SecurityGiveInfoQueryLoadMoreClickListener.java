package com.bridetor.henan.ui.SocialSecurity;

import android.view.View;

/**
 * 加载更多按钮点击监听器
 * 
 */
class SecurityGiveInfoQueryLoadMoreClickListener implements View.OnClickListener {

	final ActivitySecurityGiveInfoQueryList activity;

	SecurityGiveInfoQueryLoadMoreClickListener(
			ActivitySecurityGiveInfoQueryList activity) {
		this.activity = activity;
	}

	/**
	 * Each click moves pageStart forward by 10, e.g. 1 becomes 11, before queryRecords runs.
	 */
	public void onClick(View view) {
		activity.pageStart += 10;
		activity.queryRecords();
	}
}
