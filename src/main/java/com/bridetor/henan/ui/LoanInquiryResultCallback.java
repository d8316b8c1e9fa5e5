package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.ui.LoanInquiry.LoanInquiryAccountList;
import com.bridetor.henan.util.Common;

import java.util.Hashtable;

class LoanInquiryResultCallback implements LoginListener {
	final ActivityLogin activity;

	LoanInquiryResultCallback(ActivityLogin paramActivityLogin) {
		this.activity = paramActivityLogin;
	}

	@Override
	public void onReceive(ResponseAccountList paramResponseAccountList) {
		Common.dismissProgress();
		if (paramResponseAccountList.msgProCode
				.equals(CallbackRegistry.zeroCode)) {
			Intent localIntent = new Intent();
			Bundle localBundle = new Bundle();
			Hashtable[] arrayOfAccount = paramResponseAccountList.list;

			String[] acct = new String[arrayOfAccount.length];
			String[] type = new String[arrayOfAccount.length];
			// An empty list shows "无贷款账号" and opens no screen.
			if ((arrayOfAccount != null) && (arrayOfAccount.length > 0)) {
				for (int i = 0; i < arrayOfAccount.length; i++) {
					acct[i] = (String) arrayOfAccount[i].get("loanAcct");
					type[i] = (String) arrayOfAccount[i].get("loanTypNm");
				}
				// acct and type are parallel arrays with "length" entries. Index i of each comes
				// from the same loan account.
				localBundle.putInt("length", arrayOfAccount.length);
				localBundle.putStringArray("acct", acct);
				localBundle.putStringArray("type", type);
			} else {
				Common.showSessionDialog(this.activity.appContext, paramResponseAccountList.msgProCode, "提示", "无贷款账号");
				return;
			}

			localIntent.putExtras(localBundle);
			localIntent.setClass(this.activity.appContext,
					LoanInquiryAccountList.class);
			this.activity.startActivityForResult(localIntent, 10);
		} else {
			Common.showSessionDialog(this.activity.appContext,paramResponseAccountList.msgProCode, "提示",paramResponseAccountList.msgDesc);
		}
	}
}
