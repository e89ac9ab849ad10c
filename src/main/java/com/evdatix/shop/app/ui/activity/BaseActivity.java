package com.evdatix.shop.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.evdatix.shop.R;
import com.evdatix.shop.app.api.ApiImpl;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.http.OnResponseListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基类Activity. onCreate runs initView (where the subclass calls setContentView, which binds
 * the views), then runs initData and initEvent. Every request sent through getApiEngine() answers
 * to this activity.
 */
public abstract class BaseActivity extends AppCompatActivity implements OnResponseListener {

    private ApiImpl apiImpl;

    public ApiImpl getApiEngine() {
        return apiImpl;
    }

    /**
     * Only controls the unregister in onDestroy; nothing here registers with EventBus.
     */
    protected boolean isNeedRegistEvent() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made before initView, so subclasses may send requests while building their layout.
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

    /**
     * 初始化界面, calls setContentView.
     */
    protected abstract void initView();

    /**
     * 初始化数据。
     */
    protected void initData() {

    }

    /**
     * 设置 初始化监听事件。
     */
    protected void initEvent() {

    }

    public void startChat() {
    }

    public final void forward(Class<?> cls) {
        forward(cls, null);
    }

    public final void forward(Class<?> cls, Bundle data) {
        forward(cls, data, -1);
    }

    /**
     * A null class is ignored; flags are added only when positive.
     */
    public final void forward(Class<?> cls, Bundle data, int flag) {
        if (cls == null) {
            return;
        }
        Intent intent = new Intent(this, cls);
        if (data != null) {
            intent.putExtras(data);
        }
        if (flag > 0) {
            intent.addFlags(flag);
        }
        startActivityWithDefaultTransition(intent);
    }

    public void startActivityWithDefaultTransition(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void onStart(int tag) {

    }

    /**
     * The server refused the session (HTTP 403): login data is cleared, the login screen is
     * opened and this activity is finished.
     */
    @Override
    public void onError(int tag) {
        Global.clearLoginInfo();
        forward(ActivityLogin.class);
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
