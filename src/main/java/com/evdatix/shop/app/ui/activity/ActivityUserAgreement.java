/*
 * Shows an agreement page in a web view. initData reads the flag extra, which picks the AdType
 * code and title, and requests the page data; OnResponse loads the URL of the first returned item.
 * ProgressWebChromeClient drives the progress bar and turns page alerts into toasts.
 */
package com.evdatix.shop.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.CommonAdver;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.widget.CustomWebView;
import com.evdatix.shop.widget.MyToast;
import com.evdatix.shop.widget.TitleBar;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityUserAgreement extends BaseActivity {

	@BindView(R.id.title)TitleBar mTitleBar;
	@BindView(R.id.progress)ProgressBar mProgress;
	@BindView(R.id.webView) CustomWebView mWebView;

	/**
	 * This stays 0 until initData reads the flag extra; values other than 1 and 2 send no request,
	 * leaving the web view empty.
	 */
	public int flag = 0;
	public static final int TAG_GET_WEBVIEW_URL = 1;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_user_agreement);
		mWebView.setWebChromeClient(new ProgressWebChromeClient());
	}


	private class ProgressWebChromeClient extends WebChromeClient {
		@Override
		public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
			MyToast.showShort(message);
			// confirm() lets the page's alert call return, and returning true stops the WebView
			// from showing its own dialog.
			result.confirm();
			return true;
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			mProgress.setProgress(newProgress);
			// Once hidden at 100, the bar is never made visible again here, even for later page
			// loads.
			if (newProgress == 100) {
				mProgress.setVisibility(View.GONE);
			}
			super.onProgressChanged(view, newProgress);
		}
	}

	@Override
	protected void initData() {
		super.initData();
		Bundle mBundle = this.getIntent().getExtras();
		if (mBundle != null) {
			flag = mBundle.getInt("flag");
		}
		RequestParams params = new RequestParams();
		switch (flag) {
			case 1:{
				params.put("AdType", "AB0114");
				mTitleBar.setTitle("用户协议");
				break;
			}
			case 2:{
				params.put("AdType", "AB0115");
				mTitleBar.setTitle("供应商入驻协议");
				break;
			}
			default:
				return;
		}
		getApiEngine().getAdverData(params, TAG_GET_WEBVIEW_URL);
	}

	@Override
	public void OnResponse(JSONObject response, int tag, Object params) throws JSONException {
		super.OnResponse(response, tag, params);
		switch (tag) {
			case TAG_GET_WEBVIEW_URL: {
				// getJSONArray throws when "Data" is absent; an empty list or a null URL leaves
				// the web view unchanged.
				List<CommonAdver> list = JsonHelper.getList(response.getJSONArray("Data"), CommonAdver.class);
				if (list != null && list.size() != 0) {
					CommonAdver obj = list.get(0);
					if (obj.getStrADUrl() != null) {
						mWebView.loadUrl(obj.getStrADUrl());
					}
				}
				break;
			}
		}
	}


}
