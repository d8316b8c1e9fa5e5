/*
 * Turns the saved withdrawal point reply into a pick list. A failing code or an empty list ends in
 * a dialog; otherwise each record's merNode and merName form one entry, and choosing an entry
 * copies merNode, merName and contact into the ActivityHelpFarmers form.
 */
package com.bridetor.henan.ui.HelpFarmers;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

import java.util.Hashtable;

/**
 * The saved withdrawal points (MBS5000110, operTyp 2): the one picked fills the form.
 */
class TransferResultListener implements LoginListener {
	final ActivityHelpFarmers activity;

	TransferResultListener(ActivityHelpFarmers activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(ResponseAccountList response) {
		Common.dismissProgress();
		if (!response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			Common.showSessionDialog(activity.context, response.msgProCode, "提示", response.msgDesc);
			return;
		}
		// Declared final so the anonymous click handler can read the records by the chosen index.
		final Hashtable[] records = response.list;
		if (records == null || records.length == 0) {
			Common.showErrorDialog(activity.context, "提示", "您还没有常用取款点");
			return;
		}
		String[] names = new String[records.length];
		for (int i = 0; i < records.length; i++) {
			// Label example: merNode "1001" and merName "A" give "1001 A"; a missing key shows as
			// "null" because the values are joined by string concatenation.
			names[i] = records[i].get("merNode") + " " + records[i].get("merName");
		}
		new AlertDialog.Builder(activity.context).setTitle("常用取款点")
				.setItems(names, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// which is the index of the tapped entry, and names was built in record
						// order, so it selects the matching record.
						activity.merchantNumView.setText((String) records[which].get("merNode"));
						activity.gatherNameView.setText((String) records[which].get("merName"));
						activity.manageNameView.setText((String) records[which].get("contact"));
					}
				}).show();
	}
}
