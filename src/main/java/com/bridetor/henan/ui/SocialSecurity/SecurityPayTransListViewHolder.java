/*
 * Holds the level name and amount TextViews of one payment level row, stored as the row's view
 * tag.
 */
package com.bridetor.henan.ui.SocialSecurity;

import android.widget.TextView;

/**
 * 视图
 * 
 */
class SecurityPayTransListViewHolder {
	TextView levelNameView;
	TextView amountView;
	final ActivitySecurityPayTransList activity;
	
	SecurityPayTransListViewHolder(ActivitySecurityPayTransList activity) {
		this.activity = activity;
	}
}
