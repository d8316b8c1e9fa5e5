/*
 * Calls ManageRemoveAccount.removeAccount on a tap, unless Common.isDoubleClick reports a rapid
 * repeat.
 */
package com.bridetor.henan.ui;

import android.view.View;

import com.bridetor.henan.util.Common;

class ManageRemoveAccountBackListener implements View.OnClickListener {
	final ManageRemoveAccount account;

	ManageRemoveAccountBackListener(ManageRemoveAccount _account) {
		account = _account;
	}

	public void onClick(View v) {
	    if(Common.isDoubleClick())
	        return ;
		account.removeAccount();
	}

}
