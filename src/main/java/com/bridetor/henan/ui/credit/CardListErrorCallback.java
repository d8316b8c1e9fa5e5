/*
 * Closes the card list screen once the user confirms the dialog shown for an unexpected reply
 * code.
 */
package com.bridetor.henan.ui.credit;

import com.bridetor.henan.util.ConfirmCallback;

class CardListErrorCallback implements ConfirmCallback {
	final CardListQueryCallback parent;

	CardListErrorCallback(CardListQueryCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onConfirm(String code) {
		parent.activity.finish();
	}

}
