/*
 * Stand-in for the Baidu map SDK's MapActivity (com.baidu.mapapi, not served anywhere): an
 * Activity that holds a map; initMapActivity ties it to the map manager.
 */
package com.baidu.mapapi;

import android.app.Activity;

public abstract class MapActivity extends Activity {

	BMapManager mapManager;

	public boolean initMapActivity(BMapManager manager) {
		mapManager = manager;
		return true;
	}

	protected abstract boolean isRouteDisplayed();
}
