/*
 * Displays an interest-rate page in a WebView. onCreate picks one of two page addresses from
 * AppConfig.environment, then loads it with a RateWebViewClient attached.
 */
package com.bridetor.henan.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.bridetor.henan.R;
import com.bridetor.henan.model.AppConfig;
import com.bridetor.henan.util.Common;

/**
 * 利率显示说明界面
 */
public class ActivityRate extends Activity {
	private static String rateUrl;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rate);
		// Any environment value other than 2 selects the first address; rateUrl is static, so the
		// latest choice is shared by all instances.
		if (AppConfig.environment != 2) {
			rateUrl = "http://203.0.113.10:90/interestRate/4900/hnlv.htm";
		} else {
			rateUrl = "http://203.0.113.11/interestRate/4900/hnlv.htm";
		}
		initWebView();
	}

	private void initWebView() {
		webView = (WebView) findViewById(R.id.web);
		// The loading dialog appears before the load starts; the client is built with this
		// activity.
		Common.showLoadingDialog(this);
		webView.loadUrl(rateUrl);
		webView.setWebViewClient(new RateWebViewClient(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 11 from a child screen closes this one too.
		if (resultCode == 11) {
			finish();
		}
	}
}
