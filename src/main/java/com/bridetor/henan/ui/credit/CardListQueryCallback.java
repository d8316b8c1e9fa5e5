/*
 * Handles the card list query reply. On the success code, each returned entry is appended to
 * activity.items and fillAccountList draws them. An empty result, a 401 code and any other code
 * each end in a dialog. The empty-result and other-code dialogs close the screen on confirm.
 */
package com.bridetor.henan.ui.credit;

import android.view.View;

import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.util.Common;

class CardListQueryCallback implements LoginListener {
	final ActivityCreditCardList activity;

	CardListQueryCallback(ActivityCreditCardList activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseAccountList retObj) {
		Common.dismissProgress();
		if (retObj.msgProCode.equals(CallbackRegistry.zeroCode)) {
			if ((retObj.list == null) || (retObj.list.length == 0)) {
				Common.showConfirmDialog(activity.context,
						retObj.msgDesc, new CardListRetryCallback(this));
				return;
			}
			for (int i = 0; i < retObj.list.length; i++) {
				activity.items.add(retObj.list[i]);
				// The more button is hidden when the batch holds no more than unusedLimit entries.
				// The test repeats for each entry but depends only on the batch size: 5 entries
				// with a limit of 10 hide it.
				if (retObj.list.length <= activity.unusedLimit) activity.moreButton.setVisibility(View.GONE);
			}
			activity.fillAccountList();
		} else if (retObj.msgProCode.equals("401")) {
			Common.showSessionDialog(activity.context,
					retObj.msgProCode, "提示", retObj.msgDesc);
		} else {
			Common.showConfirmDialog(activity.context,
					retObj.msgDesc, new CardListErrorCallback(this));
		}
	}

}
