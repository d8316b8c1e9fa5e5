/*
 * Starts the date-criteria screen for menu 1, passing the account number from acctInfo[0] and the
 * type from acctInfo[2]. On that screen, menu 1 picks the second title, service code and
 * empty-record message.
 */
package com.bridetor.henan.ui.SubsQuery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class SubsQueryDividendClickListener implements View.OnClickListener {
	final SubsQuerySearch search;

	SubsQueryDividendClickListener(SubsQuerySearch subsQuerySearch) {
		search = subsQuerySearch;
	}

	@Override
	public void onClick(View arg0) {
		
		Bundle bundle=new Bundle();
		bundle.putString("loan_menu_acctnum",search.acctInfo[0]);
		bundle.putString("loan_menu_type",search.acctInfo[2]);
		bundle.putInt("menu", 1);
		Intent intent= new Intent(search.context, SubsQuerySearchNext.class);
		intent.putExtras(bundle);
		search.startActivityForResult(intent, 10);
	}
}
