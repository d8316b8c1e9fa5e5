/*
 * Manual service screen whose single clickable row places a phone call through Common.callPhone;
 * result code 11 from a child screen closes it.
 */
package com.bridetor.henan.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.bridetor.henan.R;
import com.bridetor.henan.util.Common;

/**
 * 人工服务界面
 */
public class ActivitySeviceFor extends Activity implements View.OnClickListener {
	private RelativeLayout telephoneLayout;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			finish();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.service);

		telephoneLayout = (RelativeLayout) findViewById(R.id.telephone);
		// Only the telephone row is given this click listener.
		telephoneLayout.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Taps flagged by Common.isDoubleClick are dropped before any call is placed.
		if (Common.isDoubleClick()) {
			return;
		}
		Intent intent = null;

		switch (v.getId()) {
		case R.id.telephone:
			// The number is fixed in code and the activity is passed as context.
			Common.callPhone("0000-12345",
					this);
			break;
		case R.id.nameset:
			intent = new Intent(this, ActivityNickName.class);
			break;
		case R.id.message:
			intent = new Intent(this, ActivityMessage.class);
			break;
		case R.id.release:
			intent = new Intent(this, ActivityRelease.class);
			break;
		}
	}
}
