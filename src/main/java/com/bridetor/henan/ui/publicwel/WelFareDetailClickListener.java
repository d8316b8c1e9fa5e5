/*
 * Button handler on the payee detail screen. It sends the first two detail entries, account and
 * name, as "acct" and "name" to ActivityWelTransfer, whose bindViews shows them as the payee.
 */
package com.bridetor.henan.ui.publicwel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class WelFareDetailClickListener implements View.OnClickListener {
	final ActivityPublicWelFareDetail detailActivity;

	WelFareDetailClickListener(ActivityPublicWelFareDetail detailActivity) {
		this.detailActivity = detailActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		Bundle extras = new Bundle();
		extras.putString("acct", detailActivity.detail[0]);
		extras.putString("name", detailActivity.detail[1]);
		intent.putExtras(extras);
		intent.setClass(detailActivity.context, ActivityWelTransfer.class);
		detailActivity.startActivityForResult(intent, 10);

	}
}
