/*
 * Hides ActivityActDetail's progress bar when any page finishes. It also keeps every followed link
 * inside the same WebView by loading it there and returning true.
 */
package com.bridetor.henan.ui.snatch;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class DetailWebViewClient extends WebViewClient{

	final ActivityActDetail activity;
	
	DetailWebViewClient(ActivityActDetail context) {
		activity = context;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		activity.progressBar.setVisibility(View.GONE);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);//使用当前WebView打开网页  
		return true;
	}
	
}
