/*
 * Receives Baidu map network and permission state callbacks and ignores both.
 */
package com.bridetor.henan.ui;

import com.baidu.mapapi.MKGeneralListener;

public class GeneralNetworkListener implements MKGeneralListener {

	@Override
	public void onGetNetworkState(int iError) {
	}

	@Override
	public void onGetPermissionState(int iError) {
	}

}
