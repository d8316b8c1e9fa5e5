/*
 * Dismisses the shared progress indicator from Common once ActivityError's web view finishes
 * loading a page; all other WebViewClient behaviour is inherited.
 */
package com.bridetor.henan.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bridetor.henan.util.Common;

class ErrorWebViewClient extends WebViewClient {

    final ActivityError activity;

    ErrorWebViewClient(ActivityError activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Common.dismissProgress();
    }
}
