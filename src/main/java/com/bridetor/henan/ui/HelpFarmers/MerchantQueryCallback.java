/*
 * Shows the matching withdrawal points as a pick list. A chosen point goes to ActivityMerchantDel
 * with the same keys MenuFarmersListener uses, plus isadd 100, under request code 2. A failure
 * code, or a null or empty list, shows a dialog instead.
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
 * The withdrawal points found (MBS5000110, operTyp 1): picking one opens it, to be saved as a
 * common point (isadd 100).
 */
class MerchantQueryCallback implements LoginListener {
	final ActivityMerchantInquery activity;

	MerchantQueryCallback(ActivityMerchantInquery activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseAccountList r) {
		Common.dismissProgress();
		if (!r.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Common.showSessionDialog(activity.context, r.msgProCode, "提示", r.msgDesc);
			return;
		}
		final Hashtable[] records = r.list;
		// Unlike MenuFarmersListener, an empty result here offers nothing to add, so a dialog says
		// none were found.
		if (records == null || records.length == 0) {
			Common.showSessionDialog(activity.context, r.msgProCode, "提示", "没有查询到取款点");
			return;
		}
		String[] names = new String[records.length];
		for (int i = 0; i < records.length; i++) {
			// Labels are built as "merNode merName", in the same order as records.
			names[i] = records[i].get("merNode") + " " + records[i].get("merName");
		}
		new AlertDialog.Builder(activity.context).setTitle("查询到的取款点")
				.setItems(names, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Bundle bundle = new Bundle();
						bundle.putString("merNode", (String) records[which].get("merNode"));
						bundle.putString("acctTypNms", (String) records[which].get("merName"));
						bundle.putString("acctmanagers", (String) records[which].get("contact"));
						bundle.putString("mag_gather_inner_address", (String) records[which].get("address"));
						// isadd is the only extra that differs from MenuFarmersListener's bundle,
						// so ActivityMerchantDel can tell the two callers apart by it.
						bundle.putInt("isadd", 100);
						Intent intent = new Intent(activity.context, ActivityMerchantDel.class);
						intent.putExtras(bundle);
						activity.startActivityForResult(intent, 2);
					}
				}).show();
	}
}
