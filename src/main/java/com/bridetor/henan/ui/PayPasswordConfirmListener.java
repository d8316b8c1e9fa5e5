package com.bridetor.henan.ui;

import android.content.DialogInterface;

import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.RawRequest;
import com.bridetor.henan.util.Common;

class PayPasswordConfirmListener implements DialogInterface.OnClickListener {

	final ActivityRelease owner;

	PayPasswordConfirmListener(ActivityRelease owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Progress is shown before the request goes out, and owner.callback receives the reply.
		Common.showLoadingDialogWithListeners(owner.context);
		
		// Each row is one name/value pair; the typed password is passed through Common.sha1Hex
		// before it goes into the request.
		String[][] headers = new String[2][2];
		headers[0][0] = "serviceType";
		headers[0][1] = "MBS0000360";
		headers[1][0] = "payPwd";
		headers[1][1] = Common.sha1Hex(owner.passwordEdit.getText()
				.toString());
		
		RawRequest request = new RawRequest(headers);
		RequestManager.getInstance().sendRequest(request, owner.callback);
	}

}
