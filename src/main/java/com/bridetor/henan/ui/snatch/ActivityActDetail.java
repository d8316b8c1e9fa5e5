/*
 * Shows one of two fixed activity-detail pages in a WebView, chosen by the int extra
 * actDetileType. A value of 0 loads the first page and 1 the second; any other value, including
 * the -1 default for a missing extra, loads nothing. The progress bar is shown before loading, and
 * DetailWebViewClient hides it when a page finishes, which is why progressBar is package-visible.
 */
package com.bridetor.henan.ui.snatch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;

public class ActivityActDetail extends ActivityBase {
	
	private Context context = this;
	
	/** 第一个活动详情页面路径 **/
	private static final String DETAIL_URL_FIRST = "http://203.0.113.10:90/duobao/201512150002.HTML";
	
	/** 第二个活动详情页面路径 **/
	private static final String DETAIL_URL_SECOND = "http://203.0.113.10:90/duobao/201512150004.HTML";
	
	/** 活动详情的类型 **/
	private int detailType;
	
	ProgressBar progressBar;
	private WebView webView;
	private WebSettings webSettings;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.snatch_actdetail);
		
		//读取活动类型
		readDetailType();
		
		webView = (WebView)findViewById(R.id.snatch_web_details);
		progressBar = (ProgressBar)findViewById(R.id.progressBar_d); 
		// Must come after readDetailType and both findViewById calls, since it reads detailType
		// and uses webView and progressBar.
		initWebView();
	}
	
	/**
	 * 读取活动类型
	 */
	private void readDetailType(){
		Intent intent = getIntent();
		if(null != intent){
			// Without the extra detailType becomes -1, so neither branch in initWebView loads a
			// page and the progress bar stays visible.
			detailType = intent.getIntExtra("actDetileType",-1);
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
		
		if(0 == detailType){
			webView.loadUrl(DETAIL_URL_FIRST);//显示的详情
		}else if(1 == detailType){
			webView.loadUrl(DETAIL_URL_SECOND);//显示的详情
		}
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY); 
		
		DetailWebViewClient detailWebViewClient = new DetailWebViewClient(this);
		webView.setWebViewClient(detailWebViewClient);
	}
	

}
