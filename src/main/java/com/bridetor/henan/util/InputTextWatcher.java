/*
 * All three TextWatcher methods are empty, so attaching it changes nothing. No filtering,
 * formatting or length limit happens here.
 */
package com.bridetor.henan.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Common.inputWatcher: watches a text field's input and lets it stand as typed.
 */
class InputTextWatcher implements TextWatcher {
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
