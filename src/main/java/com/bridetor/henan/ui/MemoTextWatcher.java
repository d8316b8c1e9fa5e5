/*
 * Only afterTextChanged acts. It looks up the memo view in the activity each time and turns that
 * view's text black when the edited text is non-empty. The other two callbacks are empty because
 * the interface requires them.
 */
package com.bridetor.henan.ui;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.bridetor.henan.R;

/**
 * Watches the memo (附言) of a transfer form, the view R.id.inner_transferPS shared by the inner,
 * same-name and phone transfer screens: once it holds a memo, the memo is shown in black like the
 * other filled fields.
 */
public class MemoTextWatcher implements TextWatcher {

	final Activity activity;

	public MemoTextWatcher(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Looked up on each change, so the watcher needs no view reference; on a screen without
		// this id the lookup gives null and nothing happens.
		TextView memoView = (TextView) activity.findViewById(R.id.inner_transferPS);
		// Clearing the text does not reset the color, so it stays black.
		if (memoView != null && s.length() > 0) {
			memoView.setTextColor(Color.BLACK);
		}
	}
}
