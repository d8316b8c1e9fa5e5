/*
 * Handles a tap on a receiver row by asking for confirmation in a message built from the row's
 * LeftItemText. The tapped index is passed to DeleteConfirmListener, which does the removal.
 */
package com.bridetor.henan.ui.Gather;

import android.view.View;
import android.widget.AdapterView;

import com.bridetor.henan.util.Common;

import java.util.HashMap;

class DeleteItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityGatherReceiveNext owner;

	DeleteItemClickListener(ActivityGatherReceiveNext activitygatherreceivenext) {
		super();
		owner = activitygatherreceivenext;
	}

	@Override
	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		String s = (new StringBuilder("确定删除")).append(
				(String) ((HashMap) owner.receivers.get(i))
						.get("LeftItemText")).append("吗?").toString();
		Common.showConfirmCancelDialog(owner.context, s,
				new DeleteConfirmListener(this, i));
	}
}
