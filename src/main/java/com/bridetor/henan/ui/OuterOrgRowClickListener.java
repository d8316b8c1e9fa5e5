/*
 * On a single tap starts ActivityBankLimit for a result; request code 1 is what onActivityResult
 * matches to take the chosen bank, and the double-tap guard keeps a second picker from opening.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.view.View;

import com.bridetor.henan.util.Common;

/**
 * Opens the bank branch look-up; its answer (outer_gather_org, outer_gather_orgid) comes back to
 * ActivityNewGatherOuter.onActivityResult under request code 1.
 */
class OuterOrgRowClickListener implements View.OnClickListener {

	final ActivityNewGatherOuter activity;

	OuterOrgRowClickListener(ActivityNewGatherOuter activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (Common.isDoubleClick()) {
			return;
		}
		Intent intent = new Intent(activity.context, ActivityBankLimit.class);
		activity.startActivityForResult(intent, 1);
	}
}
