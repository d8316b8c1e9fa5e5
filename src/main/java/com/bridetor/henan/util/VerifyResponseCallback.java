/*
 * Response callback for the verification-code request that only dismisses the progress dialog and
 * does not read the response.
 */
package com.bridetor.henan.util;

import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.response.ResponseAccountList;

class VerifyResponseCallback implements LoginListener {
	/**
	 * Back-reference to the click listener that sent the request; onReceive does not use it.
	 */
	final VerifyCodeClickListener owner;

	VerifyResponseCallback(VerifyCodeClickListener verifycodeclicklistener) {
		owner = verifycodeclicklistener;
	}

	@Override
	public void onReceive(ResponseAccountList response) {
		Common.dismissProgress();
	}
}
