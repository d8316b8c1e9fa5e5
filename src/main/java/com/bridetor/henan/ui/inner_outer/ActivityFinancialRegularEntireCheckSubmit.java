/*
 * Shows a confirmation screen for a withdrawal from a fixed account and sends the withdrawal
 * request. onCreate inflates the layout and then runs findViews, bindListeners and fillData in
 * that order, because fillData writes into the views that findViews looks up. fillData copies the
 * intent extras into fields, and submitTransfer later reads those same fields to build the
 * request, so a submit carries only what the launching screen put in the extras. The confirm
 * button's listener and the response handler are separate classes, each given this activity.
 */
package com.bridetor.henan.ui.inner_outer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

/**
 * 定期支取
 * 
 */

public class ActivityFinancialRegularEntireCheckSubmit extends ActivityBase
{
	
	private Button confirmButton;
	
	TextView startDateText;
	TextView endDateText;
	TextView periodText;
	
	TextView balanceText;
	TextView transferAmountText;
	EditText passwordEdit;
	TextView memoText;
	
	private static final int FLAG_FIRST = 1;
	private static final int FLAG_SECOND = 2;
	private static final int FLAG_THIRD = 3;
	
	String payAccount;
	String amountText;
	String limitTimes;
	String startDates;
	String endDates;
	String subAccount;
	String transferAmount;
	String memo;
	String operType;
	Context context = this;
	
	public void findViews()
	{
		confirmButton = (Button)findViewById(R.id.inner_confirm_ok);
		balanceText = (TextView)findViewById(R.id.child_msg_yuer);
		transferAmountText = (TextView)findViewById(R.id.inner_transfer_money);
		
		periodText = (TextView)findViewById(R.id.child_msg_period);
		startDateText = (TextView)findViewById(R.id.child_msg_start);
		endDateText = (TextView)findViewById(R.id.child_msg_end);
		
		passwordEdit = (EditText)findViewById(R.id.inner_msg_pass);
		memoText = (TextView)findViewById(R.id.inner_save_beizhu);
	}
	
	/**
	 * Created once, when the fields are initialised, with this activity passed in, so the same
	 * handler instance serves every submit from this screen.
	 */
	LoginListener transferCallback = new TransferSubmitCallback(this);
	
	public void bindListeners()
	{
		confirmButton.setOnClickListener(new CheckSubmitConfirmListener(this));
	}
	
	private TextView pendingView;
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// A child screen that finishes with result code 11 makes this screen return 11 to its own
		// caller and close. ActivityInnerOuterlMenu does the same, so screens that share this
		// check all unwind in one step.
		if(resultCode == 11)
		{
			setResult(11);
			finish();
		}
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.financial_regular_entire_submit_confirm);
		findViews();
		bindListeners();
		fillData();
		
		
	}
	
	public final void submitTransfer(String password)
	{
		// Each of the eight rows is a [key, value] pair, and RawRequest receives the rows in the
		// order they are filled here.
		String[][] params = new String[8][2];
		params[0][0] = "serviceType";
		params[0][1] = "MBS3000210";
		params[1][0] = "fixAcct";
		params[1][1] = payAccount;
		params[2][0] = "transAmt";
		params[2][1] = transferAmount;
		params[3][0] = "subAcct";
		params[3][1] = subAccount;
		params[4][0] = "memo";
		params[4][1] = memo;
		params[5][0] = "payPwd";
		// The password goes through Common.sha1Hex before it enters the table, so the plain
		// password itself is never placed in params.
		params[5][1] = Common.sha1Hex(password); 
		params[6][0] = "currencyTyp";
		params[6][1] = "CNY";
		params[7][0] = "operTyp";
		params[7][1] = operType;
		
		
		Common.showLoadingDialogWithListeners(context);
		RawRequest request = new RawRequest(params);
		// timeoutMode is a static field on RequestManager, so setting it to 1 here also affects
		// any later request that reads it, not only this one.
		RequestManager.timeoutMode = 1;
		RequestManager.getInstance().sendRequest(request, transferCallback);
	}
	
	
	public void saveState()
	{
	}
	
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		saveState();
	}
	
	public void fillData()
	{
		// The keys used here, such as fixAcct, transAmt, acctSub and isall, must match the keys
		// the launching screen put in the extras. Otherwise getString returns null for that field.
		Bundle paramsBundle = getIntent().getExtras();
		if (paramsBundle != null)
		{
			payAccount = paramsBundle.getString("fixAcct");
			amountText = paramsBundle.getString("Amt");
			limitTimes = paramsBundle.getString("accountLimitTimes");
			startDates = paramsBundle.getString("accountStartDates");
			endDates = paramsBundle.getString("accountEndDates");
			transferAmount = paramsBundle.getString("transAmt");
			memo = paramsBundle.getString("memo");
			operType = paramsBundle.getString("isall");
			
			memoText.setText(memo);
			periodText.setText(limitTimes);
			startDateText.setText(Common.toDashDate(startDates));
			endDateText.setText(Common.toDashDate(endDates));
			
			// Both money values go through Common.formatMoneyTwo and then get the yuan suffix. The
			// dates go through Common.toDashDate above.
			balanceText.setText(Common.formatMoneyTwo(amountText) + "元");
			transferAmountText.setText(Common.formatMoneyTwo(transferAmount) + "元");
			
			// subAccount is never displayed. submitTransfer sends it later as subAcct.
			subAccount = paramsBundle.getString("acctSub");
			
		}
		else
		{
			transferAmountText.setText(amountText);
		}
	}
	
}
