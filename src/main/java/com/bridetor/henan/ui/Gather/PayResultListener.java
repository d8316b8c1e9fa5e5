/*
 * Handles the reply to a payment request. On the success code it adds the paying account and the
 * returned seqNb to the owner's extras. It builds four label and value pairs: payee, mobile,
 * amount with a yuan suffix and paying account. It then opens the pay confirmation screen. Any
 * other code shows the server's message in a session dialog.
 */
package com.bridetor.henan.ui.Gather;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

class PayResultListener implements LoginListener {
	final ActivityGatherPayFirst owner;

	PayResultListener(ActivityGatherPayFirst activitygatherpayfirst) {
		super();
		owner = activitygatherpayfirst;
	}

	@Override
	public void onReceive(ResponseAccountList responseaccountlist) {
		// The progress indicator is dismissed first, so it closes on both outcomes.
		Common.dismissProgress();
		if (responseaccountlist.msgProCode.equals(CallbackRegistry.zeroCode)) {
			owner.extras.putString("payacct", owner.payAcct);
			String s = (String) responseaccountlist.payload.get("seqNb");
			owner.extras.putString("seqNb", s);
			// The arrays are parallel, with leftItems[i] labelling rightItems[i].
			String leftItems[] = new String[4];
			String rightItems[] = new String[4];
			leftItems[0] = "收款人";
			leftItems[1] = "手机号码";
			leftItems[2] = "收款金额";
			leftItems[3] = "付款账号 ";
			rightItems[0] = owner.rcvName;
			rightItems[1] = owner.rcvMobile;
			rightItems[2] = (new StringBuilder(String.valueOf(owner.amount)))
					.append("元").toString();
			rightItems[3] = owner.payAcct;
			owner.extras.putStringArray("left", leftItems);
			owner.extras.putStringArray("right", rightItems);
			owner.startActivityWithBundle(owner.context,
					ActivityGatheringPayConfirm.class, owner.extras);
		} else {
			Common.showSessionDialog(owner.context,
					responseaccountlist.msgProCode, "提示",
					responseaccountlist.msgDesc);
		}
	}
}
