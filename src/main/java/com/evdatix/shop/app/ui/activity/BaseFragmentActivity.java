package com.evdatix.shop.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

import com.evdatix.shop.R;
import com.evdatix.shop.app.api.ApiImpl;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.http.OnResponseListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基类 for the screens that host fragment tabs. onCreate runs initView (which calls
 * setContentView, binding the views), then runs initData and initEvent. Subclasses register with
 * EventBus themselves; nothing here registers them.
 */
public abstract class BaseFragmentActivity extends FragmentActivity implements OnResponseListener {

    private ApiImpl apiImpl;

    public ApiImpl getApiEngine() {
        return apiImpl;
    }

    /**
     * Only controls the unregister in onDestroy.
     */
    protected boolean isNeedRegistEvent() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made before initView, which may already send requests.
        apiImpl = new ApiImpl(this);
        apiImpl.setOnResponseListener(this);
        initView();
        initData();
        initEvent();
    }

    /** Binds the views as soon as the layout is set, so initView may use them right after. */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (isNeedRegistEvent()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    protected abstract void initView();

    protected void initData() {

    }

    protected void initEvent() {

    }

    @Override
    public void onStart(int tag) {

    }

    /**
     * The server refused the session (HTTP 403): back to the login screen.
     */
    @Override
    public void onError(int tag) {
        Global.clearLoginInfo();
        startActivity(new Intent(this, ActivityLogin.class));
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        finish();
    }

    @Override
    public void onFailure(int tag) {

    }

    @Override
    public void onFailure(JSONObject content, int tag) throws JSONException {

    }

    @Override
    public void OnResponse(JSONObject content, int tag, Object extras) throws JSONException {

    }

    @Override
    public void onFinish(int tag) {

    }
}
