/*
 * Opens ActivityGatherDel for the tapped row with request code 10. It passes the account number
 * and name found at the same position in GatherInnerList's parallel arrays.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class GatherInnerItemClickListener implements AdapterView.OnItemClickListener {
	final GatherInnerList list;
	
	GatherInnerItemClickListener(GatherInnerList _list) { list = _list; }

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle b = new Bundle();
		// The position indexes accountNumbers and accountNames directly, so both arrays must be at
		// least as long as the adapter's row count.
		b.putString("inner_gather_num", list.accountNumbers[position]);
		b.putString("inner_gather_nm", list.accountNames[position]);
		Intent intent = new Intent(list.context, ActivityGatherDel.class);
		intent.putExtras(b);
		list.startActivityForResult(intent, 10);
	}

}
