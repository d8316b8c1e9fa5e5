/*
 * Shows the saved withdrawal points returned in the reply as a pick list. Picking a point passes
 * its fields to ActivityMerchantDel under request code 3. 新增 starts ActivityNewMerchant under
 * request code 4. The activity's onActivityResult tells the two apart by these codes.
 */
package com.bridetor.henan.ui.HelpFarmers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

import java.util.Hashtable;

/**
 * The saved withdrawal points (MBS5000110, operTyp 2): picking one opens it for deletion, 新增 opens
 * the form that adds one.
 */
class MenuFarmersListener implements LoginListener {
	final ActivityHelpFarmersMenu activity;

	MenuFarmersListener(ActivityHelpFarmersMenu activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseAccountList response) {
		Common.dismissProgress();
		if (!response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
			return;
		}
		// A null list is treated as empty, so the dialog still opens with only 新增 and 返回. This
		// lets a user who has no saved points add the first one.
		final Hashtable[] records = response.list == null ? new Hashtable[0] : response.list;
		String[] names = new String[records.length];
		for (int i = 0; i < records.length; i++) {
			// Each label is the point's merNode, a space, then its merName. For example, merNode
			// 1001 and merName 张庄 give "1001 张庄".
			names[i] = records[i].get("merNode") + " " + records[i].get("merName");
		}
		new AlertDialog.Builder(activity.context).setTitle("常用取款点")
				.setItems(names, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Bundle bundle = new Bundle();
						// The fields go out under the keys that ActivityMerchantDel reads: merName
						// becomes acctTypNms, contact becomes acctmanagers and address becomes
						// mag_gather_inner_address.
						bundle.putString("merNode", (String) records[which].get("merNode"));
						bundle.putString("acctTypNms", (String) records[which].get("merName"));
						bundle.putString("acctmanagers", (String) records[which].get("contact"));
						bundle.putString("mag_gather_inner_address", (String) records[which].get("address"));
						Intent intent = new Intent(activity.context, ActivityMerchantDel.class);
						intent.putExtras(bundle);
						activity.startActivityForResult(intent, 3);
					}
				})
				.setPositiveButton("新增", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.startActivityForResult(new Intent(activity.context, ActivityNewMerchant.class), 4);
					}
				})
				.setNegativeButton("返回", null).show();
	}
}
