/*
 * Drives the state polling. ConfirmScanCodeListener and ConfirmScanStatusListener post
 * QUERY_STATUS with QUERY_DELAY, and each message delivered triggers one queryTransferStatus call.
 */
package com.bridetor.henan.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Asks for the transfer's state (MBS1100020) when a QUERY_STATUS message comes, as long as the
 * screen is open.
 */
class ConfirmScanHandler extends Handler {

	static final int QUERY_STATUS = 1;
	/** Milliseconds between two state queries. */
	static final long QUERY_DELAY = 5000;

	final ActivityPhoneTransConfirmScan activity;

	ConfirmScanHandler(ActivityPhoneTransConfirmScan activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Once the activity is finishing, no further query is sent, which ends the loop.
		if (msg.what == QUERY_STATUS && !activity.isFinishing()) {
			activity.queryTransferStatus();
		}
		super.handleMessage(msg);
	}
}
