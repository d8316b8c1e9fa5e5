/*
 * Opens GatherOuterDel for the tapped row with request code 10. It passes the account number, name
 * and provider name found at the same position in GatherOuterList's parallel arrays.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class GatherOuterItemClickListener implements AdapterView.OnItemClickListener {
	final GatherOuterList list;
	
	GatherOuterItemClickListener(GatherOuterList _list) { list = _list; }

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle b = new Bundle();
		// The position indexes three parallel arrays, so each must be at least as long as the
		// adapter's row count.
		b.putString("gather_mag_outer_num", list.accountNumbers[position]);
		b.putString("gather_mag_outer_nm", list.accountNames[position]);
		b.putString("gather_mag_outer_org", list.providerNames[position]);
		Intent intent = new Intent(list.context, GatherOuterDel.class);
		intent.putExtras(b);
		list.startActivityForResult(intent, 10);
	}

}
