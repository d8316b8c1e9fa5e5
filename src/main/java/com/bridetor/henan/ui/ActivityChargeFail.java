/*
 * Shows a failed charge. The message comes from the intent extra "failmsg", and the OK button is
 * handled by ChargeFailClick. Pressing back sets result 23 and finishes.
 */
package com.bridetor.henan.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.bridetor.henan.R;

public class ActivityChargeFail extends ActivityBase {

	private TextView messageView, secondaryText;

	private Button okButton;

	public void initViews() {
		okButton = (Button) findViewById(R.id.charge_fail_button);
		messageView = (TextView) findViewById(R.id.charge_fail_msg);
		System.out.println("mFailMsg==>>>>>>>>>>" + messageView);
	}

	public void setListeners() {
		okButton.setOnClickListener(new ChargeFailClick(this));
	}

	public void showFailMessage() {
		Bundle bundle = getIntent().getExtras();
		// With no extras the message view keeps the text the layout gives it.
		if (bundle != null) {
			System.out.println("bundle.getString==>>>>>>>>>>"
					+ bundle.getString("failmsg"));
			messageView.setText(bundle.getString("failmsg"));
		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.charge_fail);
		initViews();
		setListeners();
		showFailMessage();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 makes a held back key act only once. Every key returns false, so no
		// key is reported as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			setResult(23);
			finish();
		}
		return false;
	}
}
