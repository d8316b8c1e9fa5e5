/*
 * After the user confirms, builds and sends the cancel request for the current menu, with the
 * reply handled by the activity's responseHandler. The loading dialog is shown first. Slots 4 and
 * 5 depend on the menu: menu 30 sends the mobile number, and every other menu sends the single and
 * daily limits.
 */
package com.bridetor.henan.ui.BussinessSign;

import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.ConfirmCallback;

class DeSignRequestCallback implements ConfirmCallback {

	final ActivityBussinessDeSign activity;
	
	DeSignRequestCallback(ActivityBussinessDeSign activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm(String message) {
		Common.showLoadingDialogWithListeners(activity.context);
		String[][] p;
		p = new String[6][2];
		p[0][0] = "serviceType";
		// Menu ids start at 30, so menu 30 uses serviceCodes[0] and menu 31 uses serviceCodes[1].
		// A menu id below 30 gives a negative index and throws.
		p[0][1] = this.activity.serviceCodes[this.activity.menu - 30];
		p[1][0] = "cardno";
		p[1][1] = this.activity.accountNumView.getText().toString();
		p[2][0] = "flag";
		p[2][1] = this.activity.queryId;
		p[3][0] = "operator";
		p[3][1] = "2";
		// For menu 30, a fixed "ddddd" pair fills slot 5 so every slot of the six-row array is
		// set.
		if (this.activity.menu == 30) {
			p[4][0] = "mobile";
			p[4][1] = this.activity.mobile;
			p[5][0] = "ddddd";
			p[5][1] = "ddddd";
		} else {
			p[4][0] = "singleMax";
			p[4][1] = this.activity.single;
			p[5][0] = "dayMax";
			p[5][1] = this.activity.day;
		}
		RawRequest req = new RawRequest(p);
		RequestManager.getInstance().sendRequest(req, activity.responseHandler);
	}
	
}
