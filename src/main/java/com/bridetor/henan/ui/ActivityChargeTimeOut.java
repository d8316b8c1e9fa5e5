/*
 * Shows a charge timeout screen with a single OK button handled by ChargeTimeOutClick. Pressing
 * back sets result 23 and finishes, like the other charge result screens.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.bridetor.henan.R;

public class ActivityChargeTimeOut extends ActivityBase {

	private TextView messageView, secondaryText;

	private Button okButton;

	private int timeoutCount = 0;

	private Context activityContext = this;

	public void initViews() {
		okButton = (Button) findViewById(R.id.charge_timeout_button);
	}

	public void setListeners() {
		okButton.setOnClickListener(new ChargeTimeOutClick(this));
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.charge_timeout);
		initViews();
		setListeners();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Ignores repeated back events from a held key, then returns false for every key.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			setResult(23);
			finish();
		}
		return false;
	}
}
