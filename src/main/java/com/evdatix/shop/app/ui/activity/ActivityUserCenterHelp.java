/*
 * Help screen that requests page data for AdType AB0111 in initData and, when the reply arrives in
 * OnResponse, loads the first returned item's URL into the web view.
 */
package com.evdatix.shop.app.ui.activity;

import butterknife.BindView;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.CommonAdver;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.widget.CustomWebView;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityUserCenterHelp extends BaseActivity {

	@BindView(R.id.webView) CustomWebView mWebView;

	/**
	 * This tag ties the request in initData to its branch in OnResponse.
	 */
	public static final int TAG_GET_WEBVIEW_URL = 1;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_user_center_help);
	}

	@Override
	protected void initData() {
		super.initData();
		RequestParams params = new RequestParams();
		params.put("AdType", "AB0111");
		getApiEngine().getAdverData(params, TAG_GET_WEBVIEW_URL);
	}


	@Override
	public void OnResponse(JSONObject response, int tag, Object params) throws JSONException {
		super.OnResponse(response, tag, params);
		switch (tag) {
			case TAG_GET_WEBVIEW_URL: {
				// getJSONArray throws JSONException if "Data" is missing, which propagates to the
				// caller; an empty list or a null URL leaves the web view blank.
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
