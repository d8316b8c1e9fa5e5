/*
 * Handles the saved-payee reply for the same-name transfer screen. A successful reply with entries
 * is written into indexed Bundle keys and opens ActivityInnerGather with request code 2. An empty
 * array shows a dialog and opens nothing. Any error code goes to the session dialog.
 */
package com.bridetor.henan.ui.SameName;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.Record;
import com.bridetor.henan.model.response.TicketListener;
import com.bridetor.henan.response.ResponseCheckPayee;
import com.bridetor.henan.ui.ActivityInnerGather;
import com.bridetor.henan.util.Common;

/**
 * 同名账户转账 选择收款帐户
 *
 */
class PayeesHandler implements TicketListener{

	final ActivitySameNameTransfer activity;	
	
	PayeesHandler(ActivitySameNameTransfer act){
		activity = act;
	}
	
	@Override
	public void onReceive(ResponseCheckPayee list) {
		Common.dismissProgress();
		if (list.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Intent i = new Intent();
			Bundle b = new Bundle();
			Record payees[] = list.payees;
			if (payees != null && payees.length != 0) {
				Common.logDebug("payees = " + payees.length);
				for (int j = 0; j < payees.length; j++) {
					// Record fields map to keys as name→pyeAcctNb, value→pyeNm, type→pyeOthNm and
					// flag→pyeAcctSvcrNm. For example, two payees give pyeAcctNb0, pyeAcctNb1 and
					// a "length" of 2.
					b.putString("pyeAcctNb" + j, payees[j].name);
					b.putString("pyeNm" + j, payees[j].value);
					b.putString("pyeOthNm" + j, payees[j].type);
					b.putString("pyeAcctSvcrNm" + j, payees[j].flag);
				}
				b.putInt("length", payees.length);
			} else {
				// Only an empty array returns early. A null array falls through, and the gather
				// screen opens with an empty Bundle and no "length".
				if (payees != null && payees.length == 0) { // 无收款人信息
					Common.showOkDialog(activity.context, "无收款人信息");
					return;
				}
			}
			i.putExtras(b);
			i.setClass(activity.context, ActivityInnerGather.class);
			activity.startActivityForResult(i, 2);
		} else { // 其它错误
			Common.showSessionDialog(activity.context, list.msgProCode, "提示", list.msgDesc);
		}			
	}

}
