/*
 * Handles the reply to a card request. On success it turns the payload into display strings and
 * opens the card details screen; otherwise it shows a session dialog with the server's code and
 * message.
 */
package com.bridetor.henan.ui.credit;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class CreditCardListCallback implements LoginListener {

	final ActivityCreditCardList cardListActivity;

	CreditCardListCallback(ActivityCreditCardList activity) {
		cardListActivity = activity;
	}

	@Override
	public void onReceive(ResponseAccountList response) {
		// The progress dialog is dismissed before branching, so it closes on both success and
		// failure.
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			cardListActivity.extras.putInt("menu", 0);
			// Slots 0 to 6 are filled and slot 7 stays null. A missing payload key becomes "null"
			// before the unit suffix, for example "null元".
			cardListActivity.unusedArray = new String[8];
			cardListActivity.unusedArray[0] = (String) response.payload.get("credit_limit") + "元";
			cardListActivity.unusedArray[1] = (String) response.payload.get("avlimt") + "元";
			cardListActivity.unusedArray[2] = (String) response.payload.get("calimit") + "元";
			cardListActivity.unusedArray[3] = (String) response.payload.get("calimitavb") + "元";
			cardListActivity.unusedArray[4] = (String) response.payload.get("cyclnbr") + "号";
			cardListActivity.unusedArray[5] = (String) response.payload.get("duedate");
			cardListActivity.unusedArray[6] = (String) response.payload.get("balnce") + "元";
			cardListActivity.extras.putStringArray("right", cardListActivity.unusedArray);
			// Relies on the extras and intent created by CardListItemClickListener, so the card's
			// "acct", "date" and "stt" travel along with "menu" 0 and this array.
			cardListActivity.intent.putExtras(cardListActivity.extras);
			cardListActivity.intent.setClass(cardListActivity.context, ActivityCreditCardListDetails.class);
			cardListActivity.startActivityForResult(cardListActivity.intent, 10);
		} else {
			Common.showSessionDialog(cardListActivity.context, response.msgProCode, "提示", response.msgDesc);
		}

	}
}
