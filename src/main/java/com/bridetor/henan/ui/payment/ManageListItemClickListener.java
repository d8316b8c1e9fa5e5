/*
 * Handles taps on number list rows by reading the tapped row's Hashtable from activity.numberList
 * at that position. In delete mode it opens the delete screen with the row's fields. Otherwise it
 * hands the row's number, cut type and region back to the caller as the activity result and closes
 * the list.
 */
package com.bridetor.henan.ui.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.Hashtable;

class ManageListItemClickListener implements AdapterView.OnItemClickListener {
	
	final ActivityPayNumberManageList activity;
	
	ManageListItemClickListener(ActivityPayNumberManageList activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// canDelete picks the branch, and in delete mode the label for menuType is sent too, so
		// menuType must index within activity.labels.
		if (activity.canDelete) {
			Bundle bundle = new Bundle();
			bundle.putString("payNb",
					(String) ((Hashtable) activity.numberList.get(position)).get("payNb"));
			bundle.putString("name", (String) ((Hashtable) activity.numberList.get(position)).get("name"));
			bundle.putString("localNm", (String) ((Hashtable) activity.numberList.get(position)).get("localNm"));
			bundle.putString("cutType", (String) ((Hashtable) activity.numberList.get(position)).get("cutType"));
			bundle.putString("leftup", activity.labels[activity.menuType]);
			activity.startActivityWithBundle(activity.context,
					ActivityPayNumberDelete.class, bundle);
		} else {
			Bundle bundle = new Bundle();
			Intent intent = new Intent();
			bundle.putString("payNb",
					(String) ((Hashtable) activity.numberList.get(position)).get("payNb"));
			bundle.putString("cutType", (String) ((Hashtable) activity.numberList.get(position)).get("cutType"));
			bundle.putString("localNm", (String) ((Hashtable) activity.numberList.get(position)).get("localNm"));
			intent.putExtras(bundle);
			// The result code passed is ActivityPayElectric.requestUserNb, so the opening screen
			// must match that value to read the extras.
			activity.setResult(ActivityPayElectric.requestUserNb, intent);
			activity.finish();
		}

	}

}
