/*
 * Runs on CurActSnatchFragment's handler and applies results to its views. MSG_PROGRESS moves the
 * bar to the fragment's current tick count. Message 1, sent after a successful purchase, closes
 * the dialog and opens the share screen with the returned card numbers and the end date, using
 * request code 3.
 */
package com.bridetor.henan.ui.snatch;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {

	private final CurActSnatchFragment host;

	ProgressHandler(CurActSnatchFragment host) {
		this.host = host;
	}

	@Override
	public void handleMessage(Message metrix) {
		switch (metrix.what) {
		case CurActSnatchFragment.MSG_PROGRESS:
			// ProgressTicker increments the count right after sending this message, so the bar
			// shows the already incremented value.
			host.progressBar.setProgress(host.progressTicks);
			break;
		// purchase submitted
		case 1:
			host.ticketDialog.dismiss();
			Intent shareSnatchIntent = new Intent();
			shareSnatchIntent
					.setClass(host.context, ActivitySnatchShare.class);
			shareSnatchIntent.putExtra("currentCardNbr",
					(String) host.submitResult.get("cardNbrs"));
			shareSnatchIntent.putExtra("snatchDate", host.endDate);
			host.q().startActivityForResult(shareSnatchIntent, 3);
			break;
		case CurActSnatchFragment.MSG_NONE:
		}
	}
}
