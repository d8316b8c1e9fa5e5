/*
 * Opens the per-account search screen when an account row is tapped. The row's map is flattened by
 * the mapper into the five account fields in key order and passed under "acctSelect". The screen
 * is started for a result with request code 10.
 */
package com.bridetor.henan.ui.SubsQuery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class SubsQueryAccountItemClickListener implements AdapterView.OnItemClickListener {
	final SubsQueryAccountList accountList;

	SubsQueryAccountItemClickListener(SubsQueryAccountList subsQueryAccountList) {
		accountList = subsQueryAccountList;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long arg3) {

		HashMap map = (HashMap) accountList.accounts.get(position);

		Bundle bundle = new Bundle();
		bundle.putStringArray("acctSelect",
				SubsQueryFieldMapper.getInstance().toAccountArray(map));

		Intent intent = new Intent(accountList.context,
				SubsQuerySearch.class);

		intent.putExtras(bundle);

		accountList.startActivityForResult(intent, 10);

	}

}
