/*
 * Handles the reply to the account-list request from the same-name transfer screen. On success it
 * writes the returned accounts into numbered Bundle keys and opens ActivityInnerSearch so the user
 * can pick one; the pick comes back through ActivitySameNameTransfer.onActivityResult. A list with
 * a single account only shows a dialog, and any non-zero code goes to the session dialog.
 */
package com.bridetor.henan.ui.SameName;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.ServerRequest;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.response.ResponseAccountList2;
import com.bridetor.henan.ui.ActivityInnerSearch;
import com.bridetor.henan.util.Common;

import java.util.Vector;

/**
 * 同名账户转账 选择付款账户
 *
 */
class AccountsHandler implements RechargeListener {

	/**
	 * Owning screen; supplies the context and the mode, and starts the picker.
	 */
	final ActivitySameNameTransfer activity;	
	
	AccountsHandler(ActivitySameNameTransfer act){
		activity = act;
	}
	
	@Override
	public void onReceive(ResponseAccountList2 t) {
		// The loading dialog opened by queryAccounts is closed first, so it goes away on every
		// branch, errors included.
		Common.dismissProgress();
		if (t.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Intent i = new Intent();
			Bundle b = new Bundle();
			ServerRequest accts[] = t.accounts;
			// 如果没有下挂账户 提示没有下挂账户
			if (accts.length == 1) { 
				Common.showOkDialog(activity.context, "您没有下挂其他账户，请先下挂");
			} else {// 有多张卡
				b.putInt("flag_transfer", 5);// 同名账户转账
				// 收款人账户列表
				if (activity.mode == 1) {
					// 当前选择的付款账户，不需要出现在列表中
					if (ActivitySameNameTransfer.savedPayAcct.equals("请选择付款账户")) {
					} else {
						// In mode 1, with a pay account already chosen, that account is dropped
						// from the list so it cannot also be picked as the receiver. For example,
						// accounts A, B, C with B saved become A, C, and "length" becomes 2.
						Vector<ServerRequest> acctVector = new Vector<ServerRequest>();
						for (int j = 0; j < accts.length; j++) {
							acctVector.addElement(accts[j]);
						}
						// 删除当前过滤账户
						for (int j = 0; j < accts.length; j++) {
							if (accts[j].acct.equals(ActivitySameNameTransfer.savedPayAcct)) {
								// Only the first match is removed. The break right after accts is
								// replaced keeps j from indexing past the shrunk array.
								acctVector.removeElementAt(j);
								accts = new ServerRequest[acctVector.size()];
								acctVector.copyInto(accts);
								break;
							}
						}
					}
				}

				for (int j = 0; j < accts.length; j++) {
					// Each account becomes five keys suffixed by its index (acct0, acctTypNm0, …),
					// and "length" tells the picker how many indices to read.
					b.putString("acct" + j, accts[j].acct);
					b.putString("acctTypNm" + j, accts[j].acctTypeName);
					b.putString("acctStat" + j, accts[j].acctStatus);
					b.putString("openBrchNm" + j, accts[j].openBranchName);
					b.putString("acctTyp" + j, accts[j].acctType);
				}
				b.putInt("length", accts.length);
				i.putExtras(b);
				i.setClass(activity.context, ActivityInnerSearch.class);
				activity.startActivityForResult(i, 1);
			}
		} else { // 其它错误
			Common.showSessionDialog(activity.context, t.msgProCode, "提示", t.msgDesc);
		}		
	}
}
