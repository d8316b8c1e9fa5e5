/*
 * Opens ActivityNewGatherOuter with request code 10 when the add button is tapped, unless
 * Common.isDoubleClick reports a rapid repeat.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.view.View;

import com.bridetor.henan.util.Common;

class GatherOuterListAddListener implements View.OnClickListener {
	final GatherOuterList list;

	GatherOuterListAddListener(GatherOuterList _list) {
		list = _list;
	}

	public void onClick(View v) {
	    if(Common.isDoubleClick())
	        return ;
		Intent intent = new Intent(list.context, ActivityNewGatherOuter.class);

		list.startActivityForResult(intent, 10);
	}
}
