/*
 * Closes the card list screen when the user confirms the dialog for an empty successful reply;
 * nothing is retried here.
 */
package com.bridetor.henan.ui.credit;

import com.bridetor.henan.util.ConfirmCallback;

class CardListRetryCallback implements ConfirmCallback {
	final CardListQueryCallback parent;

	CardListRetryCallback(CardListQueryCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onConfirm(String code) {
		parent.activity.finish();
	}

}
