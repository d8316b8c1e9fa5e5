/*
 * Starts a ticket-count query each time the purchase dialog's count box changes. Every non-empty
 * value, including text set by adjustCount's setText, shows a loading dialog and sends a type-0
 * request through the fragment's submitQuery.
 */
package com.bridetor.henan.ui.snatch;

import android.text.Editable;
import android.text.TextWatcher;

import com.bridetor.henan.util.Common;

class AmountTextWatcher implements TextWatcher {

	private final CurActSnatchFragment host;

	AmountTextWatcher(CurActSnatchFragment host) {
		this.host = host;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Reads the fragment's countInput, not the Editable s, so it sees the text the box holds
		// right now. Blank or whitespace-only input sends nothing.
		String amount = host.countInput.getText().toString().trim();
		if (!Common.isEmpty(amount)) {
			Common.showLoadingDialogWithListeners(host.context);

			String[][] rows = SnatchApi.buildQueryRows(amount);
			// request type 0: count query
			host.submitQuery(rows, 0);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
