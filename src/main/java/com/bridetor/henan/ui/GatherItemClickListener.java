/*
 * Returns the tapped payee to the calling screen instead of opening a new page: the account and
 * name at that position go back with result code 13, and the list closes.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * 列表的响应
 */
class GatherItemClickListener implements AdapterView.OnItemClickListener {

	final ActivityInnerGather innerGatherActivity;

	GatherItemClickListener(ActivityInnerGather innerGatherActivity) {
		this.innerGatherActivity = innerGatherActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 传递参数给内部转账页面

		Bundle bundle=new Bundle();
		// accounts and names are indexed by the same position, so both must cover every row the
		// adapter shows.
		bundle.putString("inner_gather_num", innerGatherActivity.accounts[position]);
		bundle.putString("inner_gather_nm", innerGatherActivity.names[position]);


		Intent intent = new Intent(innerGatherActivity.context, ActivityInnerTransfer.class);
		intent.putExtras(bundle);
		// The intent serves only as result data for the caller's onActivityResult; finish() closes
		// this list right after.
		innerGatherActivity.setResult(13, intent);
		innerGatherActivity.finish();

	}

}
