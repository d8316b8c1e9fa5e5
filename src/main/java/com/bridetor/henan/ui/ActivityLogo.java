/*
 * Runs the splash screen. onCreate stores the display size in static fields on Common, loads
 * configuration, and starts a VersionCheckTask whose handle is kept in RequestManager.task.
 * goToMainTabs prepares device identifiers, opens the bottom tab screen and finishes this one.
 * showNotification posts a fixed announcement notification that opens ActivityNotify.
 */
package com.bridetor.henan.ui;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.bridetor.henan.R;
import com.bridetor.henan.http.RequestManager;
import com.bridetor.henan.model.DeviceInfo;
import com.bridetor.henan.model.response.ReceiptListener;
import com.bridetor.henan.util.Common;

public class ActivityLogo extends ActivityBase {

	public static ActivityLogo instance;
	public static Activity currentActivity;
	public Context context = this;

	/**
	 * Delay in milliseconds.
	 */
	public static final long splashDelay = 1000L;
	ReceiptListener notifyCallback = new VersionCheckCallback(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logo);
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Screen size is stored statically here, before later screens read it; ActivityMainMenu
		// checks screenHeight when laying out its grid.
		Common.screenWidth = dm.widthPixels;
		Common.screenHeight = dm.heightPixels;
		Common.logDebug("Common.WIDTH_SCREEN =>>>>" + Common.screenWidth);
		Common.logDebug("Common.HEIGHT_SCREEN =>>>>" + Common.screenHeight);

		loadConfig();
		// The task is started with a single empty-string argument, and its handle is stored
		// statically so it can be reached outside this activity.
		RequestManager.task = new VersionCheckTask(this).execute(new String[]{""});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Uses the Notification constructor with setLatestEventInfo. Because the notification id is
	 * fixed at 1, each call replaces the earlier notification instead of adding a new one.
	 */
	public void showNotification() {
		NotificationManager mNotification = (NotificationManager) this.getSystemService(android.content.Context.NOTIFICATION_SERVICE);

		int icon = R.drawable.icon;
		CharSequence tickerText = "公告";
		long when = System.currentTimeMillis();

		Notification notification = new Notification(icon, tickerText, when);
		CharSequence contentTitle = "标题";
		CharSequence contentText = "有新的公告";
		Intent notificationIntent = new Intent(context, ActivityNotify.class);
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);

		notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);

		final int HELLO_ID = 1;
		notification.defaults = Notification.DEFAULT_VIBRATE;

		mNotification.notify(HELLO_ID, notification);
	}

	public void goToMainTabs() {
		// Device identifiers are set up before the tab screen starts, so they are ready when that
		// screen loads.
		DeviceInfo.initDeviceIds(this);
		startActivity(new Intent(this, UIBottomTabView.class));
		flag = true;
		finish();
	}

}
