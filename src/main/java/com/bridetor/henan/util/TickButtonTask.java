package com.bridetor.henan.util;

import android.widget.Button;

import com.bridetor.henan.R;

/**
 * Shows the seconds left and keeps the button disabled.
 */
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

		button.setEnabled(false);
		button.setText((new StringBuilder(String.valueOf(seconds))).append("秒")
				.toString());
		// As an ARGB int this is 0xFF000000, opaque black.
		button.setTextColor(-16777216);
		button.setBackgroundResource(R.drawable.tab_two_highlight);

	}
}
