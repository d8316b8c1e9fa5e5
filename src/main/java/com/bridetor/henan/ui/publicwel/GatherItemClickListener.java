/*
 * Opens ActivityPublicWelFareDetail for the tapped payee row, passing a four-item "detail" array.
 */
package com.bridetor.henan.ui.publicwel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class GatherItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityPublicWelGather gatherActivity;

	GatherItemClickListener(ActivityPublicWelGather gatherActivity) {
		this.gatherActivity = gatherActivity;

	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {

		Intent intent = new Intent();
		Bundle extras = new Bundle();
		// The order account, name, bank, memo matches the labels in ActivityPublicWelFareDetail;
		// all four parallel arrays must have an entry at this position.
		String[] detail = new String[] { gatherActivity.accts[position], gatherActivity.acctTypes[position],
				gatherActivity.acctOrgs[position], gatherActivity.memos[position] };
		extras.putStringArray("detail", detail);
		intent.putExtras(extras);
		intent.setClass(gatherActivity.context, ActivityPublicWelFareDetail.class);
		gatherActivity.startActivityForResult(intent, 10);

	}
}
