/*
 * Lists the user's accounts so one can be chosen to pay from. onCreate binds the list, asks the
 * server for accounts with service type MBS9600100, and posts a scroll task on the scroll view.
 * AccountsResponseListener receives the reply and passes it to showAccounts, which fills the list.
 * Row taps go to AccountItemClickListener, and a result of 11 is forwarded to the caller before
 * the screen closes.
 */
package com.bridetor.henan.ui.Gather;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.ScrollView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

import java.util.ArrayList;

// 付款列表

public class ActivityGatherPayList extends ActivityBase {
	Context context=this;
	ListView accountList;  // 账号列表
	ArrayList accounts;    // 账号
	ScrollView scrollView;  // 滚动页面
	
	public void bindViews() {
		accountList = (ListView) findViewById(R.id.acctChildListviewleft);
		accountList.setOnItemClickListener(new AccountItemClickListener(this));
	}

	// 请求账号列表
	public void requestAccounts() {
		Common.showLoadingDialogWithListeners(context);
		String[][] params = new String[1][2];
		params[0][0] = "serviceType";
		params[0][1] = "MBS9600100"; 
		
		RawRequest request = new RawRequest(params);
		RequestManager.getInstance().sendRequest(request, new AccountsResponseListener(this));
	}

	// 请求账号列表返回值
	public void showAccounts(final ResponseAccountList response) {
		// A new list is made for each response, so a second reply replaces the old rows. An empty
		// response.list leaves an empty list behind an empty adapter.
		accounts = new ArrayList();
		for (int i = 0; i < response.list.length; i++)
			accounts.add(response.list[i]);

		accountList.setAdapter(new AccountListAdapter(this, context));
		// Runs after setAdapter, so it works with the new rows in place.
		Common.fixListViewHeight(accountList);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			setResult(11);
			finish();
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gathering_pay_listww);
		// bindViews must come before requestAccounts so that accountList is already set when
		// showAccounts gets the reply.
		bindViews();
		requestAccounts();
		scrollToTop();   // 滚动条滚动到顶部
	}

	// 滚动条顶部
	public void scrollToTop() {
		scrollView = (ScrollView) findViewById(R.id.scroll);
		scrollView.post(new PayListScrollTask(this));
	}
}
