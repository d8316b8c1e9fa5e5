/*
 * Countdown step for NextActSnatchFragment that runs once a second on its handler. It works
 * entirely on that fragment's static time fields. Each run moves currentTime on and rebuilds the
 * display text. When SnatchApi reports "over", it stops, switches page with MSG_DONE and shows a
 * toast.
 */
package com.bridetor.henan.ui.snatch;

import com.bridetor.henan.util.Common;

class CountdownTicker implements Runnable {

	private final NextActSnatchFragment host;

	CountdownTicker(NextActSnatchFragment host) {
		this.host = host;
	}

	@Override
	public void run() {
		// The same result becomes both remainingTime and the new currentTime, so every run builds
		// on the previous run's value.
		NextActSnatchFragment.remainingTime = SnatchApi.nextTime(
				NextActSnatchFragment.currentTime, 1);
		NextActSnatchFragment.currentTime = NextActSnatchFragment.remainingTime;
		NextActSnatchFragment.countdownText = SnatchApi.remainingTime(
				NextActSnatchFragment.currentTime, NextActSnatchFragment.endTimeRef);
		// "over" is the only value that ends the loop. Any other text is shown and the next run is
		// queued 1000 ms later.
		if ("over".equals(NextActSnatchFragment.countdownText)) {
			host.handler.removeCallbacks(host.ticker);
			host.listener.switchPage(NextActSnatchFragment.MSG_DONE);
			Common.showToast(host.context, "活动已开始，快去抢吧！", true);
		} else {
			host.timerText.setText(NextActSnatchFragment.countdownText);
			host.handler.postDelayed(this, 1000);
		}
	}
}
