package com.bridetor.henan.ui.snatch;

import android.os.Handler;
import android.os.Message;

/**
 * Handler that NextActSnatchFragment posts its countdown ticker through. Its handleMessage matches
 * MSG_DONE and MSG_IDLE but does nothing for either.
 */
class NextActHandler extends Handler {

	private final NextActSnatchFragment host;

	NextActHandler(NextActSnatchFragment host) {
		this.host = host;
	}

	@Override
	public void handleMessage(Message metrix) {
		switch (metrix.what) {
		case NextActSnatchFragment.MSG_DONE:
			break;
		case NextActSnatchFragment.MSG_IDLE:
		}
	}
}
