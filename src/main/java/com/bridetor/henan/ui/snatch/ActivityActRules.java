/*
 * Shows one of two fixed activity-rule web pages in a WebView, chosen by the integer extra
 * "actRulesType" from the caller. onCreate reads that type, looks up the views, then initWebView
 * shows the progress bar, enables JavaScript and wide viewport, loads the page and attaches a
 * RulesWebViewClient. Pressing back returns result code 3.
 */
package com.bridetor.henan.ui.snatch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.util.Common;

/** 活动规则详情页面 **/
public class ActivityActRules extends ActivityBase {
	
	/** 第一个活动规则路径 **/
	private static final String RULES_URL_FIRST = "http://203.0.113.10:90/duobao/201512150001.HTML";
	
	/** 第二个规则详情路径 **/
	private static final String RULES_URL_SECOND = "http://203.0.113.10:90/duobao/201512150003.HTML";
	
	/** 活动规则类型 **/
	private int rulesType;
	
	private WebView webView;
	private WebSettings webSettings;
	ProgressBar progressBar;
	
	/**
	 * Code 3 goes both into setResult and into the "resultCode" extra, so the caller can read it
	 * either way.
	 */
	@Override
	public void onBackPressed() {
		Common.logDebug("onBackPressed  执行了。。。。");
		Intent intent = new Intent();
		intent.putExtra("resultCode", 3);
		setResult(3,intent);
		super.onBackPressed();
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.snatch_actrules);
		
		//读取活动规则类型
		readRulesType();
		
		webView = (WebView)findViewById(R.id.snatch_web_rules);
		progressBar = (ProgressBar)findViewById(R.id.progressBar_r); 
		// Must follow readRulesType and the view lookups, since it picks the URL from rulesType
		// and uses both views.
		initWebView();
	}
	
	/**
	 * 读取活动类型
	 */
	private void readRulesType(){
		// With no intent the field keeps its default 0, which selects the first page; an intent
		// lacking the extra gives -1.
		Intent intent = getIntent();
		if(null != intent){
			rulesType = intent.getIntExtra("actRulesType",-1);
		}
	}
	
	/**
	 * 初始化WebView控件
	 */
	private void initWebView(){
		progressBar.setVisibility(View.VISIBLE);
		webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptEnabled(true); 
		webSettings.setUseWideViewPort(true);
		
		// Only 0 and 1 map to a page; any other type, such as -1, loads nothing.
		if(0 == rulesType){
			webView.loadUrl(RULES_URL_FIRST);			
		}else if(1 == rulesType){
			webView.loadUrl(RULES_URL_SECOND);
		}
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY); 
		
		RulesWebViewClient webViewClient = new RulesWebViewClient(this);
		webView.setWebViewClient(webViewClient);
	}

}
