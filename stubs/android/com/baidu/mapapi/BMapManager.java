/*
 * Stand-in for the Baidu map SDK's BMapManager (com.baidu.mapapi, not served anywhere). The map
 * service and its key check cannot be had: init keeps the key and listener and reports nothing,
 * start/stop/destroy only track the state.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

	final Context context;
	String key;
	MKGeneralListener listener;
	boolean started;

	public BMapManager(Context context) {
		this.context = context;
	}

	public boolean init(String key, MKGeneralListener listener) {
		this.key = key;
		this.listener = listener;
		return true;
	}

	public boolean start() {
		started = true;
		return true;
	}

	public boolean stop() {
		started = false;
		return true;
	}

	public void destroy() {
		started = false;
		listener = null;
	}
}
