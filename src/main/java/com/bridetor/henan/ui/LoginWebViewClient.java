/*
 * Keeps link navigation inside the login screen's notice WebView by loading every requested URL
 * itself and returning true. It makes that WebView visible once any page finishes loading.
 */
package com.bridetor.henan.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

class LoginWebViewClient extends WebViewClient {
	final ActivityLogin activity;

	LoginWebViewClient(ActivityLogin paramActivityLogin) {
		this.activity = paramActivityLogin;
	}

	@Override
	public void onPageFinished(WebView paramWebView, String paramString) {
		activity.noticeWebView.setVisibility(LinearLayout.VISIBLE);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView paramWebView,
			String paramString) {
		paramWebView.loadUrl(paramString);
		return true;
	}
}
