/*
 * Opens ActivityFinancialNotify from ActivityFinancailMenu under request 1234 on a tap; a quick
 * repeated tap is dropped.
 */
package com.bridetor.henan.ui.inner_outer;

import android.content.Intent;
import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * 通知存款 (周周乐转账): opens the notice deposit menu.
 */
class NotifyMenuClickListener implements View.OnClickListener {
	final ActivityFinancailMenu activity;

	NotifyMenuClickListener(ActivityFinancailMenu activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (Common.isDoubleClick()) {
			return;
		}
		activity.startActivityForResult(new Intent(activity.context, ActivityFinancialNotify.class), 1234);
	}
}
