/*
 * On a click that is not a repeat, it finishes ActivityTransTimeOut with result code 11, which the
 * launching activity receives with its result.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

class TransTimeOutClickListener implements View.OnClickListener {

	final ActivityTransTimeOut owner;

	TransTimeOutClickListener(ActivityTransTimeOut owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (!Common.isDoubleClick()) {
			owner.setResult(11);
			owner.finish();
		}
	}
}
