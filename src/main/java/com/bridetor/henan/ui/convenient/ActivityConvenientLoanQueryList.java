/*
 * Loan query screen for a card that sends a card query and shows the results in two lists: a
 * clickable left list and a right list of label and value rows. queryCards sends the request to
 * the shared LoanQueryCallback, and bindLists attaches the adapters and sizes both lists. With
 * menuid 50 the repayment button is hidden, so the screen only queries.
 */
package com.bridetor.henan.ui.convenient;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * 贷款查询，列表实现
 * 
 */
public class ActivityConvenientLoanQueryList extends ActivityBase {

	/**
	 * 全局变量
	 */
	String tag;
	/**
	 * Read in onActivityResult: when it is 1, result code 16 is ignored.
	 */
	int pageNo;
	String acct;
	String date;
	String stt;
	/**
	 * Backing list for the right-hand SimpleAdapter, so rows added here show up once the list is
	 * bound again.
	 */
	ArrayList rows;
	int menuId;
	Context context = this;
	ArrayList<Hashtable<String, String>> items;
	SimpleAdapter adapter;
	LoginListener listener = new LoanQueryCallback(this);

	// Layouts
	private Button chargeButton;

	ScrollView scrollView;
	ListView leftList, rightList;
	/**
	 * Labels for the card number, the main deposit account and the deposit balance.
	 */
	String[] titles = { "卡号", "主存款账号", "存款账号余额" };

	public void initScroll() {
		scrollView = (ScrollView) findViewById(R.id.scroll);
		scrollView.post(new LoanQueryScrollTask(this));
	}

	/**
	 * The right adapter is built on rows with the same two keys and row layout as the other detail
	 * screens.
	 */
	public void initViews() {
		leftList = (ListView) findViewById(R.id.acctChildListviewleft);
		rightList = (ListView) findViewById(R.id.acctMagList);
		rows = new ArrayList();
		adapter = new SimpleAdapter(this, rows,
				R.layout.default_info_list_item, new String[] { "LeftItemText",
						"RightItemText" }, new int[] { R.id.LeftItemText,
						R.id.RightItemText });
		leftList.setOnItemClickListener(new LoanQueryItemClickListener(this));
		chargeButton = (Button) findViewById(R.id.chargeok_button);
		chargeButton
				.setOnClickListener(new LoanQueryRecoveryClickListener(this));
	}

	/**
	 * Each call gives the left list a new LoanQueryAdapter, then sizes both lists with
	 * Common.fixListViewHeight.
	 */
	public void bindLists() {
		leftList.setAdapter(new LoanQueryAdapter(this, context));
		Common.fixListViewHeight(leftList);
		rightList.setAdapter(adapter);
		rightList.invalidate();
		Common.fixListViewHeight(rightList);
	}

	/**
	 * Sends the card query with chkPwdFlag "0"; the reply goes to the listener created with this
	 * activity.
	 */
	public final void queryCards() {
		Common.showLoadingDialogWithListeners(this);
		String[][] params = new String[3][2];
		params[0][0] = "serviceType";
		params[0][1] = "MBS3001590";
		params[1][0] = "cardNb";
		params[1][1] = acct;
		params[2][0] = "chkPwdFlag";
		params[2][1] = "0";
		RawRequest req = new RawRequest(params);
		RequestManager.getInstance().sendRequest(req, listener);
	}

	/**
	 * Code 11 always closes the screen; code 16 closes it only when pageNo is not 1.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			setResult(11);
			finish();
		}
		if (pageNo == 1) {
			return;
		}
		if (resultCode == 16) {
			setResult(resultCode);
			finish();
		}
	}

	/**
	 * menuid 50 hides the repayment button after initViews has attached its listener, then the
	 * query is sent and the scroll task posted.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.convenient_loan_query_list);
		acct = getIntent().getExtras().getString("acct");
		menuId = getIntent().getExtras().getInt("menuid");
		items = new ArrayList();
		initViews();
		if (menuId == 50) {
			chargeButton = (Button) findViewById(R.id.chargeok_button);
			chargeButton.setVisibility(View.GONE);
		}
		queryCards();
		initScroll();
	}

}
