/*
 * Screen for the automatic repayment setting of a credit account. On creation it reads the
 * account, date and status from the intent and wires the delete, modify and apply buttons to their
 * click handlers. It then queries the current signing state at once, with a RequestCredit built
 * from name/value pairs. The reply goes to a new AutoSignStatusCallback that holds this activity,
 * and the three show methods reveal hidden layouts. Results from child screens with code 11 or
 * signRequestCode are forwarded to the caller and close this screen.
 */
package com.bridetor.henan.ui.credit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RequestCredit;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

public class ActivityCreditRepaymentAutoSign extends ActivityBase{
	String acct;
	String date;
	String stt;
	int statusFlag;

	TextView acctView ;
	TextView dateView ;
	TextView sttView ;
	TextView currentView ;
	TextView lastModifyView ;
	TextView spinnerView;
	int selectedIndex;
	
	LinearLayout stateZeroLayout;
	LinearLayout stateOneLayout;
	LinearLayout stateTwoLayout;
	
	Button deleteButton ;
	Button modifyButton ;
	Button applyButton;
	
	Context activityContext = ActivityCreditRepaymentAutoSign.this ;
	
	/**
	 * Static and public; onActivityResult compares it with the result code, not the request code.
	 */
	public static int signRequestCode = 12345;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.credit_repayment_autosign);
		initViews();
	}

	/*
	 * 初始化视图、设置显示数据、设置监听
	 */
	public void initViews() {
		Bundle bundle = getIntent().getExtras();
		acct = bundle.getString("acct");
		date = bundle.getString("date");
		stt = bundle.getString("stt");
		
		acctView = (TextView)findViewById(R.id.credit_acct) ;
		dateView = (TextView)findViewById(R.id.credit_date) ;
		sttView = (TextView)findViewById(R.id.credit_stt) ;
		acctView.setText(acct);
		dateView.setText(date);
		sttView.setText(stt);

		currentView = (TextView)findViewById(R.id.current) ;
		lastModifyView = (TextView)findViewById(R.id.lastmodify) ;
		spinnerView = (TextView)findViewById(R.id.spinner);
		
		stateZeroLayout = (LinearLayout)findViewById(R.id.credit_0);
		stateOneLayout = (LinearLayout)findViewById(R.id.credit_1);
		stateTwoLayout = (LinearLayout)findViewById(R.id.credit_2);

		deleteButton = (Button)findViewById(R.id.btn_delet);
		modifyButton = (Button)findViewById(R.id.btn_modify);
		applyButton = (Button)findViewById(R.id.btn_apply);
		// Buttons are bound before the query is sent, so they already respond while the reply is
		// pending.
		bindButtons();
		querySignState();
	}

	/**
	 * Each show method only makes its layout visible; nothing in this class hides them again, so a
	 * second call has no further effect.
	 */
	public void showApplyLayout(){
		LinearLayout layout = (LinearLayout)findViewById(R.id.applyLinearLayout);
		layout.setVisibility(View.VISIBLE);
	}
	
	public void showModifyLayout(){
		LinearLayout layout = (LinearLayout)findViewById(R.id.modifyLinearLayout);
		layout.setVisibility(View.VISIBLE);
	}
	
	public void showYiLayout(){
		LinearLayout layout = (LinearLayout)findViewById(R.id.yiLinearLayout);
		layout.setVisibility(View.VISIBLE);
	}
	
	public void bindButtons(){
		deleteButton.setOnClickListener(new AutoSignCancelClick(this));
		modifyButton.setOnClickListener(new AutoSignModifyClick(this));
		applyButton.setOnClickListener(new AutoSignAgreeClick(this));
	}
	
	public void querySignState() {
		Common.showLoadingDialogWithListeners(activityContext);
		// Each row holds a name at [i][0] and its value at [i][1]. The array size of 7 must match
		// the rows filled, since an unfilled row would hold nulls. This query sends flag "1" with
		// the card number acct, while the apply, modify and cancel screens use flags "3", "2" and
		// "4" under another serviceType.
		String[][] params = new String[7][2];
		params[0][0] = "serviceType";
		params[0][1] = "MBS3001730" ;
		params[1][0] = "pin_flag";
		params[1][1] = "0";
		params[2][0] = "pin";
		params[2][1] = "";
		params[3][0] = "flag";
		params[3][1] = "1";
		params[4][0] = "currnum";
		params[4][1] = "156";
		params[5][0] = "cardnbr";
		params[5][1] = acct;
		params[6][0] = "checkflg";
		params[6][1] = "000";
		RequestCredit request = new RequestCredit(params);
		// A new callback object is made for every query and given this activity.
		RequestManager.getInstance().sendRequest(request, new AutoSignStatusCallback(ActivityCreditRepaymentAutoSign.this));
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			setResult(11);
			finish();
		}
		else if(resultCode==signRequestCode)
		{
			setResult(signRequestCode);
			finish();
		}
	}
}
