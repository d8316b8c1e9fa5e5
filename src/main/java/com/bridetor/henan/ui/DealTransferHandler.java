/*
 * Main-thread handler that DealTransferQueryListener messages after appending records. Message 1
 * marks a full page and grows adapter.count by defaultRange. Message 2 marks a short page, grows
 * it by owner.index and hides the more button. Both refresh the list and recompute its height.
 */
package com.bridetor.henan.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bridetor.henan.util.Common;

class DealTransferHandler extends Handler {
	final DealTransfer2 owner;

	DealTransferHandler(DealTransfer2 owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			owner.adapter.count += DealTransferSearch.defaultRange;
			owner.adapter.notifyDataSetChanged();
			Common.fixListViewHeight(owner.transList);
			break;
		case 2:
			owner.adapter.count += owner.index;
			owner.adapter.notifyDataSetChanged();
			Common.fixListViewHeight(owner.transList);
			owner.moreButton.setVisibility(View.GONE);
			break;
		}
		// This runs for every message, including unknown what values.
		Common.dialogDismissed = false;
		super.handleMessage(msg);
	}

}
