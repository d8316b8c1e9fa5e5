/*
 * Tops up a phone by number: the number is typed, picked from contacts, or returned by another
 * screen, and submit sends one request whose reply goes to PayMobileResponseCallback.
 * onActivityResult first handles result codes, then, for a non-cancelled result with the pick
 * request code, reads the contact's number from the returned URI. Results 11 and 16 are handed to
 * the caller before finishing.
 */
package com.bridetor.henan.ui.payment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.ContactPicker;
import com.bridetor.henan.util.ContactsPickerLegacy;
import com.bridetor.henan.util.ContactsPickerNew;

/**
 * 手机话费充值
 */
public class ActivityPayMobile extends ActivityBase {
	Button selectContactButton;
	Button selectOtherButton;
	EditText mobileInput;
	Button okButton;
	public ContactPicker contactPicker;
	int selectedIndex;

	Context context = this;
	/**
	 * Request code whose results onActivityResult reads as a contact pick.
	 */
	private final int pickRequestCode = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.repayment_mobile);
		bindViews();
		bindListeners();
	}

	public void bindViews() {
		selectContactButton = (Button) findViewById(R.id.select_button);
		selectOtherButton = (Button) findViewById(R.id.select_buttonone);
		mobileInput = (EditText) findViewById(R.id.payNb);
		okButton = (Button) findViewById(R.id.btn_ok);
	}

	public void bindListeners() {
		selectContactButton
				.setOnClickListener(new MobileSendClickListener(this));
		selectOtherButton
				.setOnClickListener(new PayMobileAddClickListener(this));
		okButton.setOnClickListener(new PayMobileSubmitClickListener(this));
	}

	/**
	 * 手机话费充值
	 */
	public void submit() {
		String mobile = mobileInput.getText().toString();
		if (Common.isEmpty(mobile)) {
			Common.showOkDialog(context, "请输入手机号码");
		} else {
			Common.showLoadingDialogWithListeners(context);
			String[][] params = new String[2][2];
			params[0][0] = "serviceType";
			params[0][1] = "MBS3001920";
			params[1][0] = "payNb";
			params[1][1] = mobile;
			RawRequest request = new RawRequest(params);
			RequestManager.getInstance().sendRequest(request,
					new PayMobileResponseCallback(this));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			setResult(resultCode);
			finish();
		}else if (resultCode == 16) {
			setResult(resultCode);
			finish();
		} else if (resultCode == ActivityPayElectric.requestUserNb) {
			Bundle bundle = data.getExtras();
			mobileInput.setText(bundle.getString("payNb"));
		}
		// Result code 0 is Activity.RESULT_CANCELED, so a cancelled pick is ignored.
		if (resultCode != 0)
		switch (requestCode) {
		case pickRequestCode:
			// The picked contact is read only when the result carries data.
			if (data != null) {
				Uri result = data.getData();
				// An empty SDK version or one of 5 or less selects ContactsPickerLegacy; anything
				// higher selects ContactsPickerNew.
				if (Common.isEmpty(Common.getSdkVersion())
						|| (Integer.parseInt(Common.getSdkVersion()) <= 5)) {
					contactPicker = new ContactsPickerLegacy();
				} else {
					contactPicker = new ContactsPickerNew();
				}
				String newNumber = contactPicker.queryPhoneNumber(result, this);
				// Only the first matching rule applies: "138-0000-0000" becomes "13800000000", and
				// "(010)1234" becomes "0101234".
				if (newNumber.contains("-")) {
					newNumber = newNumber.replace("-", "");
				} else if (newNumber.contains("(") || newNumber.contains(")")) {
					newNumber = newNumber.replace("(", "").replace(")", "");
				} else if (newNumber.contains("+")) {
					newNumber = newNumber.replace("+", "");
				}

				mobileInput.setText(newNumber);

			}
			break;
		}
	}

}
