/*
 * Base class for the app's screens. onCreate loads the shared config from the assets file
 * config.xml, but only if the application object does not hold one yet. onResume hides the
 * keyboard, records the screen in ActivityLogo.currentActivity, clears Common.dialogDismissed and
 * may send the user back to login. The send* helpers all follow the same path: store context and
 * requestId, show a loading dialog, build an AccountListRequest and pass it to RequestManager with
 * one of two listeners that are built with this activity.
 */
package com.bridetor.henan.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.bridetor.henan.R;
import com.bridetor.henan.config.ConfigParser;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.message.request.AccountListRequest;
import com.bridetor.henan.model.AppConfig;
import com.bridetor.henan.model.response.RechargeListener;
import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityBase extends Activity {

	public int requestId;

	public MyApplication application;

	Context context;

	/**
	 * sendRequest, sendRequestWithType, sendRequestWithCode, sendRequestWithTitle and
	 * sendRequestWithTitleAndCode reply through responseListener. sendBooleanRequest and
	 * sendRequestWithPayload use secondResponseListener.
	 */
	RechargeListener responseListener = new AccountListCallbackImpl(this);

	RechargeListener secondResponseListener = new AccountListNoFilterCallback(
			this);

	/**
	 * Every send* call overwrites context and requestId, so these fields always hold the values of
	 * the most recent request.
	 */
	public final void sendRequest(Context context, int requestId) {
		this.context = context;
		this.requestId = requestId;
		Common.showLoadingDialogWithListeners(context);
		AccountListRequest accountListRequest = (AccountListRequest) new AccountListRequest();
		accountListRequest.filter = "true";
		RequestManager.getInstance().sendRequest(accountListRequest,
				responseListener);
	}

	public final void sendRequestWithType(Context context, int requestId,
			int type) {
		this.context = context;
		this.requestId = requestId;
		Common.showLoadingDialogWithListeners(context);
		AccountListRequest accountListRequest;
		// Only type 1 uses the int constructor; any other value falls back to the no-argument one.
		// Either way filter is set to "true".
		if (type == 1) {
			accountListRequest = (AccountListRequest) new AccountListRequest(
					type);
		} else {
			accountListRequest = (AccountListRequest) new AccountListRequest();
		}
		accountListRequest.filter = "true";
		RequestManager.getInstance().sendRequest(accountListRequest,
				responseListener);
	}

	public final void sendRequestWithCode(Context context, int requestId,
			String type) {
		this.context = context;
		this.requestId = requestId;
		Common.showLoadingDialogWithListeners(context);
		// Unlike the other helpers, this one builds the request with constructor argument 0, sets
		// filter to "false" and puts the code string into accountFlag.
		AccountListRequest accountListRequest = (AccountListRequest) new AccountListRequest(
				0);
		accountListRequest.filter = "false";
		accountListRequest.accountFlag = type;
		RequestManager.getInstance().sendRequest(accountListRequest,
				responseListener);
	}

	public void sendRequestWithTitle(Context context, int requestId,
			String asset_typeCode, String account) {
		this.context = context;
		this.requestId = requestId;
		Common.showLoadingDialogWithListeners(context);
		// filter is not assigned here, so it keeps whatever value the request object starts with.
		AccountListRequest accountListRequest = (AccountListRequest) new AccountListRequest(
				1);
		accountListRequest.accountFlag = asset_typeCode;
		accountListRequest.cardFlag = account;
		RequestManager.getInstance().sendRequest(accountListRequest,
				responseListener);
	}

	public void sendRequestWithTitleAndCode(Context context, int requestId,
			String serviceType, String account, String asset_typeCode) {
		this.context = context;
		this.requestId = requestId;
		Common.showLoadingDialogWithListeners(context);
		AccountListRequest accountListRequest = (AccountListRequest) new AccountListRequest();
		accountListRequest.accountFlag = asset_typeCode;
		accountListRequest.cardFlag = account;
		accountListRequest.serviceType = serviceType;
		RequestManager.getInstance().sendRequest(accountListRequest,
				responseListener);
	}

	public final void sendBooleanRequest(Context context, int requestId,
			boolean filter) {
		this.context = context;
		this.requestId = requestId;
		Common.showLoadingDialogWithListeners(context);
		AccountListRequest accountListRequest = (AccountListRequest) new AccountListRequest();
		// String concatenation turns the boolean into "true" or "false".
		accountListRequest.filter = filter + "";
		RequestManager.getInstance().sendRequest(accountListRequest,
				secondResponseListener);
	}

	public final void sendRequestWithPayload(Context context, int requestId,
			String serviceType) {
		this.context = context;
		this.requestId = requestId;
		Common.showLoadingDialogWithListeners(context);
		AccountListRequest accountListRequest = (AccountListRequest) new AccountListRequest();
		accountListRequest.serviceType = serviceType;
		accountListRequest.filter = "true";
		RequestManager.getInstance().sendRequest(accountListRequest,
				secondResponseListener);
	}

	/**
	 * The request code is always 10, so the result arrives in the calling activity's
	 * onActivityResult with 10. A null bundle just sends no extras.
	 */
	public void startActivityWithBundle(Context context, Class cls,
			Bundle bundle) {
		Intent intent = new Intent();
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		intent.setClass(context, cls);
		startActivityForResult(intent, 10);
	}

	ListView accountListView;

	ArrayList dataList;

	SimpleAdapter simpleAdapter;

	public static boolean flag = false;

	public static String defaultText = "";

	/**
	 * right must have at least as many entries as left, or the loop throws
	 * ArrayIndexOutOfBoundsException. Example: left {"Balance"} and right {"100.00"} produce one
	 * row showing "Balance:" and "100.00". The layout must contain acctMagList.
	 */
	public void showTwoColumnList(String[] left, String[] right) {
		accountListView = (ListView) findViewById(R.id.acctMagList);
		dataList = new ArrayList();
		for (int i = 0; i < left.length; i++) {
			HashMap item = new HashMap();
			item.put("LeftItemText", left[i] + ":");
			item.put("RightItemText", right[i]);
			dataList.add(item);
		}
		simpleAdapter = new SimpleAdapter(this, dataList,
				R.layout.default_info_list_item, new String[] { "LeftItemText",
						"RightItemText" }, new int[] { R.id.LeftItemText,
						R.id.RightItemText });
		accountListView.setAdapter(simpleAdapter);
		accountListView.invalidate();
		Common.fixListViewHeight(accountListView);
	}

	public Bundle buildBundle(String[] bank_list_left, String[] bank_list_right) {
		Bundle bundle = new Bundle();
		bundle.putStringArray("left", bank_list_left);
		bundle.putStringArray("right", bank_list_right);
		return bundle;
	}

	/**
	 * The parsed config is stored both on the application object and in AppConfig.userInfo, so
	 * both places refer to the same object.
	 */
	public void loadConfig() {
		String configContent = Common.readAssetText(this, "config.xml");
		application = (MyApplication) getApplicationContext();
		application.configInfo = ConfigParser.parseConfig(configContent);
		AppConfig.userInfo = application.configInfo;
		Common.logDebug("setConfig");
	}

	/**
	 * If no view has focus, getCurrentFocus returns null and the call throws. The empty catch
	 * ignores this, so hiding the keyboard is best-effort.
	 */
	public void hideKeyboard() {
		try {
			InputMethodManager inputMethodManager = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
					.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
		}
	}

	/**
	 * Every lookup resets the configuration to defaults, so settings such as font scale are forced
	 * back to default values on every call.
	 */
	public Resources getResources() {
		Resources res = super.getResources();
		Configuration config = new Configuration();
		config.setToDefaults();
		res.updateConfiguration(config, res.getDisplayMetrics());
		return res;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		application = (MyApplication) getApplicationContext();
		Common.logDebug("myApplication.configInfo"
				+ application.configInfo);
		// Only the first screen created loads the config. Later screens reuse what is already on
		// the application object.
		if (application.configInfo == null) {
			loadConfig();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Common.logDebug("onDestroy");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Common.logDebug("onPause");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Common.logDebug("onRestart");
	}

	@Override
	protected void onResume() {
		super.onResume();
		hideKeyboard();
		final Window window = getWindow();
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
				| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		// currentActivity must be set before the logout checks below, because they test its type.
		ActivityLogo.currentActivity = this;
		Common.logDebug("ActivityLogo.currentActivity "
				+ ActivityLogo.currentActivity);
		// Clearing this flag lets screens that gate on it, such as ActivityChangePassword's OK
		// button, handle a tap again after resuming.
		Common.dialogDismissed = false;
		Common.logDebug("onResume");
		Common.logDebug("MyApplication.SESSIONIDonResume"
				+ MyApplication.sessionId);

		// On the login or main menu screen with neither flag set, no logout is needed.
		boolean shouldLogout = false;
		// Example: on ActivityMainMenu with a null sessionId and loginFlag true, shouldLogout
		// stays true and the user is sent to login. On ActivityLogo no logout ever happens.
		if (MyApplication.sessionId == null
				&& !(ActivityLogo.currentActivity instanceof ActivityLogo)) {
			shouldLogout = true;
		}
		if (ActivityLogo.currentActivity instanceof ActivityLogin
				|| ActivityLogo.currentActivity instanceof ActivityMainMenu) {
			if (!MyApplication.loginFlag && !MyApplication.tokenFlag) {
				shouldLogout = false;
			}
		}

		if (shouldLogout) {
			Common.logoutToLogin();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		Common.logDebug("onStart");
	}

	@Override
	protected void onStop() {
		super.onStop();
		Common.logDebug("onStop");
	}

}
