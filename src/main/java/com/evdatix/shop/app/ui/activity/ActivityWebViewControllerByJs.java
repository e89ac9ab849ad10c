package com.evdatix.shop.app.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * H5 home page for the user types without a native shop. The page drives the app through the
 * same "AndroidWebView" bridge as ActivityCommonHTML. With type 2 (the user's bUrlOveride set)
 * every link the page follows opens in its own ActivityCommonHTML; with type 1 links load here.
 */
public class ActivityWebViewControllerByJs extends ActivityCommonHTML {

    @Override
    protected void initData() {
        super.initData();
        if (getIntent().getIntExtra("type", 1) == 2) {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    forward(ActivityCommonHTML.class, bundle);
                    return true;
                }
            });
        }
    }
}
