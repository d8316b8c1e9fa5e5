/*
 * Shows the result of a completed withdrawal: the account, the available balance afterwards, the
 * interest and the amount, all read from intent extras. onCreate runs findViews, bindListeners and
 * fillData in that order, so the views exist before listeners are attached and text is set. The OK
 * button's behaviour lives in EntireOkButtonListener, which receives this activity.
 */
package com.bridetor.henan.ui.inner_outer;

import com.bridetor.henan.model.AppConfig;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

public class ActivityFinancialRegularEntireOk extends ActivityBase
{
	
	TextView payAccountText;// 支取账号
	TextView balanceText;//支取后可用余额
	TextView interestText;//利息金额
	TextView moneyText;
	TextView titleText;
	Button okButton;
	int flag;
	private Context context = this;
	
	public void findViews()
	{
		
		okButton = (Button)findViewById(R.id.entire_ok_button);
		
		payAccountText = (TextView)findViewById(R.id.entire_ok_payacct);
		balanceText = (TextView)findViewById(R.id.entier_ok_curAcctBal);
		interestText = (TextView)findViewById(R.id.entier_ok_transIntrstAmt);
		View liView = findViewById(R.id.liView);
		RelativeLayout liRelativeLayout = (RelativeLayout)findViewById(R.id.liRelativeLayout);
		// When the user's sndMbrCd equals 7700, both liView and liRelativeLayout are set to GONE,
		// so that row takes up no layout space at all.
		if(AppConfig.userInfo.sndMbrCd.equals("7700"))
		{
			liView.setVisibility(View.GONE);
			liRelativeLayout.setVisibility(View.GONE);
		}
		
		moneyText = (TextView)findViewById(R.id.entier_ok_money);
		titleText =(TextView) findViewById(R.id.success_title);		
	
	}
	
	public void bindListeners()
	{
		okButton.setOnClickListener(new EntireOkButtonListener(this));
						
	}
	
	public void fillData()
	{
		
		Bundle bundle = this.getIntent().getExtras();
		// Without extras, every field keeps its layout text. Each money value goes through
		// Common.formatMoneyTwo and then gets the yuan suffix.
		if(bundle != null)
		{
			payAccountText.setText(bundle.getString("curAcct"));
			balanceText.setText(Common.formatMoneyTwo(bundle.getString("curAcctAvlBal")) + "元");
			interestText.setText(Common.formatMoneyTwo(bundle.getString("transIntrstAmt")) + "元");
			moneyText.setText(Common.formatMoneyTwo(bundle.getString("money")) + "元");
		}
	}
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.financial_regular_entire_ok);
		findViews();
		bindListeners();
		fillData();
		
	}
}
