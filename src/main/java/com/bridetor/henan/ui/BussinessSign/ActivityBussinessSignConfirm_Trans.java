/*
 * Shows the account passed in the Intent, with inputs for a password, a check code and single and
 * daily limits, as a confirm step. onCreate finds every view in initViews, binds a
 * ConfirmTransClick to the confirm button, then loadExtras fills the account views and the
 * sequence number. loadExtras depends on initViews having run first. Child results are relayed
 * upward, so the chain of sign screens closes together.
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

public class ActivityBussinessSignConfirm_Trans extends ActivityBase {
	Context context = ActivityBussinessSignConfirm_Trans.this;

	TextView accountNumView;
	TextView accountTypeView;
	TextView accountOrgView;

	EditText passEdit;
	EditText checkCodeEdit;
	EditText singleEdit;
	EditText dayEdit;

	String reserved;
	String seqNb;

	private Button confirmButton;

	/**
	 * Service code for this screen's request.
	 */
	String serviceType = "MBS3001490";
	 

	public void initViews() {
		confirmButton = (Button) findViewById(R.id.inner_confirm_ok);

		accountNumView = (TextView) findViewById(R.id.acct_del_num);
		accountTypeView = (TextView) findViewById(R.id.acct_del_type);
		accountOrgView = (TextView) findViewById(R.id.acct_del_org);

		passEdit = (EditText) findViewById(R.id.inner_msg_pass);
		checkCodeEdit = (EditText) findViewById(R.id.inner_msg_yanzheng);

		singleEdit = (EditText) findViewById(R.id.sign_unionpay_outer_single);
		dayEdit = (EditText) findViewById(R.id.sign_unionpay_outer_day);
	}

	public void bindConfirmButton() {
		confirmButton
				.setOnClickListener(new ConfirmTransClick(
						ActivityBussinessSignConfirm_Trans.this));
	}

	public void loadExtras() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			accountNumView.setText(extras.getString("acct"));
			accountTypeView.setText(extras.getString("acctTypNm"));
			accountOrgView.setText(extras.getString("acctOrg"));
			seqNb = extras.getString("seqNb");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results 11 and 16 both close the screen and report 11. The ActivityBussinessDeSign code
		// is passed up unchanged. Any other result keeps this screen open.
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
		setContentView(R.layout.sign_confirm_trans);

		initViews();
		bindConfirmButton();
		loadExtras();
	}

	/**
	 * Only calls the base class. No fields are saved, so on recreation onCreate rebuilds them from
	 * the same Intent.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	
}
