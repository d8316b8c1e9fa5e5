/*
 * Unbinds the phone from the account after a transaction password check. A click on the save
 * button validates the entered text and, if it passes, opens a confirmation dialog whose confirm
 * button is handled by PayPasswordConfirmListener. The server reply goes to the callback listener
 * built with this activity.
 */
package com.bridetor.henan.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.bridetor.henan.R;
import com.bridetor.henan.model.response.LoginListener;
import com.bridetor.henan.util.Common;

/**
 * 解除手机绑定界面
 */
public class ActivityRelease extends ActivityBase implements View.OnClickListener {
	EditText passwordEdit;
	Button saveButton;
	Context context = this;
	public static AlertDialog.Builder dialogBuilder;
	@SuppressWarnings("unused")
	private static final String unbindMessage = "手机解绑成功，现在您可以在任意手机登陆，请退出重新登录。";
	@SuppressWarnings("unused")
	private static final String passwordHint = "请输入交易密码";

	public void initViews() {
		passwordEdit = (EditText) findViewById(R.id.release_password);
		saveButton = (Button) findViewById(R.id.mesgSave);

	}

	/**
	 * 二次确认解绑手机 Confirm whether to unbind the cell phone
	 */
	final void showUnbindConfirm() {
		// Both buttons get listeners built with this activity, and the dialog is shown at once.
		new AlertDialog.Builder(this)
				.setTitle("确认解除本手机绑定？")
				.setNegativeButton("取消",
						new ReleaseCancelListener(this))
				.setPositiveButton("确定",
						new PayPasswordConfirmListener(this)).show();
	}

	LoginListener callback = new ReleaseListener(this);

	@Override
	public void onClick(View v) {
		// Taps flagged by Common.isDoubleClick are ignored.
		if (Common.isDoubleClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.mesgSave:

			// 检查密码是否符合要求
			if (!"请输入交易密码".equals(passwordEdit.getText().toString())
					&& !"".equals(passwordEdit.getText().toString())) {
				if (passwordEdit.length() == 6) {
					// Confirm once again
					showUnbindConfirm();
				} else {
					Common.showErrorDialog(context, "提示",
							"交易密码长度为6位");
				}
			} else {
				Common.showErrorDialog(context, "提示",
						"交易密码不能为空");
			}

			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.release_setting);
		initViews();
		saveButton.setOnClickListener(this);

	}

}
