/*
 * When the user confirms the looked-up withdrawal point, this copies the first record's merNode,
 * merName and contact into the result under mEditGatherNum, mEditGatherName and
 * mEditGathermanager. It then sets result code 5 on the query activity and finishes it.
 */
package com.bridetor.henan.ui.HelpFarmers;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.henan.response.ResponseAccountList;
import com.bridetor.henan.util.ConfirmCallback;

class MerchantSelectListener implements ConfirmCallback {
	private final ResponseAccountList response;
	final MerchantQueryResponseListener parentListener;

	MerchantSelectListener(MerchantQueryResponseListener parentListener, ResponseAccountList response) {
		this.parentListener = parentListener;
		this.response = response;
	}

	@Override
	public void onConfirm(String hint) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("mEditGatherNum", (String) response.list[0].get("merNode"));
		bundle.putString("mEditGatherName", (String) response.list[0].get("merName"));
		bundle.putString("mEditGathermanager", (String) response.list[0].get("contact"));
		intent.putExtras(bundle);
		parentListener.activity.setResult(5, intent);

		parentListener.activity.finish();
	}
}
