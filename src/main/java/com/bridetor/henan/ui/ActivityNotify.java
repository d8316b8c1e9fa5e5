/*
 * Shows a fixed maintenance notice in a single text view, and the back key finishes the activity.
 */
package com.bridetor.henan.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.bridetor.henan.R;

/**
 * 通知信息展示界面
 */
public class ActivityNotify extends ActivityBase {
	TextView infoText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notify);

		infoText = (TextView) findViewById(R.id.textinfo);

		String text = "手机银行将于2012年3月20日暂停维护，给您带来不便，敬请谅解\n示例银行 2012年3月18日";
		infoText.setText(text);

	};

	/** 用户按下后退键时处理逻辑 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// finish is called first, and the key event is still handed to the superclass afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
