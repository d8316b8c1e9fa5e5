/*
 * UI-thread task that ends the countdown: it re-enables the button, restores the 获取验证码 label in
 * white and chooses a background by style.
 */
package com.bridetor.henan.util;

import android.graphics.Color;
import android.widget.Button;

import com.bridetor.henan.R;

class ResetButtonTask implements Runnable {
	final CountdownTask countdown;
	private final Button button;
	private final int style;

	ResetButtonTask(CountdownTask countdowntask, Button button, int style) {
		countdown = countdowntask;
		this.button = button;
		this.style = style;
	}

	@Override
	public void run() {

		button.setEnabled(true);
		button.setText("获取验证码");
		button.setTextColor(Color.WHITE);
		// Style 2 uses button_1 and style 3 uses button_2; any other style keeps the
		// tab_two_highlight background set by the last tick.
		switch (style) {
		case 2:
			button.setBackgroundResource(R.drawable.button_1);
			break;

		case 3:
			button.setBackgroundResource(R.drawable.button_2);
			break;
		}

	}
}
