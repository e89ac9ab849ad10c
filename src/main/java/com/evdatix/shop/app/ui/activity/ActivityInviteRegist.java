/*
 * A screen with a back button that closes it, two bound TextViews and a right button whose handler
 * does nothing.
 */
package com.evdatix.shop.app.ui.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatix.shop.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityInviteRegist extends BaseActivity {

	/**
	 * Filled in by ActivityInviteRegist_ViewBinding and set back to null by its unbind.
	 */
	@BindView(R.id.text_info)
	TextView text_info;

	@BindView(R.id.text_code)
	TextView text_code;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_invate_regist);
	}

	@OnClick(R.id.btn_back)
	void goBack() {
		this.finish();
	}

	@Override
	protected void initData() {
		super.initData();
	}

	@Override
	public void OnResponse(JSONObject object, int queueId, Object obj) throws JSONException {
		super.OnResponse(object, queueId, obj);
	}

	@OnClick(R.id.right_btn)
	void shareCircle(){

	}

}
