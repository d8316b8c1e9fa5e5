/*
 * Lets the user enter a withdrawal-point number, typed or taken from a picked contact, and queries
 * it with an MBS5000110 request using operTyp 1. queryMerchant validates the input and sends the
 * request, and the reply goes to queryListener. onActivityResult fills the input from a contact
 * pick or closes this screen.
 */
package com.bridetor.henan.ui.HelpFarmers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.ContactPicker;
import com.bridetor.henan.util.ContactsPickerLegacy;
import com.bridetor.henan.util.ContactsPickerNew;

/**
 * 助农取款点查询
 */
public class ActivityHelpMerchantqueryConfirm extends ActivityBase {
	Context context = this;
	private final int REQUEST_PICK_CONTACT = 1;
	private final int REQUEST_FINISH = 2;

	Button nextButton;
	EditText merchantNoInput;
	private static final String HINT_TEXT = "\u8bf7\u8f93\u5165\u53d6\u6b3e\u70b9\u7f16\u53f7";
	public ContactPicker contactReader;
	/**
	 * Static, so its value outlives any single instance; fillFromIntent falls back to it when the
	 * Intent has no non-empty mobile extra.
	 */
	private static String savedMobile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_merchant_query_check);
		initViews();
		initListeners();
	}

	public void initViews(){
		nextButton= (Button) findViewById(R.id.mobile_next_button);
		merchantNoInput= (EditText) findViewById(R.id.mobile_recharge_num);
	}

	public void fillFromIntent(Intent intent){
	    Bundle b;
		b = intent.getExtras();
		// A non-empty mobile extra wins; a missing bundle or an empty value both fall back to
		// savedMobile.
		if (b != null) {
			if (!Common.isEmpty(b.getString("mobile"))) {
				merchantNoInput.setText(b.getString("mobile"));
			} else {
				merchantNoInput.setText(savedMobile);
			}
		} else {
			merchantNoInput.setText(savedMobile);
		}
	}

	public void queryMerchant(){
		String text = merchantNoInput.getText().toString();
		// Input equal to the hint text, or empty, is rejected with an error dialog and no request
		// is sent.
		if (!HINT_TEXT.equals(text) && !"".equals(text)) {
			Common.showLoadingDialogWithListeners(context);
			String[][] params = new String[][] { { "serviceType", "MBS5000110" },{ "operTyp", "1" },{ "merNode", merchantNoInput.getText().toString()}};
			RawRequest rawRequest = new RawRequest(params);
			RequestManager.getInstance().sendRequest2(rawRequest, queryListener);
		} else {
			Common.showErrorDialog(context,"\u63d0\u793a","\u53d6\u6b3e\u70b9\u7f16\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
		}
	}

	public void initListeners(){
		nextButton.setOnClickListener(new MerchantConfirmClickListener(this));
	}

	LoginListener queryListener = new MerchantQueryResponseListener(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored for both request codes.
		if (resultCode != RESULT_CANCELED) {
			switch (requestCode) {
			case REQUEST_PICK_CONTACT:
				if (data != null) {
					Uri result = data.getData();
					String phoneNumber;
					// The picker is chosen from the Common.getSdkVersion string: a non-empty value
					// that parses above 5 selects ContactsPickerNew, anything else
					// ContactsPickerLegacy.
					if (!Common.isEmpty(Common.getSdkVersion())
							&& Integer.parseInt(Common.getSdkVersion()) > 5) {
						contactReader = new ContactsPickerNew();
					} else {
						contactReader = new ContactsPickerLegacy();
					}
					phoneNumber = contactReader.queryPhoneNumber(result, this);
					// Only one kind of separator is stripped, the first found in the order dash,
					// parentheses, plus. For example, (010)12345 becomes 01012345, while +86-138
					// only loses its dash and becomes +86138.
					if (phoneNumber.contains("-")) {
						phoneNumber = phoneNumber.replace("-", "");
					} else if (phoneNumber.contains("(")||phoneNumber.contains(")")) {
						phoneNumber=phoneNumber.replace("(", "").replace(")", "");
					} else if (phoneNumber.contains("+")) {
						phoneNumber=phoneNumber.replace("+", "");
					}
					merchantNoInput.setText(phoneNumber);
				}
				break;
			case REQUEST_FINISH:
				finish();
				break;
			}
		}
	}
}
