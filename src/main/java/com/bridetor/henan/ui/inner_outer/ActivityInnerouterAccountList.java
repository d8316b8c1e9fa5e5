/*
 * Lists the accounts passed in through intent extras and lets the user pick one. onCreate runs
 * findViews, then readAccountsFromIntent, then setupAdapter, so the arrays are filled before the
 * adapter is created; bindListeners and afterInit run after that. The extras follow an indexed
 * scheme written by callers such as NotifyAccountListCallback: an int named length, plus acct i,
 * acctTyp i and openBrchNm i for each i from 0 to length minus 1.
 */
package com.bridetor.henan.ui.inner_outer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.model.ServerRequest;
import com.bridetor.henan.ui.ActivityBase;

public class ActivityInnerouterAccountList extends ActivityBase
{
	
	public static final int ACCOUNT_REQUEST_CODE = 100;
	
	ListView accountListView;
	TextView titleText;
	TextView hintText;
	TextView emptyText;
	private Context context = this;
	/**
	 * Parallel arrays, all sized to count. Entry i of each array describes the same account.
	 */
	ServerRequest[] accounts = null;
	String[] accountNumbers = null;
	String[] accountTypes = null;
	String[] openBranches = null;
	int count = 0;
	private Context adapterContext = this;
	
	/**
	 * onCreate calls this only after readAccountsFromIntent, so by then the arrays hold the
	 * accounts from the intent.
	 */
	public void setupAdapter()
	{
		accountListView.setAdapter(new AccountListAdapter(this, adapterContext));
	}
	
	/**
	 * Parses the same indexed keys as readAccountsFromIntent, but from an intent passed in by the
	 * caller. It replaces count and every array, and leaves them untouched when that intent has no
	 * extras.
	 */
	public void readAccounts(Intent accountIntent)
	{
		Bundle accountBundle = accountIntent.getExtras();
		if (accountBundle != null)
		{
			count = accountBundle.getInt("length");
			accounts = new ServerRequest[count];
			accountNumbers = new String[count];
			accountTypes = new String[count];
			openBranches = new String[count];
			for (int i = 0; i < count; i++)
			{
				accountNumbers[i] = accountBundle.getString("acct" + i);
				accountTypes[i] = accountBundle.getString("acctTyp" + i);
				openBranches[i] = accountBundle.getString("openBrchNm" + i);
			}
		}
	}
	
	public void findViews()
	{
		accountListView = (ListView)findViewById(R.id.acctMagList);
	}
	
	public void bindListeners()
	{
		accountListView.setOnItemClickListener(new AccountItemClickListener(this));
	}
	
	public void readAccountsFromIntent()
	{
		Intent accountIntent = getIntent();
		Bundle accountBundle = accountIntent.getExtras();
		if (accountBundle != null)
		{
			// When length is absent, getInt returns 0, so every array is empty and the list shows
			// nothing.
			count = accountBundle.getInt("length");
			accounts = new ServerRequest[count];
			accountNumbers = new String[count];
			accountTypes = new String[count];
			openBranches = new String[count];
			for (int i = 0; i < count; i++)
			{
				// A missing key for index i leaves a null entry rather than raising an error. For
				// example, with length 2 but no acct1, accountNumbers[1] is null.
				accountNumbers[i] = accountBundle.getString("acct" + i);
				accountTypes[i] = accountBundle.getString("acctTyp" + i);
				openBranches[i] = accountBundle.getString("openBrchNm" + i);
			}
		}
	}
	
	public void afterInit()
	{
	}
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.financial_account_list);
		findViews();
		readAccountsFromIntent();
		setupAdapter();
		bindListeners();
		afterInit();
	}
}
