/*
 * Validates the name and phone fields of the add screen. When both are non-empty, it hands them
 * back to the calling screen as the activity result and closes this one.
 */
package com.bridetor.henan.ui.Gather;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bridetor.henan.util.Common;

class ReceiveAddSaveListener implements View.OnClickListener {

	final ActivityGatherReceiveAdd activity;

	ReceiveAddSaveListener(final ActivityGatherReceiveAdd activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		final String nameStr = activity.nameEdit.getText().toString();
		final String phoneNumStr = activity.phoneEdit.getText().toString();
		// Name is checked before phone, so only the first missing field is reported: 请输入姓名 (enter
		// name) or 请输入手机号 (enter phone number).
		if (Common.isEmpty(nameStr)) {
			Common.showMessage(activity.context, "请输入姓名");
		} else if (Common.isEmpty(phoneNumStr)) {
			Common.showMessage(activity.context, "请输入手机号");
		} else {
			final Intent intent = new Intent();
			final Bundle bundle = new Bundle();
			bundle.putString("name", nameStr);
			bundle.putString("phone", phoneNumStr);
			intent.putExtras(bundle);
			// ADD_REQUEST_CODE is passed as the result code. The values travel under the keys name
			// and phone.
			activity.setResult(ActivityGatherReceiveAdd.ADD_REQUEST_CODE, intent);
			activity.finish();
		}

	}
}
