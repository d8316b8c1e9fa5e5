/*
 * Screen for entering a transfer memo. The title depends on the "flag_ps" extra, and
 * HandWorkNoteClickListener handles the ok button.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bridetor.henan.R;

/**
 * 行内外转账备注
 */
public class ActivityHandWork extends ActivityBase {

	/**
	 * 1111 stays only when there are no extras at all. If extras exist but lack "flag_ps", getInt
	 * returns 0 and the title becomes the in-bank one.
	 */
	public int flagPs = 1111;
	EditText input;
	TextView titleView;
	Button okButton;

	Context context = this;

	public void bindViews() {
		input = (EditText) findViewById(R.id.edit_hand_work);
		okButton = (Button) findViewById(R.id.hand_work_ok);
		titleView = (TextView) findViewById(R.id.hand_account_title);
	}

	/**
	 * 确定备注
	 */

	public void bindListeners() {
		okButton.setOnClickListener(new HandWorkNoteClickListener(this));
	}

	public void readExtras() {
		Bundle b = this.getIntent().getExtras();
		if (b != null) {
			flagPs = b.getInt("flag_ps");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_hand_work);
		bindViews();
		bindListeners();
		readExtras();
		// This check must run after readExtras. Only 0 and 2 change the title; any other value
		// keeps the title from the layout.
		if (flagPs == 0) {
			titleView.setText("行内转账");
		} else if (flagPs == 2) {
			titleView.setText("跨行转账");
		}
	}
}
