/*
 * Drives a sixty-second countdown on a worker thread: each second it posts a UI task showing the
 * remaining seconds, and at zero posts one that re-enables the button.
 */
package com.bridetor.henan.util;

import android.app.Activity;
import android.widget.Button;

class CountdownTask implements Runnable {
	final VerifyCodeClickListener owner;
	private final Activity activity;
	private final Button button;
	private final int style;

	CountdownTask(VerifyCodeClickListener verifycodeclicklistener,
			Activity activity, Button button, int style) {
		owner = verifycodeclicklistener;
		this.activity = activity;
		this.button = button;
		this.style = style;
	}

	@Override
	public void run() {
		// There are 61 iterations: i from 60 down to 1 posts TickButtonTask and i == 0 posts
		// ResetButtonTask, all through runOnUiThread because this runs off the UI thread.
		for (int i = 60; i >= 0; i--) {
			if (i == 0)
				activity.runOnUiThread(new ResetButtonTask(this, button, style));
			else
				activity.runOnUiThread(new TickButtonTask(this, button, i));
			try {
				// At 998 ms per step the reset is posted after 60 sleeps, about 59.9 s after the
				// first tick, and the loop sleeps once more after it.
				Thread.sleep(998L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

	}
}
