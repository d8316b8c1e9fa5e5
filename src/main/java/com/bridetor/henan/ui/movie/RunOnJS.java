/*
 * Bridge exposed to page JavaScript. Each method turns the page's string into a ConfigInfo, one
 * with parseKeyValues and one with parseXml. Each then starts ActivityPlaneFirst with it under
 * "plane", using request code 10.
 */
package com.bridetor.henan.ui.movie;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

public class RunOnJS {

	Context context;

	/**
	 * The context must be an Activity, because both bridge methods cast it to start the next
	 * screen for a result.
	 */
	public RunOnJS(Context context) {
		this.context = context;
	}

	@JavascriptInterface
	public void b2c(String html) {
		System.out.println(html);
		ConfigInfo info = ConfigInfoParser.parseKeyValues(html);
		Bundle bundle = new Bundle();
		Intent intent = new Intent(context, ActivityPlaneFirst.class);
		bundle.putSerializable("plane", info);
		intent.putExtras(bundle);
		((Activity) context).startActivityForResult(intent, 10);// do
																// transaction
	}

	@JavascriptInterface
	public void runOnAndroidJavaScript(String str) { // used by JS

		ConfigInfo info = ConfigInfoParser.parseXml(str);
		Bundle bundle = new Bundle();
		Intent intent = new Intent(context, ActivityPlaneFirst.class);
		bundle.putSerializable("plane", info);
		intent.putExtras(bundle);
		((Activity) context).startActivityForResult(intent, 10);// do
																// transaction
	}

}
