/*
 * Loads every link in the same WebView and closes the loading dialog each time a page finishes.
 */
package com.bridetor.henan.ui.movie;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bridetor.henan.util.Common;

/**
 * Keeps the page's links inside the WebView and closes the loading dialog once a page is shown.
 */
class PlaneOkWebViewClient extends WebViewClient {

	final ActivityPlaneOk okScreen;

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL here and returning true keeps the system from handing the link to
		// another app.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// This runs on every finished page, redirects included, so a dialog opened for a later
		// load is closed too.
		Common.dismissProgress();
	}

	PlaneOkWebViewClient(ActivityPlaneOk activity) {
		super();
		okScreen = activity;
	}
}
