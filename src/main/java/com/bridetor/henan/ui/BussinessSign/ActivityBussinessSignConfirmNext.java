/*
 * Confirm screen that shows the pay account and the single and daily limits passed in the Intent,
 * and has fields for a password and a check code. onCreate finds the views, attaches a
 * ConfirmNextClick to the confirm button, then copies the extras into fields and views. Because
 * loadExtras writes to the views, initViews must run before it. Results from child screens are
 * relayed upward, so the chain of sign screens closes together.
 */
package com.bridetor.henan.ui.BussinessSign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;

public class ActivityBussinessSignConfirmNext extends ActivityBase {
	Context context = ActivityBussinessSignConfirmNext.this;

	TextView payAcctView;
	TextView singleAmtView;
	TextView dayAmtView;

	EditText passEdit;
	EditText checkCodeEdit;
	
	String cardNo;
	String singleMax;
	String dayMax;
	String seqNb;

	private Button confirmButton;

	/**
	 * Service code for this screen's request, kept as a package-visible field.
	 */
	String serviceType = "MBS3001440";
	
	public void initViews() {
		confirmButton = (Button) findViewById(R.id.inner_confirm_ok);

		payAcctView = (TextView) findViewById(R.id.inner_msg_payacct);
		singleAmtView = (TextView) findViewById(R.id.amt_single);
		dayAmtView = (TextView) findViewById(R.id.amt_day);

		passEdit = (EditText) findViewById(R.id.inner_msg_pass);
		checkCodeEdit = (EditText) findViewById(R.id.inner_msg_yanzheng);
	}

	public void bindConfirmButton() {
		confirmButton.setOnClickListener(new ConfirmNextClick(ActivityBussinessSignConfirmNext.this));
	}

	public void loadExtras() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			cardNo = extras.getString("cardno");
			singleMax = extras.getString("singleMax");
			dayMax = extras.getString("dayMax");
			payAcctView.setText(cardNo);
			singleAmtView.setText(singleMax);
			dayAmtView.setText(dayMax);
			seqNb = extras.getString("seqNb");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Child results 11 and 16 both close this screen and report 11. The shared
		// ActivityBussinessDeSign code is passed up as it is. Any other result keeps the screen
		// open.
		if(resultCode==11){
			setResult(11);
			finish();
		}
		else if(resultCode==16){
			setResult(11);
			finish();
		}
		else if(resultCode==ActivityBussinessDeSign.resultCode){
			setResult(ActivityBussinessDeSign.resultCode);
			finish();
		}

	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sign_confirm_next);

		initViews();
		bindConfirmButton();
		loadExtras();
	}


	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

}
