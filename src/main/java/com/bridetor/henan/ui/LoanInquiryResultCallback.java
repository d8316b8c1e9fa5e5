/*
 * Turns a successful loan-account query started from the login screen into two parallel string
 * arrays, acct from loanAcct and type from loanTypNm. It then opens LoanInquiryAccountList for a
 * result with request code 10. A non-success code shows the server's message in a session dialog.
 */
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

	LoanInquiryResultCallback(ActivityLogin loginActivity) {
		this.activity = loginActivity;
	}

	@Override
	public void onReceive(ResponseAccountList response) {
		Common.dismissProgress();
		if (response.msgProCode
				.equals(CallbackRegistry.zeroCode)) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			Hashtable[] loanAccounts = response.list;

			// An absent or empty list shows "无贷款账号" and opens no screen.
			if ((loanAccounts != null) && (loanAccounts.length > 0)) {
				// Both arrays share indexes, so acct[i] and type[i] describe the same loan; three
				// loans give length 3 and three entries in each array.
				String[] acct = new String[loanAccounts.length];
				String[] type = new String[loanAccounts.length];
				for (int i = 0; i < loanAccounts.length; i++) {
					acct[i] = (String) loanAccounts[i].get("loanAcct");
					type[i] = (String) loanAccounts[i].get("loanTypNm");
				}
				bundle.putInt("length", loanAccounts.length);
				bundle.putStringArray("acct", acct);
				bundle.putStringArray("type", type);
			} else {
				Common.showSessionDialog(this.activity.appContext, response.msgProCode, "提示", "无贷款账号");
				return;
			}

			intent.putExtras(bundle);
			intent.setClass(this.activity.appContext,
					LoanInquiryAccountList.class);
			this.activity.startActivityForResult(intent, 10);
		} else {
			Common.showSessionDialog(this.activity.appContext,response.msgProCode, "提示",response.msgDesc);
		}
	}
}
