/*
 * Settings menu: each of four rows opens its own screen for result with request code 1234, and
 * result code 11 coming back from any of them closes this screen as well. When
 * MyApplication.mobile is empty, the unbind row and its divider are hidden and the message row
 * takes the bg_select_d background.
 */
package com.bridetor.henan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.bridetor.henan.R;
import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.MyApplication;

/**
 * 设置界面
 */
public class ActivitySetting extends ActivityBase implements View.OnClickListener {
	private RelativeLayout passwordChangeLayout;
	private RelativeLayout nameLayout;
	private RelativeLayout messageLayout;
	private RelativeLayout releaseLayout;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other result codes leave the menu open.
		if (resultCode == 11) {
			finish();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		passwordChangeLayout = (RelativeLayout) findViewById(R.id.passwordchang);
		passwordChangeLayout.setOnClickListener(this);

		nameLayout = (RelativeLayout) findViewById(R.id.nameset);
		nameLayout.setOnClickListener(this);
		messageLayout = (RelativeLayout) findViewById(R.id.message);
		messageLayout.setOnClickListener(this);
		releaseLayout = (RelativeLayout) findViewById(R.id.release);
		releaseLayout.setOnClickListener(this);
		// 未绑定手机时隐藏解绑入口
		if(Common.isEmpty(MyApplication.mobile)){
			releaseLayout.setVisibility(View.GONE);
			findViewById(R.id.releaseView).setVisibility(View.GONE);
			messageLayout.setBackgroundResource(R.drawable.bg_select_d);
		}
	}

	@Override
	public void onClick(View v) {
		// Taps flagged by Common.isDoubleClick are dropped before any screen starts.
		if (Common.isDoubleClick()) {
			return;
		}
		Intent intent = null;

		switch (v.getId()) {
		case R.id.passwordchang:
			intent = new Intent(this, ActivityChangePassword.class);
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

		// The listener is attached only to the four rows, and each of their ids sets an intent
		// above.
		startActivityForResult(intent, 1234);
	}
}
