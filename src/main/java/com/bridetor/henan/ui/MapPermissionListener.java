/*
 * Map engine status listener. Network-state reports are ignored. A permission-state report of 300
 * shows a toast on the owner activity, and any other code is ignored.
 */
package com.bridetor.henan.ui;

import android.widget.Toast;

import com.baidu.mapapi.MKGeneralListener;

class MapPermissionListener implements MKGeneralListener {
	final BaiDu_SuYiActivity owner;

	MapPermissionListener(BaiDu_SuYiActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onGetNetworkState(int iError) {
	}

	@Override
	public void onGetPermissionState(int iError) {
		if (iError == 300) {
			// 授权Key错误：
			Toast.makeText(owner, "您输入的KEY有问题,请核实", 2)
					.show();
		}
	}
}
