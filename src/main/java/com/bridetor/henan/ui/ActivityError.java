/*
 * Shows an error page inside a WebView, with JavaScript enabled and page events routed through
 * ErrorWebViewClient. A loading dialog is opened as soon as the load starts, and the
 * R.id.loginokBtn button closes the screen through ErrorCloseClick.
 */
package com.bridetor.henan.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;

import com.bridetor.henan.R;
import com.bridetor.henan.model.AppConfig;
import com.bridetor.henan.util.Common;

/**
 * 错误界面,通过webview加载
 * 
 */
public class ActivityError extends ActivityBase {
	private WebView webView;
	public Context context = this;
    
    public static ActivityError instance = null;

    public final static long DELAY_MS = 1000;
    public static Activity activity = null;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.error);
        
        webView = (WebView)this.findViewById(R.id.webView1);
		// The text appended starts with "&", so AppConfig.noticeUrl must already carry a query
		// string for the error parameter to parse as part of it.
		webView.loadUrl(AppConfig.noticeUrl + "&error=" + AppConfig.serverPort);
		
		//启用JavaScript
		webView.getSettings().setJavaScriptEnabled(true);
		
		// WebViewClient帮助WebView去处理一些页面控制和请求通知
		webView.setWebViewClient(new ErrorWebViewClient(ActivityError.this));
		
		//设置loading界面
		Common.showLoadingDialogWithListeners(context);
		
		Button button = (Button) findViewById(R.id.loginokBtn);
        button.setOnClickListener(new ErrorCloseClick(this));
        
    }
	
}
