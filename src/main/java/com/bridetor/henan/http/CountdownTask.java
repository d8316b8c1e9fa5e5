/*
 * Counts whole seconds on a background thread while the shared SessionTimer.running flag stays
 * true. It returns STATUS_TIMED_OUT once TIMEOUT_SECONDS ticks have passed, or STATUS_OK if
 * SessionTimer.reset() clears the flag first, and the result is only logged on the main thread.
 */
package com.bridetor.henan.http;

import android.app.AlertDialog;
import android.os.AsyncTask;

import com.bridetor.henan.util.Common;

class CountdownTask extends AsyncTask {
	public AlertDialog.Builder dialogBuilder;
	final SessionTimer owner;

	CountdownTask(SessionTimer sessionTimer) {
		owner = sessionTimer;
	}

	protected String runCountdown(String... params) {
		owner.running = true;
		String result = SessionTimer.STATUS_OK;
		long count = 0;
		while (owner.running) {
			try {
				Thread.sleep(SessionTimer.SECOND_MILLIS);
			} catch (InterruptedException e) {
			}
			count++;
			// Example: at 1000 ms per tick and a limit of 60, the 60th tick ends the loop, about
			// one minute after the start.
			if (count >= SessionTimer.TIMEOUT_SECONDS) {
				result = SessionTimer.STATUS_TIMED_OUT;//当超时的时候，修改result，命令停止循环
				owner.running = false;
			}
		}
		return result;
	}

	protected void onCountdownResult(String result) {
		super.onPostExecute(result);
		if (result.equals(SessionTimer.STATUS_TIMED_OUT)) {
			Common.logDebug("Time is out " + SessionTimer.TIMEOUT_SECONDS + " Seconds");
		} else {
			
			Common.logDebug("Time is not out!");
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return runCountdown((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		onCountdownResult((String) result);
	}
}
