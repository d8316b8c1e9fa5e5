/*
 * Receives the prize data requested by ActivitySnatch.requestPrizes and closes the progress
 * dialog. On the success code it stores the payload map in the prizeData field chosen by
 * pageIndex. It then posts that index to the activity's handler, so SnatchHandler builds the page
 * on the handler's thread. Other codes show the server message in a session dialog; an unknown
 * pageIndex is ignored.
 */
package com.bridetor.henan.ui.snatch;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class PrizeDataCallback implements LoginListener {
	
	final ActivitySnatch activity;
	private final int pageIndex;
	
	PrizeDataCallback(ActivitySnatch context, int pageType) {
		activity = context;
		pageIndex = pageType;
	}
	
	@Override
	public void onReceive(ResponseAccountList response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			switch (pageIndex) {
			case ActivitySnatch.PAGE_FIRST:
				activity.prizeDataFirst = response.payload;
				activity.handler.sendEmptyMessage(ActivitySnatch.PAGE_FIRST);
				break;
			case ActivitySnatch.PAGE_SECOND:
				activity.prizeDataSecond = response.payload;
				activity.handler.sendEmptyMessage(ActivitySnatch.PAGE_SECOND);
				break;
			case ActivitySnatch.PAGE_THIRD:
				activity.prizeDataThird = response.payload;
				activity.handler.sendEmptyMessage(ActivitySnatch.PAGE_THIRD);
				break;
			default:
				break;
			}
		} else {
			Common.dismissProgress();
			Common.showSessionDialog(activity.context,response.msgProCode, "提示", response.msgDesc);
		}
	}
}
