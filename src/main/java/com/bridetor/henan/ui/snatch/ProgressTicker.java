/*
 * Animates the progress bar one percent every 10 ms until it reaches finishedTimes × 100 /
 * totalTimes, using integer division. For example, finished 1 of total 3 stops at 33. It then
 * stops reposting itself.
 */
package com.bridetor.henan.ui.snatch;

class ProgressTicker implements Runnable {

	private final CurActSnatchFragment host;

	ProgressTicker(CurActSnatchFragment host) {
		this.host = host;
	}

	@Override
	public void run() {
		try {
			if (host.progressTicks == host.finishedTimes * 100
					/ host.totalTimes) {
				host.progressHandler.removeCallbacks(host.progressTicker);
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		host.progressHandler.sendEmptyMessage(CurActSnatchFragment.MSG_PROGRESS);
		host.progressTicks++;
		host.progressHandler.postDelayed(host.progressTicker, 10);

	}
}
