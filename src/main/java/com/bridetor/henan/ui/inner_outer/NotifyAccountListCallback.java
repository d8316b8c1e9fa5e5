/*
 * Does the same response-to-extras conversion as InnerSearchResultCallback, but for
 * ActivityFinancialNotify. It opens ActivityInnerouterAccountList with request code 1 and adds no
 * flag_transfer entry. The keys length, acct i, acctTyp i and openBrchNm i must match what that
 * list's readAccountsFromIntent reads, or its entries come back null.
 */
package com.bridetor.henan.ui.inner_outer;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.ServerRequest;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.response.ResponseAccountList2;
import com.bridetor.henan.util.Common;

class NotifyAccountListCallback implements RechargeListener
{
	final ActivityFinancialNotify activity;
	
	NotifyAccountListCallback(ActivityFinancialNotify activity)
	{
		this.activity = activity;
	}
	
	public void onReceive(ResponseAccountList2 response)
	{
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode))
		{
			Intent accountListIntent = new Intent();
			Bundle accountListBundle = new Bundle();
			ServerRequest[] accounts = response.accounts;
			if (accounts != null)
			{
				// Three accounts, for example, give acct0 to acct2 and length 3, so the list sizes
				// its arrays to 3.
				for (int i = 0; i < accounts.length; i++)
				{
					accountListBundle.putString("acct" + i, accounts[i].acct);
					accountListBundle.putString("acctTypNm" + i, accounts[i].acctTypeName);
					accountListBundle.putString("acctStat" + i, accounts[i].acctStatus);
					accountListBundle.putString("openBrchNm" + i, accounts[i].openBranchName);
					accountListBundle.putString("acctTyp" + i, accounts[i].acctType);
				}
				int accountCount = accounts.length;
				accountListBundle.putInt("length", accountCount);
			}
			//去账户列表界面
			accountListIntent.putExtras(accountListBundle);
			accountListIntent.setClass(activity.appContext, ActivityInnerouterAccountList.class);
			activity.startActivityForResult(accountListIntent, 1);
		}
		else
		{
			Common.showSessionDialog(activity.appContext, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
