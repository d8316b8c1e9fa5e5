/*
 * On a successful payee query, each returned Record is copied into numbered bundle keys and
 * GatherOuterList opens with request code 10; other codes show a session dialog.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.model.Record;
import com.bridetor.henan.model.response.TicketListener;
import com.bridetor.henan.response.ResponseCheckPayee;
import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.util.Common;

/**
 * 收款人查询结果的响应，成功时把收款人列表传给 GatherOuterList
 */
class PayeeQueryCallback implements TicketListener {

	final ActivityGatherMag gatherActivity;

	PayeeQueryCallback(ActivityGatherMag gatherActivity) {
		this.gatherActivity = gatherActivity;
	}

	@Override
	public void onReceive(ResponseCheckPayee response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			Record[] payees = response.payees;
			
			// A null or empty list still opens GatherOuterList, but with no payee keys and no
			// "length" entry.
			if(payees == null || payees.length == 0){
			}else{
				Common.logDebug("payees = " + payees.length);
				// Payee i fills four keys suffixed with i, taken from the Record's name, value,
				// type and flag. Two payees yield pyeAcctNb0, pyeAcctNb1 and the others in the
				// same way, with length 2.
				for(int i=0; i<payees.length; i++){
					bundle.putString("pyeAcctNb" + i, payees[i].name);
					bundle.putString("pyeNm" + i, payees[i].value);
					bundle.putString("pyeOthNm" + i, payees[i].type);
					bundle.putString("pyeAcctSvcrNm" + i, payees[i].flag);
				}
				bundle.putInt("length", payees.length);
			}
			
			intent.putExtras(bundle);
			// 查询成功
			intent.setClass(gatherActivity.context, GatherOuterList.class);
			gatherActivity.startActivityForResult(intent, 10);
		} else {
			Common.showSessionDialog(gatherActivity.context, response.msgProCode, "提示", response.msgDesc);
		}
	}
}
