package com.bridetor.henan.ui.credit;

import android.view.View;

import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.util.Common;

/**
 * Handles the card-list reply and fills the list.
 */
class CardListQueryCallback implements LoginListener {
	final ActivityCreditCardList activity;

	CardListQueryCallback(ActivityCreditCardList activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseAccountList retObj) {
		Common.dismissProgress();
		if (retObj.msgProCode.equals(CallbackRegistry.zeroCode)) {
			// An empty or missing record list closes the screen once the message is confirmed.
			if ((retObj.records == null) || (retObj.records.length == 0)) {
				Common.showConfirmDialog(activity.activityContext,
						retObj.message, new CardListRetryCallback(this));
				return;
			}
			// Records are appended to items, so each reply adds to the list already shown.
			for (int i = 0; i < retObj.records.length; i++) {
				activity.items.add(retObj.records[i]);
				// Depends only on the batch size: with unusedLimit 10, a batch of 8 hides the more
				// button, and a batch of 11 leaves it as it was.
				if (retObj.records.length <= activity.unusedLimit) activity.moreButton.setVisibility(View.GONE);
			}
			activity.fillAccountList();
		} else if (retObj.msgProCode.equals("401")) {
			Common.showSessionDialog(activity.activityContext,
					retObj.msgProCode, "提示", retObj.message);
		} else {
			Common.showConfirmDialog(activity.activityContext,
					retObj.message, new CardListErrorCallback(this));
		}
	}

}
