/*
 * Lists accounts for choosing one to query. Extras fill the parallel accounts and typeNames
 * arrays, InnerListAdapter shows them, and InnerListItemClickListener handles taps. queryAccount
 * sends a BalanceRequest for the chosen account, and AccountDetailResponseCallback handles the
 * reply. A child screen returning -1 (Activity.RESULT_OK) closes this list.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.model.ServerRequest;
import com.bridetor.henan.message.request.BalanceRequest;
import com.bridetor.henan.model.response.ProductListener;
import com.bridetor.henan.util.Common;

/**
 * 明细列表界面
 * 
 */
public class ActivityInnerList extends ActivityBase {
	ListView listView;
	TextView titleView;
	TextView subTitleView;
	Button button;

	ServerRequest[] items = null;
	String[] accounts = null;
	String[] typeNames = null;
	int count = 0;
	boolean flag = false;
	ProductListener listener = new AccountDetailResponseCallback(this);

	Context context = this;

	@SuppressWarnings("deprecation")
	public void bindAdapter() {
		listView.setAdapter(new InnerListAdapter(this, context));
	}

	/**
	 * index must lie between 0 and count - 1, and readExtras must already have filled accounts.
	 * For example, index 1 queries the account read from "acct1".
	 */
	final void queryAccount(int index) {
		Common.showLoadingDialogWithListeners(context);
		BalanceRequest request = new BalanceRequest();
		request.placeholder = "1234";
		request.account = this.accounts[index];
		RequestManager.getInstance().sendRequest(request, listener);
	}

	public void bindViews() {
		listView = (ListView) findViewById(R.id.accountGatherlist);
	}

	public void bindListeners() {
		listView.setOnItemClickListener(new InnerListItemClickListener(this));
	}

	public void readExtras() {
		Bundle b = this.getIntent().getExtras();
		if (b != null) {
			// For example, "length" 2 reads "acct0"/"acctTypNm0" and "acct1"/"acctTypNm1"; a
			// missing "length" gives empty arrays.
			count = b.getInt("length");
			items = new ServerRequest[count];
			accounts = new String[count];
			typeNames = new String[count];
			for (int i = 0; i < items.length; i++) {
				accounts[i] = b.getString("acct" + i);
				typeNames[i] = b.getString("acctTypNm" + i);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK closes the list; any other result leaves the user on it to pick again.
		if (resultCode == -1) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inner_gather_list);
		bindViews();
		readExtras();
		bindAdapter();
		bindListeners();
	}
}
