/*
 * Final confirmation step: takes a transaction password and an SMS code and sends them with the
 * sequence number from the previous screen. The service type is chosen by the caller of submit,
 * and the payment-kind flags read in onCreate are kept in fields for that choice. Results 11 and
 * 16 are passed back to the caller before finishing.
 */
package com.bridetor.henan.ui.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

/**
 * 输入短信验证码
 */
public class ActivityPayElectricFirstConfirm extends ActivityBase {
	EditText payPasswordInput;
	EditText smsCodeInput;
	Button okButton;
	int retryCount;
	/**
	 * Sequence number from the extras, sent back unchanged as seqNb.
	 */
	String seqNb;
	boolean isWater;
	boolean isElectric;
	boolean isCredit;
	boolean isMobile;
	boolean isConfirmed;

	Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.repayment_electric_confirm);
		bindViews();
		bindListeners();

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		String[] leftItem = bundle.getStringArray("left");
		String[] rightItem = bundle.getStringArray("right");
		seqNb = bundle.getString("seqNb");
		isWater = bundle.getBoolean("iswater");
		isElectric = bundle.getBoolean("iselctric");
		isCredit = bundle.getBoolean("iscredit");
		isMobile = bundle.getBoolean("ismobile");
		showTwoColumnList(leftItem, rightItem);
	}

	public void bindViews() {
		payPasswordInput = (EditText) findViewById(R.id.inner_msg_pass);// 交易密码
		smsCodeInput = (EditText) findViewById(R.id.inner_msg_yanzheng);
		okButton = (Button) findViewById(R.id.btn_ok);// 确定
		okButton.setOnClickListener(new ConfirmSubmitClickListener(this));
	}

	public void bindListeners() {
	}

	/**
	 * 短信验证码
	 */
	public void submit(String serviceType) {
		String payPassword = payPasswordInput.getText().toString();
		String smsCode = smsCodeInput.getText().toString();
		if (Common.isEmpty(payPassword)) {
			Common.showOkDialog(context, "请输入交易密码");
		} else if (Common.isEmpty(smsCode)) {
			Common.showOkDialog(context, "请输入短信验证码");
		} else {
			Common.showLoadingDialogWithListeners(context);
			String[][] params = new String[4][2];
			params[0][0] = "serviceType";
			params[0][1] = serviceType;
			params[1][0] = "seqNb";
			params[1][1] = seqNb;
			params[2][0] = "payPwd";
			// The password is sent only as its SHA-1 hex digest from Common.sha1Hex; the typed
			// text itself is not put in the request.
			params[2][1] = Common.sha1Hex(payPassword);
			params[3][0] = "checkCode";
			params[3][1] = smsCode;
			RawRequest request = new RawRequest(params);
			RequestManager.getInstance().sendRequest(request,
					new ConfirmResultCallback(this));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results 11 and 16 both forward the code to this screen's caller, so earlier screens can
		// close as well.
		if (resultCode == 11) {
			setResult(resultCode);
			finish();
		}else if (resultCode == 16) {
			setResult(resultCode);
			finish();
		}

	}

}
