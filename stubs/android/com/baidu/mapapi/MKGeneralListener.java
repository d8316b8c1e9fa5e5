/*
 * Stand-in for the Baidu map SDK's MKGeneralListener (com.baidu.mapapi, not served anywhere):
 * told of network errors and of the key check (300: bad key).
 */
package com.baidu.mapapi;

public interface MKGeneralListener {

	void onGetNetworkState(int iError);

	void onGetPermissionState(int iError);
}
