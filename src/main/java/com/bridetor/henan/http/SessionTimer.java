/*
 * Process-wide holder for the session countdown; the static running flag is its only state, shared
 * with CountdownTask, which sets it and polls it every second.
 */
package com.bridetor.henan.http;

public class SessionTimer {
	public static boolean running;
	private static SessionTimer instance = null;
	public static final long SECOND_MILLIS = 1000;
	public final static long TIMEOUT_SECONDS = 60;
	public static final String STATUS_TIMED_OUT = "0";
	public static final String STATUS_OK = "1";

	private SessionTimer() {

	}

	public static SessionTimer getInstance() {
		if (instance == null) {
			instance = new SessionTimer();
		}
		return instance;
	}

	/**
	 * 开始记时，不断sleep等待，到超时返回“时间到”
	 */
	public final void startTimeout() {
		if (!running) {
			// On the pool, so the countdown does not hold up the requests queued behind it.
			new CountdownTask(this).executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, new String[] { STATUS_TIMED_OUT });
		}
	}

	/**
	 * 停止倒计时
	 */
	public final void reset() {
		// The countdown loop sees this at its next one-second tick and ends with STATUS_OK.
		running = false;
	}

}
