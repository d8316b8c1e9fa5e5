/*
 * Shows a web page named by the "wang" extra under the title "积分商城". The WebView has JavaScript,
 * DOM storage, a database and an app cache in a webcache folder, and a RunOnJS bridge that lets
 * page script start ActivityPlaneFirst. A loading dialog is shown just before the URL is loaded,
 * and PlaneOkWebViewClient is installed to handle the page's navigation.
 */
package com.bridetor.henan.ui.movie;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.SessionStore;

public class ActivityPlaneOk extends ActivityBase {
	WebSettings webSettings;
	TextView titleView;
	String url;
	public String[] extraArgs;
	private WebView webView;
	private Context context = this;
	String title;
	String placeholder = "";
	int loadState;
	
	private static final String CACHE_DIR_NAME = "/webcache";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.caclc_c);
		this.titleView = (TextView) this.findViewById(R.id.mtitle);
		SessionStore.getInstance().loadMobileNum(context);
		Bundle extras = getIntent().getExtras();
		this.url = extras.getString("wang");
		this.title = "积分商城";
		this.titleView.setText(title);
		webView = (WebView) findViewById(R.id.webView1);
		webSettings = webView.getSettings();
		
		// 设置WebView使用硬件加速
		webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

		// 设置浏览器支持JavaScript
		webSettings.setJavaScriptEnabled(true);

		
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

		// 启用HTML 5中的WebStorage功能
		webSettings.setDomStorageEnabled(true);
		// 启用HTML5中的WebStorage中的数据库
		webSettings.setDatabaseEnabled(true);
		// The database and the app cache share this one directory under the app's private files
		// directory.
		String dir = (getFilesDir().getAbsolutePath() + CACHE_DIR_NAME);
		// 设置WebStorage数据库路径
		webSettings.setDatabasePath(dir);
		// 设置浏览器应用缓存
		webSettings.setAppCachePath(dir);
		// 启用H5缓存
		webSettings.setAppCacheEnabled(true);
		// Script on the loaded page reaches the RunOnJS methods through the global name "mbcpay".
		webView.addJavascriptInterface(new RunOnJS(context), "mbcpay");
		webView.setWebViewClient(new PlaneOkWebViewClient(this));
		Common.showLoadingDialog(context);
		webView.loadUrl(url);

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
