/*
 * Screen where the user enters the mobile number to recharge, either by typing it or by picking a
 * contact. onCreate binds the widgets and then attaches click listeners that hold this activity,
 * so initViews must run before initListeners. Results from the screens it starts come back through
 * onActivityResult. A contact pick fills the number field after one kind of separator is removed,
 * the next-step request finishes this screen, and result code 11 finishes it whatever the request
 * was.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.bridetor.henan.R;
import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.ContactPicker;
import com.bridetor.henan.util.ContactsPickerLegacy;
import com.bridetor.henan.util.ContactsPickerNew;

public class ActivityMobileRechargeCheck extends ActivityBase {

	EditText mobileNum;
	Button bt_next;
	Button bt_contacts;

	public ContactPicker contactReader;

	public static final int RESULT_RECHARGE_FINISH = 23;

	private static final String op = "输入手机号码";

	/**
	 * Static, so one value is shared by every instance; fillMobileNumber shows it whenever the
	 * intent carries no non-empty "mobile" extra.
	 */
	private static String mobile_num;

	/**
	 * Request codes that onActivityResult matches against requestCode to tell a contact pick from
	 * the next step.
	 */
	private final int PHONE_PICKER = 1;
	private final int NEXT_STEP = 2;

	Context context = this;

	public void initViews() {
		bt_next = (Button) findViewById(R.id.mobile_next_button);
		bt_contacts = (Button) findViewById(R.id.mobile_contacts_button);
		mobileNum = (EditText) findViewById(R.id.mobile_recharge_num);
	}

	public void initListeners() {
		bt_next.setOnClickListener(new MobileRechargeCheckClickListener(this));
		bt_contacts.setOnClickListener(new PhoneContactClickListener(this));
	}

	/**
	 * Prefers the "mobile" extra and falls back to mobile_num when the bundle is missing or the
	 * value is empty; data itself must not be null, because getExtras is called on it.
	 */
	public void fillMobileNumber(Intent data) {
		Bundle extras = data.getExtras();
		if (extras != null) {
			if (!Common.isEmpty(extras.getString("mobile"))) {
				mobileNum.setText(extras.getString("mobile"));
			} else {
				mobileNum.setText(mobile_num);
			}
		} else {
			mobileNum.setText(mobile_num);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mobile_recharge_check);
		initViews();
		initListeners();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Checked before the cancel test, so code 11 closes this screen no matter which request
		// returned it.
		if (resultCode == 11) {
			finish();
		} else if (resultCode != RESULT_CANCELED) {
			switch (requestCode) {
			case PHONE_PICKER:
				if (data != null) {

					Uri result = data.getData();
					// the contacts API differs above SDK version 5
					if (!Common.isEmpty(Common.getSdkVersion()) && Integer.parseInt(Common.getSdkVersion()) > 5) {
						contactReader = new ContactsPickerNew();
					} else {
						contactReader = new ContactsPickerLegacy();
					}
					String phoneNum = contactReader.queryPhoneNumber(result, this);
					// strip one kind of separator from the picked number
					if (phoneNum.contains("-")) {
						// Only the first matching separator kind is removed: "(010)1234-5678"
						// takes the dash branch and becomes "(010)12345678", keeping its
						// parentheses.
						phoneNum = phoneNum.replace("-", "");
					} else if (phoneNum.contains("(") || phoneNum.contains(")")) {
						phoneNum = phoneNum.replace("(", "").replace(")", "");
					} else if (phoneNum.contains("+")) {
						phoneNum = phoneNum.replace("+", "");
					}
					mobileNum.setText(phoneNum);
				}
				break;
			case NEXT_STEP:
				finish();
				break;
			}
		}
	}

}
