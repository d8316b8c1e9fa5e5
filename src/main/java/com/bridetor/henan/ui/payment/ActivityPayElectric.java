/*
 * Looks up an electricity account by user number and grid type, sending one query whose reply goes
 * to ElectricQueryCallback. The user number and type can also come back from another screen
 * through onActivityResult, which fills both fields and the type index at once. Results 11 and 16
 * are handed to the caller before finishing.
 */
package com.bridetor.henan.ui.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

/**
 * 缴纳电费
 */
public class ActivityPayElectric extends ActivityBase {
	Button selectButton;
	TextView payTypeText;
	EditText payNbInput;
	Button okButton;
	/**
	 * Index into Common.FLAG_VALUES that is sent as backup1; it stays 0 until a returned result
	 * sets it.
	 */
	int cutTypeIndex;
	/**
	 * Public and static so other screens in this package compare against the same value as the
	 * result code for a returned user number.
	 */
	public static int requestUserNb = 4532;
	Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.repayment_electric);
		bindViews();
		bindListeners();
	}

	public void bindViews() {
		selectButton = (Button) findViewById(R.id.select_button);
		payTypeText = (TextView) findViewById(R.id.paytype);
		payNbInput = (EditText) findViewById(R.id.payNb);
		okButton = (Button) findViewById(R.id.btn_ok);
	}

	public void bindListeners() {
		payTypeText.setOnClickListener(new ElectricTypeClickListener(this));
		selectButton.setOnClickListener(new ElectricNumberAddClickListener(this));
		okButton.setOnClickListener(new ElectricQueryClickListener(this));
	}

	/**
	 * 缴纳电费
	 */
	public void submit() {
		String payType = payTypeText.getText().toString();
		String payNb = payNbInput.getText().toString();
		if (Common.isEmpty(payType)) {
			Common.showOkDialog(context, "请选择用电类型");
		} else if (Common.isEmpty(payNb)) {
			Common.showOkDialog(context, "请输入用户编号");
		} else {
			Common.showLoadingDialogWithListeners(context);
			String[][] params = new String[3][2];
			params[0][0] = "serviceType";
			params[0][1] = "MBS3001950";
			params[1][0] = "payNb";
			params[1][1] = payNb;
			params[2][0] = "backup1";
			// The type text only gates the empty check; the value sent comes from cutTypeIndex.
			params[2][1] = Common.FLAG_VALUES[cutTypeIndex];
			RawRequest request = new RawRequest(params);
			RequestManager.getInstance().sendRequest(request,
					new ElectricQueryCallback(this));

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			setResult(resultCode);
			finish();
		} else if (resultCode == requestUserNb) {
			Bundle bundle = data.getExtras();
			payNbInput.setText(bundle.getString("payNb"));
			String cutType = bundle.getString("cutType");
			// Type "0" shows 城网 and any other value 农网, while cutTypeIndex takes the parsed
			// number, e.g. "1" gives index 1.
			payTypeText.setText(cutType.equals("0")?"城网":"农网");
			cutTypeIndex = Integer.parseInt(cutType);
		} else if (resultCode == 16) {
			setResult(resultCode);
			finish();
		}

	}
}
