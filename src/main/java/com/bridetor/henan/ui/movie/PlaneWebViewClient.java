/*
 * Keeps link navigation inside the WebView by loading each URL itself, and dismisses the progress
 * indicator every time a page finishes loading.
 */
package com.bridetor.henan.ui.movie;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bridetor.henan.util.Common;

class PlaneWebViewClient extends WebViewClient {

	final ActivityPlane plane;

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		Common.dismissProgress();
	}

	PlaneWebViewClient(ActivityPlane activity) {
		super();
		plane = activity;
	}
}
