/*
 * Caches the eight TextViews of one give-info row; it is stored as the row view's tag so the
 * adapter can refill recycled rows without findViewById.
 */
package com.bridetor.henan.ui.SocialSecurity;

import android.widget.TextView;

/**
 * 视图
 * 
 * 
 */
class SecurityGiveInfoQueryViewHolder {
	TextView typeView;
	TextView monthView;
	TextView amountView;
	TextView acctView;
	TextView stateView;
	TextView flagView;
	TextView flowNoView;
	TextView orderNoView;
	final ActivitySecurityGiveInfoQueryList activity;

	SecurityGiveInfoQueryViewHolder(ActivitySecurityGiveInfoQueryList activity) {
		this.activity = activity;
	}
}
