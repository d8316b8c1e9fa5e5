/*
 * Shows an account that already has a signing and lets the user cancel it. onCreate finds the
 * account views and the cancel button, then loadExtras fills them from the launching Intent along
 * with the menu code, mobile number, limits and query id. showSignInfo then picks which section to
 * reveal based on the menu, and the button gets a DeSignClick bound to this activity.
 * confirmCancel opens a confirm dialog whose callback is a DeSignRequestCallback, and a child
 * result of 11 is passed up before this screen closes.
 */
package com.bridetor.henan.ui.BussinessSign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

public class ActivityBussinessDeSign extends ActivityBase {
	Context context = ActivityBussinessDeSign.this;

	TextView accountNumView;
	TextView accountTypeView;
	TextView accountOrgView;
	TextView mobileView;
	TextView singleView;
	TextView dayView;
	
	String queryId;
	Button cancelButton;
	
	/**
	 * Result code shared by the sign screens: each one compares a child's result with this value
	 * and passes it back up unchanged.
	 */
	public static int resultCode = 12345;
	
	int menu;
	String mobile;
	String single;
	String day;
	LinearLayout smsLayout;
	LinearLayout otherLayout;
	
	String[] serviceCodes = new String[] { 
			"MBS3001420",
			"MBS3001450",
			"MBS3001480",
			"MBS3001500"
			};

	Bundle extras ;
	
	private void showSignInfo() {
		// Menu 30 shows only the mobile section, and menu 32 shows neither section. Any other
		// value shows the limit section with 元 appended; that includes 0, which is what menu holds
		// when there are no extras.
		if(menu == 30){
			smsLayout = (LinearLayout)findViewById(R.id.LinearLayout_sms);
			smsLayout.setVisibility(View.VISIBLE);
			mobileView = (TextView)findViewById(R.id.mobile);
			mobileView.setText(mobile);
		}
		else if(menu!=32){
			otherLayout = (LinearLayout)findViewById(R.id.LinearLayout_other);
			otherLayout.setVisibility(View.VISIBLE);
			singleView = (TextView)findViewById(R.id.single);
			singleView.setText(single+"元");
			
			dayView = (TextView)findViewById(R.id.day);
			dayView.setText(day+"元");
		}
		
		// Every menu except 30 shows the hint line. Only 31, 32 and 33 set its text; any other
		// value leaves str null.
		if(menu!=30){
			TextView tishiTextView = (TextView)findViewById(R.id.tishiTextView);
			tishiTextView.setVisibility(View.VISIBLE);
			String str=null;
			switch (menu) {
			case 31:
				str = "该账户已签约电话银行，如撤约请点击撤约按钮，否则返回。";
				break;
			case 32:
				str = "该账户已签约银联在线支付，如撤约请点击撤约按钮，否则返回。";
				break;
			case 33:
				str = "该账户已签约银联跨行转账，如撤约请点击撤约按钮，否则返回。";
				break;
			default:
				break;
			}
			tishiTextView.setText(str);
		}


	}

	private void bindCancelButton() {
		cancelButton.setOnClickListener(new DeSignClick(ActivityBussinessDeSign.this));
	}

	public void loadExtras() {
		extras = getIntent().getExtras();
		if (extras != null) {
			accountNumView.setText(extras.getString("search_acct"));
			accountTypeView.setText(extras.getString("search_type"));
			accountOrgView.setText(extras.getString("search_stt"));
			menu = extras.getInt("menu");
			mobile = extras.getString("mobile");
			single = extras.getString("single");
			day = extras.getString("day");
			queryId = extras.getString("queryid");
		}

	}

	public void confirmCancel() {
		Common.showConfirmDialog(context, "确定要撤销吗", new DeSignRequestCallback(ActivityBussinessDeSign.this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode==11){
			setResult(11);
			finish();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bussiness_design_first);

		accountNumView = (TextView) findViewById(R.id.acct_del_num);
		accountTypeView = (TextView) findViewById(R.id.acct_del_type);
		accountOrgView = (TextView) findViewById(R.id.acct_del_org);
		cancelButton = (Button) findViewById(R.id.acct_del_button);
		
		// loadExtras has to run before showSignInfo, because showSignInfo branches on the menu
		// that loadExtras sets and shows the mobile and limits it loaded.
		loadExtras();
		showSignInfo();
		bindCancelButton();

	}

	com.bridetor.henan.model.response.LoginListener responseHandler = new BussinessDeSignCallback(ActivityBussinessDeSign.this);

}
