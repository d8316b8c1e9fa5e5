/*
 * Lists the user's loan accounts so that one can be picked for a query. initViews sets the fixed
 * title and prompt and attaches a LoanAccountAdapter that is given this activity. loadAccounts
 * then reads the account numbers, types and count from the intent and installs
 * AccountItemClickListener. A result code 11 from a child screen closes this screen.
 */
package com.bridetor.henan.ui.LoanInquiry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;

public class LoanInquiryAccountList extends ActivityBase {

	TextView titleView;
	TextView infoView;
	ListView accountList;
	TextView headerView;
	TextView footerView;
	String[] accountNos;
	String[] accountTypes;
	int accountCount ;
	Context context = this;

	public void initViews() {
		titleView = (TextView)findViewById(R.id.listtitle);
		infoView = (TextView)findViewById(R.id.listInfo);
		accountList = (ListView) findViewById(R.id.acctMagList);
		
		titleView.setText("个人贷款");
		infoView.setText("选择你要查询的贷款账号");
		accountList.setAdapter(new LoanAccountAdapter(
				LoanInquiryAccountList.this, context));
	}

	public void loadAccounts() {
		Bundle bundle = this.getIntent().getExtras();
		System.out.println(bundle);
		accountNos = bundle.getStringArray("acct");
		accountTypes = bundle.getStringArray("type");
		accountCount = bundle.getInt("length");
		
		accountList.setOnItemClickListener(new AccountItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.account_loss_list);
		initViews();
		// loadAccounts must run after initViews, because it sets the item listener on the list
		// view that initViews looks up.
		loadAccounts();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			this.finish();
		}
	}

}
