/*
 * Shows one loan record as label/value rows. The menu value in the intent chooses the label set,
 * and each label is paired with the value at the same index of the right array. When opened with
 * isbutton true, the screen also shows an OK button whose listener receives the contract, account,
 * repayment card and repayment type. queryRepayDetail sends the matching request, with
 * DetailsResultCallback handling the reply. A result code 16 from a child screen closes this
 * screen and passes 16 back.
 */
package com.bridetor.henan.ui.LoanInquiry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

import java.util.ArrayList;
import java.util.HashMap;

public class LoanInquerySearchListDetails extends ActivityBase {

	/**
	 * Row 0 is account information; rows 1 to 3 are the repayment detail, repayment plan and
	 * overdue detail views. A right array needs at least as many entries as the labels in its row.
	 */
	String[][] menuLabels = {
			// 账户信息
			{ "贷款账号", "还款账号", "贷款金额", "贷款余额", "年利率", "借款日期", "到期日期", "期  数",
					"贷款状态", "贷款类型", "贷款网点名称", "应还利息" },

			// 还款明细查询
			{ "还款账号", "还款日期", "归还金额", "归还本金", "归还利息", "还款类型" },

			// 还款计划查询
			{ "期  次", "还款日期", "本期应还本息", "本期应还本金", "本期应还利息", "还款后剩余本金",
					"结清标志", "拖欠标志" },

			// 逾期明细查询
			{ "计划还款日期", "期  次", "应还金额", "应还本金", "应还利息", "应还罚息", "应还复利",
					"违约金" } };

	String acctNum;
	int menuIndex;

	ListView listView;
	Button okButton;
	boolean isButton;

	String loanAmount;
	String loanBalance;
	String interestRate;
	String loanInterest;

	ArrayList<HashMap<String, Object>> items;
	SimpleAdapter adapter;
	// 贷款账号行
	LinearLayout acctLayout;

	TextView acctView;

	String[] rightValues;

	Context context = this;

	public void initViews() {
		Bundle bundle = this.getIntent().getExtras();
		menuIndex = bundle.getInt("menu");
		acctNum = bundle.getString("loan_menu_acctnum");
		rightValues = bundle.getStringArray("right");
		isButton = bundle.getBoolean("isbutton");

		// okButton is looked up and shown only in this branch, so it stays null otherwise.
		if (isButton) {
			okButton = (Button) findViewById(R.id.inner_ok_button);
			okButton.setVisibility(Button.VISIBLE);

			String loanCtrctNb = bundle.getString("loanCtrctNb");
			String loanAcct = bundle.getString("loanAcct");
			String repayCardAcctNb = bundle.getString("repayCardAcctNb");
			String repayType = bundle.getString("repayType");
			// These four values arrive already formatted, with the unit suffixes that
			// LoanDetailCallback appends.
			loanAmount = bundle.getString("loanAmt");
			loanBalance = bundle.getString("loanBal");
			interestRate = bundle.getString("intrstRate");
			loanInterest = bundle.getString("loanIntrst");
			okButton.setOnClickListener(new DetailsButtonClickListener(this,
					loanCtrctNb, loanAcct, repayCardAcctNb, repayType));
		}

		acctLayout = (LinearLayout) findViewById(R.id.loan_search_acct_layout);
		acctView = (TextView) findViewById(R.id.loan_search_acct);
		acctView.setText(acctNum);

	}

	/**
	 * The parameters are sent in a fixed order under fixed keys, and loanBusNb is passed straight
	 * through from the caller.
	 */
	public void queryRepayDetail(String loanCtrctNb, String loanAcctNb,
			String repayCardAcct, String repayType, String loanBusNb) {
		Common.showLoadingDialogWithListeners(context);
		String[][] params = new String[6][2];
		params[0][0] = "serviceType";
		params[0][1] = "MBS3001850";
		params[1][0] = "loanCtrctNb";
		params[1][1] = loanCtrctNb;
		params[2][0] = "loanAcct";
		params[2][1] = loanAcctNb;
		params[3][0] = "repayCardAcctNb";
		params[3][1] = repayCardAcct;
		params[4][0] = "repayType";
		params[4][1] = repayType;
		params[5][0] = "loanBusNb";
		params[5][1] = loanBusNb;

		RawRequest request = new RawRequest(params);
		RequestManager.getInstance().sendRequest(request,
				new DetailsResultCallback(this));
	}

	public void fillList() {
		listView = (ListView) findViewById(R.id.acctMagList);
		items = new ArrayList<HashMap<String, Object>>();
		// In the account view the first list row already holds the loan account number, so the
		// separate account row is hidden.
		if (menuIndex == 0) {
			acctLayout.setVisibility(View.GONE);
		}
		// The label count drives the loop, so extra entries in rightValues are ignored and too few
		// entries throw an index error. For menu 0 the loop runs twelve times.
		for (int i = 0; i < menuLabels[menuIndex].length; i++) {
			HashMap<String, Object> item = new HashMap<String, Object>();
			item.put("LeftItemText", menuLabels[menuIndex][i] + ":");
			item.put("RightItemText", rightValues[i]);
			items.add(item);
		}
		adapter = new SimpleAdapter(this, items,
				R.layout.default_info_list_item, new String[] { "LeftItemText",
						"RightItemText" }, new int[] { R.id.LeftItemText,
						R.id.RightItemText });
		listView.setAdapter(adapter);
		listView.invalidate();
	
		Common.fixListViewHeight(listView);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loan_query_search_list_detail);
		initViews();
		// fillList depends on acctLayout and rightValues, which initViews sets, so initViews must
		// run first.
		fillList();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 16) {
			this.setResult(16);
			this.finish();
		}
	}

}
