/*
 * Calls GatherOuterDel.submitOuterGather on a tap, unless Common.isDoubleClick reports a rapid
 * repeat.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

class GatherOuterDelBackListener implements View.OnClickListener {
	final GatherOuterDel activity;

	GatherOuterDelBackListener(GatherOuterDel _activity) {
		activity = _activity;
	}

	public void onClick(View v) {
	    if(Common.isDoubleClick())
	        return ;
		activity.submitOuterGather();
	}

}
