/*
 * Success screen for a withdrawal appointment. It shows the acctNb and resid extras as given,
 * formats transAmt and expr as money, and hands the OK button to OkClickListener.
 */
package com.bridetor.henan.ui.Appointment;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

public class ActivitywithdrawOK extends ActivityBase {
private Button okButton;
private TextView payAcctView;
private TextView transAmtView;
private TextView transNumView;
private TextView feeView;
TextView titleView;
private Context context = this;

public void initViews() {
	okButton = (Button)findViewById(R.id.inner_ok_button);
	payAcctView = (TextView)findViewById(R.id.inner_ok_payacct);
	transAmtView = (TextView)findViewById(R.id.inner_ok_transamt);
	transNumView = (TextView)findViewById(R.id.inner_ok_transNum);
	feeView = (TextView)findViewById(R.id.inner_ok_fee);
	titleView = (TextView)findViewById(R.id.success_title);
	
}
public void initListeners() {
	okButton.setOnClickListener(new OkClickListener(this));
}
public void initData() {
	Bundle bundle = getIntent().getExtras();
	if(bundle != null) {
		payAcctView.setText(bundle.getString("acctNb"));
		transAmtView.setText(Common.formatMoneyTwo(bundle.getString("transAmt")));
		transNumView.setText(bundle.getString("resid"));
		// The expr extra is formatted as money and shown in the view kept in feeView.
		feeView.setText(Common.formatMoneyTwo(bundle.getString("expr")));
	}
}
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	this.setContentView(R.layout.withdrawals_ok);
	initViews();
	initListeners();
	// initData runs after initViews because it writes into the views that initViews looks up.
	// Without extras those views keep their layout text.
	initData();
}
}
