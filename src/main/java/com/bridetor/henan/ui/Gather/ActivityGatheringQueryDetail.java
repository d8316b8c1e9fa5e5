/*
 * Fetches the details for the rcvFlowNo passed in the starting intent with a single request, and
 * shows the reply in a list. onCreate reads the number, creates resultItems, and then sends the
 * request, so the list already exists when a reply arrives. The reply goes to a
 * GatheringDetailResponseListener built with this activity. showResult appends the reply's entries
 * to resultItems behind a ResultListAdapter, and initList shows three label rows built from labels
 * and values.
 */
package com.bridetor.henan.ui.Gather;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityGatheringQueryDetail extends ActivityBase
{

	Context context = this;

	ListView acctMagList, childListLeft;

	ArrayList detailItems, resultItems;

	SimpleAdapter detailAdapter;

	ScrollView scrollView;

	private String rcvFlowNo;

	/**
	 * values pairs with labels by index, so it needs at least three entries before initList runs.
	 */
	String[] labels = { "收款日期", "收款总金额", "人均金额" }, values;

	String dateText, amountText;

	LoginListener responseCallback = new GatheringDetailResponseListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gathering_pay_detail);
		readRcvFlowNo();
		// Created before the request goes out, so the reply handler has a list to append to.
		resultItems = new ArrayList();
		queryDetail();
		initScroll();
	}

	public void initScroll()
	{
		scrollView = (ScrollView) findViewById(R.id.scroll);
		scrollView.post(new DetailScrollRunnable(this));
	}

	/**
	 * The adapter is set before the entries are appended, and fixListViewHeight runs afterwards,
	 * once the row count is final; an empty response.list leaves the list empty.
	 */
	public void showResult(ResponseAccountList response)
	{
		childListLeft = (ListView) findViewById(R.id.acctChildListviewleft);
		childListLeft.setAdapter(new ResultListAdapter(this, context));
		for (int i = 0; i < response.list.length; i++)
		{

			resultItems.add(response.list[i]);

		}
		Common.fixListViewHeight(childListLeft);
	}

	public void readRcvFlowNo()
	{
		Bundle arg = getIntent().getExtras();
		rcvFlowNo = arg.getString("rcvFlowNo");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
	}

	public void initList()
	{
		acctMagList = (ListView) findViewById(R.id.acctMagList);
		detailItems = new ArrayList();
		for (int i = 0; i < labels.length; i++)
		{
			HashMap m = new HashMap();
			m.put("LeftItemText", labels[i] + ":");
			m.put("RightItemText", values[i]);
			detailItems.add(m);
		}

		detailAdapter = new SimpleAdapter(this, detailItems, R.layout.default_info_list_item, new String[] {
				"LeftItemText", "RightItemText" }, new int[] { R.id.LeftItemText, R.id.RightItemText });
		acctMagList.setAdapter(detailAdapter);
		acctMagList.invalidate();
		Common.fixListViewHeight(acctMagList);

	}

	/**
	 * Sends two pairs: the service type and the number read in onCreate. readRcvFlowNo must run
	 * first, or the number sent is null.
	 */
	protected void queryDetail()
	{
		Common.showLoadingDialogWithListeners(context);
		String[][] fields = new String[2][2];
		fields[0][0] = "serviceType";
		fields[0][1] = "MBS9600180";
		fields[1][0] = "rcvFlowNo";
		fields[1][1] = rcvFlowNo;
		RawRequest req = new RawRequest(fields);
		RequestManager.getInstance().sendRequest(req, responseCallback);
	}

}
