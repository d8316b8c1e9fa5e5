/*
 * Loan repayment form. The launching intent supplies parallel label and value arrays, which are
 * shown as a two-column list, and a seqNb that is sent with the request. The OK button is wired to
 * RepaySubmitClickListener. submitRepay checks the three inputs and sends one request whose reply
 * goes to RepayQueryCallback. Result codes 16 and 11 from child screens are passed back to the
 * caller.
 */
package com.bridetor.henan.ui.LoanInquiry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityLoanrepay extends ActivityBase {

	Button okButton;

	EditText payAmountEdit;
	/* 交易密码 */
	EditText payPasswordEdit;
	/* 短信验证码 */
	EditText checkCodeEdit;

	String seqNb;

	ListView listView;
	ArrayList itemList;
	SimpleAdapter listAdapter;
	String[] rightItems;
	String[] leftItems;

	Context context = this;

	public void initViews() {
		okButton = (Button) findViewById(R.id.inner_ok_button);
		payAmountEdit = (EditText) findViewById(R.id.paymoney);
		payPasswordEdit = (EditText) findViewById(R.id.inner_msg_pass);
		checkCodeEdit = (EditText) findViewById(R.id.inner_msg_yanzheng);
	}

	public void initData() {
		Bundle bundle = this.getIntent().getExtras();
		// Extras are required, because a null bundle throws here. "right" must have at least as
		// many entries as "left", because initList reads both arrays with the same index.
		leftItems = bundle.getStringArray("left");
		rightItems = bundle.getStringArray("right");
		seqNb = bundle.getString("seqNb");
	}

	public void initList() {
		listView = (ListView) findViewById(R.id.acctMagList);
		itemList = new ArrayList();
		// Each row pairs a label with a colon added to it and its value; for example, left
		// "Amount" and right "100.00" become "Amount:" and "100.00".
		for (int i = 0; i < leftItems.length; i++) {
			HashMap map = new HashMap();
			map.put("LeftItemText", leftItems[i] + ":");
			map.put("RightItemText", rightItems[i]);
			itemList.add(map);
		}

		listAdapter = new SimpleAdapter(this, itemList, R.layout.default_info_list_item, new String[] { "LeftItemText", "RightItemText", },
				new int[] { R.id.LeftItemText, R.id.RightItemText });
		listView.setAdapter(listAdapter);
		listView.invalidate();
		// Called only after the adapter is attached, so the full row set is already in the list.
		Common.fixListViewHeight(listView);
		// initViews must run before this line or okButton is null; onCreate keeps that order.
		okButton.setOnClickListener(new RepaySubmitClickListener(ActivityLoanrepay.this));

	}

	public void submitRepay() {

		String amt = payAmountEdit.getText().toString();
		String password = payPasswordEdit.getText().toString();
		String verifyCode = checkCodeEdit.getText().toString();
		// The checks run in the order amount, password, verification code. Only the first empty
		// field is reported, and no request is sent.
		if (Common.isEmpty(amt)) {
			Common.showOkDialog(context, "请输入还款金额");
		} else if (Common.isEmpty(password)) {
			Common.showOkDialog(context, "请输入交易密码");
		} else if (Common.isEmpty(verifyCode)) {
			Common.showOkDialog(context, "请输入短信验证码");
		} else {

			Common.showLoadingDialogWithListeners(context);
			String[][] mapArray = new String[5][2];
			mapArray[0][0] = "serviceType";
			mapArray[0][1] = "MBS3001860";

			mapArray[1][0] = "seqNb";
			mapArray[1][1] = seqNb;

			mapArray[2][0] = "repayAmt";
			mapArray[2][1] = amt;

			mapArray[3][0] = "payPwd";
			// The password goes out as the output of Common.sha1Hex, not as the typed text.
			mapArray[3][1] = Common.sha1Hex(password);

			mapArray[4][0] = "checkCode";
			mapArray[4][1] = verifyCode;

			RawRequest request = new RawRequest(mapArray);
			RequestManager.getInstance().sendRequest(request, new RepayQueryCallback(ActivityLoanrepay.this));
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Codes 16 and 11 are each copied to this screen's result before it finishes; any other
		// code leaves the screen open.
		if (resultCode == 16) {
			setResult(16);
			this.finish();
		} else if (resultCode == 11) {
			setResult(11);
			this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loan_repay_first);
		initViews();
		initData();
		initList();
	}
}
