/*
 * Handles one page of the payment level query. On success with rows, it copies header values from
 * the payload onto the activity and its text views, then appends the rows and redraws the list. It
 * also hides load-more once the count reaches the total and scrolls to the top. An empty page
 * opens a dialog that closes the screen. Any other code takes 10 off pageStart and shows a session
 * dialog.
 */
package com.bridetor.henan.ui.SocialSecurity;

import android.view.View;

import com.bridetor.henan.http.CallbackRegistry;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.Common;

/**
 * 查询回调接口
 * 
 */
class SecurityPayTransListQueryCallback implements LoginListener {

	final ActivitySecurityPayTransList activity;
	
	SecurityPayTransListQueryCallback(ActivitySecurityPayTransList activity) {
		this.activity = activity;
	}

	public void onReceive(ResponseAccountList response) {
		Common.dismissProgress();
		if (response.msgProCode.equals(CallbackRegistry.zeroCode)) {
			String total = (String) response.payload.get("turnPageTotalQnt");
			if (response.list != null && response.list.length > 0) {

				// The activity field names differ from the payload keys: idNo gets certName, seqNb
				// gets insureName, levelCode gets orgName and amount gets certNo. The item click
				// listener reads them with those meanings.
				activity.idNo = (String) response.payload.get("certName");
				activity.seqNb = (String) response.payload.get("insureName");
				activity.levelCode = (String) response.payload.get("orgName");
				activity.amount = (String) response.payload.get("certNo");

				activity.yearText.setText(activity.year + "年");
				activity.certText.setText(activity.idNo);
				activity.nameText.setText(activity.seqNb);
				activity.orgNameText.setText(activity.levelCode);

				for (int i = 0; i < response.list.length; i++)
					activity.records.add(response.list[i]);
				activity.showList();

				if (activity.records.size() == Integer.parseInt(total)) {
					activity.moreButton.setVisibility(View.GONE);
				}
				
				activity.scrollToTop();
			} else
				Common.showConfirmDialog(activity.context, response.msgDesc,
						new SecurityPayTransListErrorCallback(this));
		} else {
			// The page was not added, so the next load-more asks for it again.
			activity.pageStart -= 10;
			Common.showSessionDialog(activity.context, response.msgProCode,
					"提示", response.msgDesc);
		}
	}
}
