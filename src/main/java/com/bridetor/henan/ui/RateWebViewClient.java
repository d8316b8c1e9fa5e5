/*
 * onPageFinished runs for each finished load, whatever its url, and each call ends whatever
 * progress dialog Common is showing.
 */
package com.bridetor.henan.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bridetor.henan.util.Common;

/**
 * Closes the loading dialog once the rate page has loaded.
 */
class RateWebViewClient extends WebViewClient {
	final ActivityRate activity;

	RateWebViewClient(ActivityRate activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		Common.dismissProgress();
	}
}
