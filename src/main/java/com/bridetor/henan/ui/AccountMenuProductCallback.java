package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.ProductListener;
import com.bridetor.henan.response.ResponseBalance;
import com.bridetor.henan.util.Common;

/**
 * Balance reply of the account menu: opens ActivityAccountDetail for the shown account.
 */
class AccountMenuProductCallback implements ProductListener {

	final ActivityAccountMenu menuActivity;

	AccountMenuProductCallback(ActivityAccountMenu menuActivity) {
		this.menuActivity = menuActivity;
	}

	@Override
	public void onReceive(ResponseBalance response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Bundle bundle = new Bundle();
			bundle.putString("balAcct", menuActivity.acctNumText.getText().toString());
			bundle.putString("openBrchNm", response.openBranch);
			bundle.putString("bal", response.balance);
			bundle.putString("avlBal", response.availableBalance);
			bundle.putString("saveCls", response.accountType);
			bundle.putString("openDt", response.openDate);
			bundle.putString("currencyTyp", response.currencyType);
			bundle.putString("acctSt", response.accountStatus);
			bundle.putString("savePeriod", response.savePeriod);
			Intent intent = new Intent(menuActivity.context10, ActivityAccountDetail.class);
			intent.putExtras(bundle);
			menuActivity.startActivityForResult(intent, 10);
		} else {
			Common.showSessionDialog(menuActivity.context10, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
