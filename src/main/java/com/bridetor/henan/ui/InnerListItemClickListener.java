/*
 * Opens ActivityInnerTransfer for the tapped account with request code 1234, passing its number
 * and type name under the same keys the payee list uses.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * 列表的响应
 */
class InnerListItemClickListener implements AdapterView.OnItemClickListener {

	final ActivityInnerList innerListActivity;

	InnerListItemClickListener(ActivityInnerList innerListActivity) {
		this.innerListActivity = innerListActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// 传递参数给内部转账页面
		Bundle bundle=new Bundle();
		// position indexes accounts and typeNames directly, so both arrays must be at least as
		// long as the number of rows shown.
		bundle.putString("inner_gather_num", innerListActivity.accounts[position]);
		bundle.putString("inner_gather_nm", innerListActivity.typeNames[position]);


		Intent intent = new Intent(innerListActivity.context, ActivityInnerTransfer.class);
		intent.putExtras(bundle);
		innerListActivity.startActivityForResult(intent, 1234);
	}
}
