/*
 * Turns a tap on the city or county list into a result for the calling screen. The row position
 * indexes the activity's parallel names and ids arrays, both values go into a Bundle on an Intent,
 * and the activity then closes.
 */
package com.bridetor.henan.ui.HelpFarmers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * Hands the tapped name and id back to ActivityMerchantInquery, which reads them under
 * RESULT_CANCELED.
 */
class ProvinceItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityProvinceInquery activity;

	ProvinceItemClickListener(ActivityProvinceInquery activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		// names and ids are read at the same position, so the two arrays must keep the same length
		// and order.
		bundle.putString("name", activity.names[position]);
		bundle.putString("id", activity.ids[position]);
		Intent intent = new Intent();
		intent.putExtras(bundle);
		activity.setResult(ActivityProvinceInquery.RESULT_CANCELED, intent);
		activity.finish();
	}
}
