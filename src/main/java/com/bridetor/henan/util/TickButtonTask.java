/*
 * UI-thread task for one countdown step: it disables the button and shows the remaining seconds
 * followed by 秒, e.g. 45 becomes 45秒, in black on the tab_two_highlight background.
 */
package com.bridetor.henan.util;

import android.graphics.Color;
import android.widget.Button;

import com.bridetor.henan.R;

class TickButtonTask implements Runnable {
	final CountdownTask countdown;
	private final Button button;
	private final int seconds;

	TickButtonTask(CountdownTask countdowntask, Button button, int seconds) {
		countdown = countdowntask;
		this.button = button;
		this.seconds = seconds;
	}

	@Override
	public void run() {

		// Each tick disables the button again, so it stays locked for the whole countdown until
		// ResetButtonTask re-enables it.
		button.setEnabled(false);
		button.setText((new StringBuilder(String.valueOf(seconds))).append("秒")
				.toString());
		button.setTextColor(Color.BLACK);
		button.setBackgroundResource(R.drawable.tab_two_highlight);

	}
}
