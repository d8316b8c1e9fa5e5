/*
 * Entry screen for donations. Tapping the passwordchang row sends a gather-account query, and
 * GatherQueryCallback fills the four array fields from the reply and starts
 * ActivityPublicWelGather with them. A result code of 11 from a started screen closes this one as
 * well.
 */
package com.bridetor.henan.ui.publicwel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

public class ActivityPublicWelfare extends ActivityBase implements View.OnClickListener {
	private RelativeLayout passwordChangeLayout;

	
	Context context = this;

	/**
	 * Only GatherQueryCallback fills these; they stay null until a query succeeds with a non-empty
	 * list.
	 */
	String[] accts = null;
	String[] acctTypes = null;
	String[] acctOrgs = null;
	String[] memos = null;

	LoginListener gatherCallback = new GatherQueryCallback(this);
	
	public void queryGatherAccounts() {
		Common.showLoadingDialogWithListeners(this);
		String serviceType = "MBS0000410";
		// The request body is a table of key/value pairs, here a single row that holds
		// serviceType.
		String[][] reqData = new String[1][2];
		reqData[0][0] = "serviceType";
		reqData[0][1] = serviceType;

		RawRequest req = new RawRequest(reqData);
		RequestManager.getInstance().sendRequest(req, gatherCallback);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 11 finishes this screen; any other code leaves it open.
		if (resultCode == 11) {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		// 防止快速点击
		if (Common.isDoubleClick()) {
			return;
		} 
		switch (v.getId()) {
		case R.id.passwordchang:
			queryGatherAccounts();
			break;
		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welfare);
		passwordChangeLayout = (RelativeLayout) findViewById(R.id.passwordchang);
		passwordChangeLayout.setOnClickListener(this);
	}
}
