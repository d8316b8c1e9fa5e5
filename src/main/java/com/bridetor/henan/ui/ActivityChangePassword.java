/*
 * Changes either the login password or the trade password, chosen with two tabs. Tapping OK checks
 * the fields of the current tab only. If they pass, submitPasswordChange sends SHA-1 hex hashes of
 * the old and confirmed passwords, and ChangePasswordCallbackImpl handles the reply.
 * Common.dialogDismissed controls the button: a tap is handled only while the flag is false,
 * handling it sets the flag to true, and in the shown code only ActivityBase.onResume clears it.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.PasswordManageRequest;
import com.bridetor.henan.model.response.ReminderListener;
import com.bridetor.henan.util.Common;

public class ActivityChangePassword extends ActivityBase implements
		View.OnClickListener, TabHost.OnTabChangeListener {

	private TextView loginTabLabel, tradeTabLabel;

	EditText oldLoginPwd, newLoginPwd, confirmLoginPwd, oldTradePwd,
			newTradePwd, confirmTradePwd;

	Button okButton;

	TabHost tabHost;

	Context activityContext = this;

	/**
	 * pwdFlag values sent to the server: "1" for the login password, "2" for the trade password.
	 */
	private final static String LOGIN_TYPE = "1";

	private final static String TRADE_TYPE = "2";

	/**
	 * Tab indexes in the order onCreate adds the tabs.
	 */
	private final static int LOGIN_TAB = 0;

	private final static int TRADE_TAB = 1;

	ReminderListener passwordListener = new ChangePasswordCallbackImpl(this);

	/**
	 * The new password is taken from the confirm field, which onClick has already checked is equal
	 * to the new field. Fields on the tab that is not showing are read but not used.
	 */
	final void submitPasswordChange() {
		Common.showLoadingDialogWithListeners(this);
		String tempOldLoginPSD, tempNewLoginPSD, tempOldTradePSD, tempNewTradePSD;
		tempOldLoginPSD = oldLoginPwd.getText().toString();
		tempNewLoginPSD = confirmLoginPwd.getText().toString();
		tempOldTradePSD = oldTradePwd.getText().toString();
		tempNewTradePSD = confirmTradePwd.getText().toString();
		PasswordManageRequest request = (PasswordManageRequest) new PasswordManageRequest();
		if (tabHost.getCurrentTab() == LOGIN_TAB) {
			request.pwdFlag = LOGIN_TYPE;
			request.oldPassword = Common.sha1Hex(tempOldLoginPSD);
			request.newPassword = Common.sha1Hex(tempNewLoginPSD);
		} else {
			request.pwdFlag = TRADE_TYPE;
			request.oldPassword = Common.sha1Hex(tempOldTradePSD);
			request.newPassword = Common.sha1Hex(tempNewTradePSD);
		}
		RequestManager.getInstance().sendRequest(request, passwordListener);
	}

	@Override
	public void onClick(View v) {
		if (Common.isDoubleClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.okBtn:
			// Empty defaults mean every local has a value even when the dialogDismissed gate skips
			// the block.
			String loginTheOld = "", loginTheNew = "", loginConfirmNew = "", tradeTheOld = "", tradeTheNew = "", tradeConfirmNew = "";
			// Once a tap sets the flag, later taps do nothing until ActivityBase.onResume clears
			// it again.
			if (!Common.dialogDismissed) {
				Common.dialogDismissed = true;
				loginTheOld = oldLoginPwd.getText().toString();
				loginTheNew = newLoginPwd.getText().toString();
				loginConfirmNew = confirmLoginPwd.getText().toString();
				tradeTheOld = oldTradePwd.getText().toString();
				tradeTheNew = newTradePwd.getText().toString();
				tradeConfirmNew = confirmTradePwd.getText().toString();
				Common.logDebug("tabeHost.getCurrentTab()--"
						+ tabHost.getCurrentTab());
				// Login rules, checked in order: old password not empty and 6–12 characters; new
				// password not empty, 6–12 characters and different from the old one; no run of 6
				// identical or consecutive characters; confirm field not empty and equal to the
				// new password. Example: a new password of 5 or 13 characters is rejected.
				if (tabHost.getCurrentTab() == LOGIN_TAB) {
					if (Common.isEmpty(loginTheOld)) {
						Common.showErrorDialog(this, "提示", "请输入原登录密码");
						// Each break leaves the switch, so one failed rule skips
						// submitPasswordChange.
						break;
					} else if (loginTheOld.length() < 6
							|| loginTheOld.length() > 12) {
						Common.showErrorDialog(this, "提示", "原登录密码长度必须为6-12位");
						break;
					} else {
						if (Common.isEmpty(loginTheNew)) {
							Common.showErrorDialog(this, "提示", "请输入新登录密码");
							break;
						} else if (loginTheNew.length() < 6
								|| loginTheNew.length() > 12) {
							Common.showErrorDialog(this, "提示", "新登录密码长度必须为6-12位");
							break;
						} else if (loginTheNew.equals(loginTheOld)) {
							Common.showErrorDialog(this, "提示", "新密码不能与旧密码相同");
							break;
						} else if (Common
								.hasRepeatedChars(loginConfirmNew, 6)) {
							Common.showErrorDialog(this, "提示",
									"新密码不能含有6个连续相同的数字或字母");
							break;
						} else if (Common.hasSequentialDigits(
								loginConfirmNew, 6)) {
							Common.showErrorDialog(this, "提示",
									"新密码不能含有6个连续的数字或字母");
							break;
						}

						if (Common.isEmpty(loginConfirmNew)) {
							Common.showErrorDialog(this, "提示", "请输入确认密码");
							break;
						} else if (!loginTheNew.equals(loginConfirmNew)) {
							Common.showErrorDialog(this, "提示", "两次输入的新登录密码不一致！");
							break;
						}
					}
					submitPasswordChange();
				} else {
					// Trade rules follow the login order, except that both the old and new trade
					// passwords must be exactly 6 characters.
					if (Common.isEmpty(tradeTheOld)) {
						Common.showErrorDialog(this, "提示", "请输入原交易密码");
						break;
					} else if (tradeTheOld.length() != 6) {
						Common.showErrorDialog(this, "提示", "原交易密码长度必须为6位");
						break;
					} else {
						if (Common.isEmpty(tradeTheNew)) {
							Common.showErrorDialog(this, "提示", "请输入新交易密码");
							break;
						} else if (tradeTheNew.length() != 6) {
							Common.showErrorDialog(this, "提示", "新交易密码长度必须为6位");
							break;
						} else if (tradeTheNew.equals(tradeTheOld)) {
							Common.showErrorDialog(this, "提示", "新密码不能与旧密码相同");
							break;
						} else if (Common.hasRepeatedChars(tradeConfirmNew, 6)) {
							Common.showErrorDialog(this, "提示",
									"新密码不能含有6个连续相同的数字");
							break;
						} else if (Common.hasSequentialDigits(tradeConfirmNew,
								6)) {
							Common.showErrorDialog(this, "提示", "新密码不能含有6个连续的数字");
							break;
						}

						if (Common.isEmpty(tradeConfirmNew)) {
							Common.showErrorDialog(this, "提示", "请输入确认密码");
							break;
						} else if (!tradeTheNew.equals(tradeConfirmNew)) {
							Common.showErrorDialog(this, "提示", "两次输入的新交易密码不一致！");
							break;
						}
					}
					submitPasswordChange();
				}

			}

			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_password1);
		// Both tab indicators are inflated from tab_bg. The login label starts white to mark it as
		// the selected tab and the trade label starts black.
		RelativeLayout tabLayout = (RelativeLayout) LayoutInflater
				.from(ActivityChangePassword.this).inflate(R.layout.tab_bg,
						null);
		loginTabLabel = (TextView) tabLayout.findViewById(R.id.tab_label);
		loginTabLabel.setText("登录密码");
		loginTabLabel.setTextColor(android.graphics.Color.WHITE);
		RelativeLayout tabLayout2 = (RelativeLayout) LayoutInflater
				.from(ActivityChangePassword.this).inflate(R.layout.tab_bg,
						null);
		tradeTabLabel = (TextView) tabLayout2.findViewById(R.id.tab_label);
		tradeTabLabel.setText("交易密码");
		tradeTabLabel.setTextColor(android.graphics.Color.BLACK);
		tabHost = (TabHost) findViewById(R.id.PasswordChange_tab);
		// setup() must run before tabs are added to a TabHost found by id. The labels are created
		// before the listener is registered, so onTabChanged can use them.
		tabHost.setup();
		tabHost.setOnTabChangedListener(this);
		TabHost.TabSpec loginTabSpec = tabHost.newTabSpec("tab1").setIndicator(
				tabLayout);
		loginTabSpec.setContent(R.id.tab1);
		tabHost.addTab(loginTabSpec);
		TabHost.TabSpec tradeTabSpec = tabHost.newTabSpec("tab2").setIndicator(
				tabLayout2);
		tradeTabSpec.setContent(R.id.tab2);
		tabHost.addTab(tradeTabSpec);
		// The login tab opens first, which matches the initial label colours.
		tabHost.setCurrentTab(0);
		oldLoginPwd = (EditText) findViewById(R.id.oldDLedit);
		newLoginPwd = (EditText) findViewById(R.id.newDLedit);
		confirmLoginPwd = (EditText) findViewById(R.id.TnewDLedit);
		oldTradePwd = (EditText) findViewById(R.id.oldJYedit);
		newTradePwd = (EditText) findViewById(R.id.newJYedit);
		confirmTradePwd = (EditText) findViewById(R.id.TnewJYedit);
		okButton = (Button) findViewById(R.id.okBtn);
		okButton.setOnClickListener(this);
	}

	@Override
	public void onTabChanged(String tabId) {
		// "tab1" is the login tab. Its label turns white when selected and the other label turns
		// black.
		if (tabId.equals("tab1")) {
			loginTabLabel.setTextColor(android.graphics.Color.WHITE);
			tradeTabLabel.setTextColor(android.graphics.Color.BLACK);
		} else {
			tradeTabLabel.setTextColor(android.graphics.Color.WHITE);
			loginTabLabel.setTextColor(android.graphics.Color.BLACK);
		}
	}
}
