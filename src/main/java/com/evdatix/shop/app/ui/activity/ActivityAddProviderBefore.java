/*
 * Shows a web page whose address is fetched when the screen starts. initData requests ad data with
 * AdType AB0113 under TAG_GET_WEBVIEW_URL, and OnResponse loads the strADUrl of the first
 * CommonAdver in the reply's Data array into the web view. A custom chrome client turns JavaScript
 * alerts into toasts and drives the progress bar, hiding it once loading reaches 100. The right
 * button moves on to ActivityAddProvider and the back button closes the screen.
 */
package com.evdatix.shop.app.ui.activity;

import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.CommonAdver;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.widget.CustomWebView;
import com.evdatix.shop.widget.MyToast;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityAddProviderBefore extends BaseActivity {

    @BindView(R.id.progress) ProgressBar mProgress;
    @BindView(R.id.webView) CustomWebView mWebView;


    @OnClick({R.id.back_btn, R.id.right_btn}) void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.right_btn:
                forward(ActivityAddProvider.class);
                break;
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_add_provider_before);

        // The chrome client must be attached for progress updates and alert handling to reach this
        // screen.
        mWebView.setWebChromeClient(new ProgressWebChromeClient());

    }

    /**
     * Tag matched in OnResponse to recognise the reply holding the page address.
     */
    protected static final int TAG_GET_WEBVIEW_URL=1;

    @Override
    protected void initData() {
       super.initData();
        RequestParams params=new RequestParams();
        params.put("AdType","AB0113");
        getApiEngine().getAdverData(params,TAG_GET_WEBVIEW_URL);
    }

    @Override
    public void OnResponse(JSONObject obj, int tag, Object data) throws JSONException {
        super.OnResponse(obj, tag, data);

        if(tag==TAG_GET_WEBVIEW_URL){
            // getJSONArray throws JSONException when Data is missing or not an array, and the
            // method lets that propagate.
            JSONArray array=obj.getJSONArray("Data");
            List<CommonAdver>lists= JsonHelper.getList(array,CommonAdver.class);
            // Only the first item is used; a null or empty list loads nothing and the web view
            // stays blank.
            if(lists!=null&&lists.size()!=0){
                CommonAdver adver=lists.get(0);
                // A null address is skipped rather than passed to loadUrl.
                if(adver.getStrADUrl()!=null){
                    mWebView.loadUrl(adver.getStrADUrl());
                }
            }
        }

    }

    /**
     * Routes page JavaScript alerts to toasts and reports load progress to mProgress.
     */
    private class ProgressWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            MyToast.showShort(message);
            // the alert is shown as a toast, so release the page's JS dialog
            result.confirm();
            // Returning true tells the WebView the alert was handled here, so no system dialog is
            // shown.
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            mProgress.setProgress(newProgress);
            // Once hidden at 100, nothing here makes the bar visible again, so a later page load
            // runs without it.
            if (newProgress == 100) {
                mProgress.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
        }

    }
}
