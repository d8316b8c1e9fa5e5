/*
 * Turns a tap on a card row into the next step of the credit flow chosen by the activity's menu
 * value. The row's "cardnbr", "accType" and "cardstt" values are copied into a fresh Bundle and
 * Intent that are stored on the activity itself. The switch then either sends a card request whose
 * reply goes to the activity's detailListener, or attaches the extras and starts the intent for
 * result with request code 10. Because the extras and intent live on the activity,
 * CreditCardListCallback can add to them later before starting the details screen.
 */
package com.bridetor.henan.ui.credit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.util.Common;

import java.util.Hashtable;

class CardListItemClickListener implements AdapterView.OnItemClickListener {

	final ActivityCreditCardList cardListActivity;

	CardListItemClickListener(ActivityCreditCardList activity) {
		cardListActivity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Both objects are replaced on every tap, so nothing from an earlier card leaks into this
		// one. A menu value with no matching case still resets them but starts nothing.
		cardListActivity.extras = new Bundle();
		cardListActivity.intent = new Intent();
		// The keys are renamed on the way: "cardnbr" is passed as "acct", "accType" as "date" and
		// "cardstt" as "stt".
		cardListActivity.extras.putString("acct", (String) ((Hashtable<?, ?>) cardListActivity.items.get(position)).get("cardnbr"));
		cardListActivity.extras.putString("date", (String) ((Hashtable<?, ?>) cardListActivity.items.get(position)).get("accType"));
		cardListActivity.extras.putString("stt", (String) ((Hashtable<?, ?>) cardListActivity.items.get(position)).get("cardstt"));
		switch (cardListActivity.menu) {
		// Menu 1 opens no screen directly. It shows the loading dialog and sends a four-pair
		// request in which each row is a key and its value, with the service name first. The card
		// number comes from the tapped row, "pin_flag" is "0" and "pin" is sent empty.
		case 1:
			Common.showLoadingDialogWithListeners((Context) cardListActivity.context);
			String[][] mbsS3001670 = new String[4][2];
			mbsS3001670[0][0] = "serviceType";
			mbsS3001670[0][1] = "MBS3001670";
			mbsS3001670[1][0] = "cardno";
			mbsS3001670[1][1] = (String) ((Hashtable<?, ?>) cardListActivity.items.get(position)).get("cardnbr");
			mbsS3001670[2][0] = "pin_flag";
			mbsS3001670[2][1] = "0";
			mbsS3001670[3][0] = "pin";
			mbsS3001670[3][1] = "";
			RawRequest rawRequest = new RawRequest(mbsS3001670);
			RequestManager.getInstance().sendRequest(rawRequest, cardListActivity.detailListener);
			break;
		case 2:
			cardListActivity.intent.putExtras(cardListActivity.extras);
			cardListActivity.intent.setClass(cardListActivity.context, ActivityCreditBillNoAppearMonth.class);
			cardListActivity.startActivityForResult(cardListActivity.intent, 10);
			break;
		case 3:
			cardListActivity.intent.putExtras(cardListActivity.extras);
			cardListActivity.intent.setClass(cardListActivity.context, ActivityCreditBillAppearMonth.class);
			cardListActivity.startActivityForResult(cardListActivity.intent, 10);
			break;
		case 4:
			// Menu 4 opens the same screen as menu 3 but also passes "beforeIDex" as 1 and the
			// row's "pyeNm" value.
			cardListActivity.extras.putInt("beforeIDex", 1);
			cardListActivity.extras.putString("pyeNm", (String) ((Hashtable<?, ?>) cardListActivity.items.get(position)).get("pyeNm"));
			cardListActivity.intent.putExtras(cardListActivity.extras);
			cardListActivity.intent.setClass(cardListActivity.context, ActivityCreditBillAppearMonth.class);
			cardListActivity.startActivityForResult(cardListActivity.intent, 10);
			break;
		case 5:
			cardListActivity.intent.putExtras(cardListActivity.extras);
			cardListActivity.intent.setClass(cardListActivity.context, ActivityCreditRepaymentAutoSign.class);
			cardListActivity.startActivityForResult(cardListActivity.intent, 10);
			break;
		case 6:
			cardListActivity.intent.putExtras(cardListActivity.extras);
			cardListActivity.intent.setClass(cardListActivity.context, ActivityCreditLoss.class);
			cardListActivity.startActivityForResult(cardListActivity.intent, 10);
			break;
		case 7:
			cardListActivity.intent.putExtras(cardListActivity.extras);
			cardListActivity.intent.setClass(cardListActivity.context, ActivityCreditTransInner.class);
			cardListActivity.startActivityForResult(cardListActivity.intent, 10);
			break;
		// These menu values only attach the card extras and start the intent held on the activity,
		// again with request code 10.
		case 8:
			cardListActivity.intent.putExtras(cardListActivity.extras);
			cardListActivity.startActivityForResult(cardListActivity.intent, 10);
			break;
		case 9:
			cardListActivity.intent.putExtras(cardListActivity.extras);
			cardListActivity.startActivityForResult(cardListActivity.intent, 10);
			break;
		case 10:
			cardListActivity.intent.putExtras(cardListActivity.extras);
			cardListActivity.startActivityForResult(cardListActivity.intent, 10);
			break;
		case 11:
			cardListActivity.intent.putExtras(cardListActivity.extras);
			cardListActivity.startActivityForResult(cardListActivity.intent, 10);
			break;
		case 12:
			cardListActivity.intent.putExtras(cardListActivity.extras);
			cardListActivity.startActivityForResult(cardListActivity.intent, 10);
			break;
		case 13:
			cardListActivity.intent.putExtras(cardListActivity.extras);
			cardListActivity.startActivityForResult(cardListActivity.intent, 10);
			break;
		case 14:
			cardListActivity.intent.putExtras(cardListActivity.extras);
			cardListActivity.startActivityForResult(cardListActivity.intent, 10);
			break;
		case 15:
			cardListActivity.intent.putExtras(cardListActivity.extras);
			cardListActivity.startActivityForResult(cardListActivity.intent, 10);
			break;
		case 16:
			cardListActivity.intent.putExtras(cardListActivity.extras);
			cardListActivity.startActivityForResult(cardListActivity.intent, 10);
			break;
		case 17:
			cardListActivity.intent.putExtras(cardListActivity.extras);
			cardListActivity.startActivityForResult(cardListActivity.intent, 10);
			break;

		case 18:
			// Builds six fixed strings from the loop index, "567890-0" through "567890-5". They
			// are passed under "right", together with "menu" set to 3.
			cardListActivity.unusedArray = new String[6];
			for (int i = 0; i < cardListActivity.unusedArray.length; i++) {
				cardListActivity.unusedArray[i] = "567890-" + i;
			}
			cardListActivity.extras.putStringArray("right", cardListActivity.unusedArray);
			cardListActivity.extras.putInt("menu", 3);
			cardListActivity.intent.putExtras(cardListActivity.extras);
			cardListActivity.startActivityForResult(cardListActivity.intent, 10);
			break;
		case 19:
			cardListActivity.intent.putExtras(cardListActivity.extras);
			cardListActivity.startActivityForResult(cardListActivity.intent, 10);
			break;
		}
	}
}
