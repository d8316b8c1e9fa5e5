/*
 * Shows a web page whose URL comes from the "wang" extra. The WebView has JavaScript, DOM storage,
 * a database and an app cache, kept in a webcache folder in the app's files directory. The page
 * can call into the app through a RunOnJS object registered as "mbcpay", which starts
 * ActivityPlaneFirst for a result. Results from that flow return through onActivityResult. The
 * loading dialog shown before the first load is dismissed by PlaneWebViewClient whenever a page
 * finishes.
 */
package com.bridetor.henan.ui.movie;

import android.graphics.Color;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.bridetor.henan.R;
import com.bridetor.henan.ui.ActivityBase;
import com.bridetor.henan.ui.ActivityLogo;
import com.bridetor.henan.util.Common;
import com.bridetor.henan.util.SessionStore;

public class ActivityPlane extends ActivityBase {
    private Context context;
    String title;
    WebSettings webSettings;
    TextView titleView;
    String url;
    public String[] extraArgs;

    private WebView webView;
    String placeholder;
    int loadState;

    private static final String CACHE_DIR_NAME = "/webcache";

    public ActivityPlane() {
        context = this;
        placeholder = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.caclc_c);
        titleView = (TextView) findViewById(R.id.mtitle);
        SessionStore.getInstance().loadMobileNum(context);
        Bundle extras = getIntent().getExtras();
        // Extras must be present; starting this screen without them throws here.
        url = extras.getString("wang");
        System.out.println(url);
        title = "扣扣电影票";
        titleView.setText(title);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        webView = (WebView) findViewById(R.id.webView1);
        webSettings = webView.getSettings();
        // Layer type 2 is View.LAYER_TYPE_HARDWARE.
        webView.setLayerType(2, null);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Cache mode -1 is WebSettings.LOAD_DEFAULT.
        webSettings.setCacheMode(-1);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // The database and the app cache share this one directory.
        String dir = String.valueOf(getFilesDir().getAbsolutePath() + CACHE_DIR_NAME);
        webSettings.setDatabasePath(dir);
        webSettings.setAppCachePath(dir);
        webSettings.setAppCacheEnabled(true);
        webView.addJavascriptInterface(new RunOnJS(context), "mbcpay");
        webView.setWebViewClient(new PlaneWebViewClient(this));
        Common.showLoadingDialog(context);
        webView.loadUrl(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle b = null;
        // Result 11 is passed on to this screen's caller and the screen closes.
        if (resultCode == 11) {
            setResult(resultCode);
            finish();
        }
        // Result 123422 may carry a "retUrl" extra, which the WebView then loads. A missing
        // intent, bundle or key leaves the page as it is.
        if (resultCode == 123422) {
            if (data != null) {
                b = data.getExtras();
            }
            if (b != null) {
                String url2 = b.getString("retUrl");
                if (url2 != null) {
                    webView.loadUrl(url2);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this screen as ActivityLogo.currentActivity every time it returns to the
        // foreground.
        ActivityLogo.currentActivity = this;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
