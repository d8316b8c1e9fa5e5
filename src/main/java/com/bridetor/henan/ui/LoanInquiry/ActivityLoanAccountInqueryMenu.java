/*
 * Menu screen for one loan account. It reads the account number, type and repay flag from the
 * launching intent, shows the number, and wires six menu rows to their own click listeners.
 * queryLoanAccount sends one service request for the account, and the reply goes to the
 * LoanDetailCallback kept in responseListener5. onCreate finds the views before initData and
 * initListeners use them.
 */
package com.bridetor.henan.ui.LoanInquiry;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

public class ActivityLoanAccountInqueryMenu extends ActivityBase {
	TextView numText;

	RelativeLayout menu1Layout;
	RelativeLayout menu2Layout;
	RelativeLayout menu3Layout;
	RelativeLayout menu4Layout;
	RelativeLayout menu5Layout;
	RelativeLayout menu0Layout;
	View layout5View;

	/**
	 * Set by queryLoanAccount to the row that triggered the query before the request is sent, so
	 * the value is already in place when responseListener5 receives the reply.
	 */
	int menuIndex;
	String loanAcctNum;
	String loanType;
	boolean isRepay;

	LoginListener responseListener5;

	Context context = this;

	public ActivityLoanAccountInqueryMenu() {
		// Built in the constructor, before onCreate, so one listener instance serves every query
		// sent from this screen.
		responseListener5 = new LoanDetailCallback(ActivityLoanAccountInqueryMenu.this);
	}

	public void initViews() {
		numText = (TextView) this.findViewById(R.id.loan_menu_num);
		numText.setTextColor(Color.BLACK);
		menu0Layout = (RelativeLayout) this.findViewById(R.id.loan_menu0);

		menu1Layout = (RelativeLayout) this.findViewById(R.id.loan_menu1);
		menu2Layout = (RelativeLayout) this.findViewById(R.id.loan_menu2);
		menu3Layout = (RelativeLayout) this.findViewById(R.id.loan_menu3);
		menu4Layout = (RelativeLayout) this.findViewById(R.id.loan_menu4);
		menu5Layout = (RelativeLayout) this.findViewById(R.id.loan_menu5);
		layout5View = this.findViewById(R.id.layout5View);

	}

	public void queryLoanAccount(int item) {

		menuIndex = item;
		Common.showLoadingDialogWithListeners(context);
		// The request is a list of key/value rows: the service type code and the loan account
		// number. loanAcctNum is null if the activity was started without extras.
		String[][] mapArray;
		mapArray = new String[2][2];
		mapArray[0][0] = "serviceType";
		mapArray[0][1] = "MBS5000220";
		mapArray[1][0] = "loanAcct";
		mapArray[1][1] = loanAcctNum;
		RawRequest request = new RawRequest(mapArray);

		RequestManager.getInstance().sendRequest(request, responseListener5);
	}

	public void initData() {
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			loanAcctNum = bundle.getString("loan_menu_acctnum");
			loanType = bundle.getString("loan_menu_type");
			isRepay = bundle.getBoolean("isrepay");
			numText.setText(loanAcctNum);
		} else {
			numText.setText(loanAcctNum);
		}
		// Without extras, isRepay keeps its default of false, so row 5 and its divider view are
		// hidden and menu3 gets the bg_select_d background.
		if (!isRepay) {
			menu5Layout.setVisibility(View.GONE);
			layout5View.setVisibility(View.GONE);

			menu3Layout.setBackgroundResource(R.drawable.bg_select_d);
		}
	}

	public void initListeners() {

		menu0Layout.setOnClickListener(new LoanDetailClickListener(ActivityLoanAccountInqueryMenu.this));

		menu1Layout.setOnClickListener(new RepayDetailClickListener(ActivityLoanAccountInqueryMenu.this));

		menu2Layout.setOnClickListener(new RepayPlanClickListener(ActivityLoanAccountInqueryMenu.this));

		menu3Layout.setOnClickListener(new OverdueClickListener(ActivityLoanAccountInqueryMenu.this));

		menu4Layout.setOnClickListener(new LoanInfoClickListener(ActivityLoanAccountInqueryMenu.this));

		menu5Layout.setOnClickListener(new RepayScheduleClickListener(ActivityLoanAccountInqueryMenu.this));

	}

	/**
	 * 处理回调结果
	 */
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result code of 11 from any child screen becomes this screen's result before it
		// finishes, so the code travels back through every screen that forwards it the same way.
		if (resultCode == 11) {
			setResult(11);
			this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_loaninquery_menu);

		initViews();
		initData();
		initListeners();
	}
}
