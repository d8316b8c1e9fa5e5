/*
 * Opens the add-contact screen from the receive screen, passing along the names already chosen, or
 * shows a toast once the receiver limit is passed.
 */
package com.bridetor.henan.ui.Gather;

import android.os.Bundle;
import android.view.View;

import com.bridetor.henan.util.Common;

import java.util.HashMap;

class AddContactClickListener implements View.OnClickListener {

	final ActivityGatherReceiveNext owner;

	AddContactClickListener(ActivityGatherReceiveNext activitygatherreceivenext) {
		super();
		owner = activitygatherreceivenext;
	}

	@Override
	public void onClick(View view) {
		if (owner.receivers.size() <= 20) {
			Bundle bundle = new Bundle();
			// Each receiver is a HashMap row, and its RightItemText value goes into the "array"
			// extra in list order, with a zero-length array when no receiver exists yet.
			String selected[] = new String[owner.receivers.size()];
			for (int i = 0; i < selected.length; i++) {
				selected[i] = (String) ((HashMap) owner.receivers.get(i))
						.get("RightItemText");
			}

			bundle.putStringArray("array", selected);
			owner.startActivityWithBundle(owner.context,
					ActivityGatherReceiveAdd.class, bundle);
		} else {
			Common.showToast(owner.context, "收款人不能超过20人", false);
		}
	}
}
