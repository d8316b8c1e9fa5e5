/*
 * Holds the four text views of one list row so the adapter can reuse the row without looking its
 * views up again.
 */
package com.bridetor.henan.ui.payment;

import android.widget.TextView;

class NumberItemViewHolder {
	
	final ActivityPayNumberManageList activity;
	TextView rightUp;
	TextView rightDown;
	TextView leftUp;
	TextView leftDown;
	
	NumberItemViewHolder(ActivityPayNumberManageList activity) {
		this.activity = activity;
	}

}
