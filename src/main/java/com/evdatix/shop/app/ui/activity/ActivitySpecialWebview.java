/*
 * Shows a web page in a CustomWebView and decides where the user goes when the back button is
 * pressed. If a user is stored, it logs in again with the saved account and the MD5 hash of the
 * saved password, then routes by the user type in the login response. With no stored user, it goes
 * to the welcome or login screen. The login request carries TAG_DO_LOGIN, and the reply is matched
 * on that value in OnResponse or onFailure.
 */
package com.evdatix.shop.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.User;
import com.evdatix.shop.app.ui.shop.ActivityShopMain;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.http.HttpEngine;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.utils.MD5Util;
import com.evdatix.shop.widget.CustomWebView;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySpecialWebview extends BaseActivity {

    @BindView(R.id.webView)
    CustomWebView mWebView;

    /**
     * Passed to login() and matched as the type in both response handlers.
     */
    public static final int TAG_DO_LOGIN = 1;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_special_webview);
    }

    @Override
    protected void initData() {
        super.initData();
        // Nothing is loaded when there are no extras or no "url" extra.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String url = bundle.getString("url");
            String title = bundle.getString("title");
            if (url != null) {
                mWebView.loadUrl(url);
            }
        }
    }

    @OnClick(R.id.back_btn)
    void gotoCheckLogin() {
        // A stored user triggers a fresh login instead of leaving right away. Navigation then
        // waits for the response.
        if (Global.getUser() != null) {
            String username = Global.getUser().getStrAccount();
            String password = Global.getUser().getPassword();
            RequestParams rp = new RequestParams();
            rp.put("straccount", username);
            // The password is sent as its MD5 hash, not as plain text.
            rp.put("pwd", MD5Util.getMD5String(password));
            getApiEngine().login(rp, TAG_DO_LOGIN);
        } else {
            // The first-load flag picks the welcome screen over the login screen. Either way this
            // screen is finished.
            if (Global.getFirstLoad()) {
                forward(ActivityWelcome.class);
                finish();
            } else {
                forward(ActivityLogin.class);
                finish();
            }

        }
    }

    @Override
    public void OnResponse(JSONObject response, int type, Object msg) throws JSONException {
        super.OnResponse(response, type, msg);
        switch (type) {
            case TAG_DO_LOGIN:
                // If the response cannot be turned into a User, nothing happens and the user stays
                // on this page.
                User cache = JsonHelper.getObject(response, User.class);
                if (cache != null) {
                    // The saved password is copied onto the new user before it replaces the cached
                    // one, so later re-logins still have it.
                    cache.setPassword(Global.getUser().getPassword());
                    Global.setUser(cache);
                    Global.setAutoLogin(true);
                    Global.setIsLogin(true);
                    HttpEngine.setHeader();
                    // User types "1", "3" and "4" go to the shop main screen in a new task that
                    // clears the back stack. All other types go to the JS web controller.
                    if (cache.getUserType().equals("1") || cache.getUserType().equals("4") || cache.getUserType().equals("3")) {
                        forward(ActivityShopMain.class, null, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        finish();
                    } else {
                        // The "type" extra is 1 when getbUrlOveride is false and 2 when it is
                        // true. Title and URL are the same in both branches.
                        if (!cache.getbUrlOveride()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "首页");
                            // Global.getUser() here already returns the user just stored above, so
                            // this is the H5 URL from the new login.
                            bundle.putString("url", Global.getUser().getH5Url());
                            bundle.putInt("type", 1);
                            forward(ActivityWebViewControllerByJs.class, bundle);
                            finish();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "首页");
                            bundle.putString("url", Global.getUser().getH5Url());
                            bundle.putInt("type", 2);
                            forward(ActivityWebViewControllerByJs.class, bundle);
                            finish();
                        }
                    }
                }

                break;
        }
    }

    @Override
    public void onFailure(JSONObject response, int type) throws JSONException {
        super.onFailure(response, type);
        switch (type) {
            case TAG_DO_LOGIN:
                // A failed re-login wipes the stored login and turns off auto-login, so the next
                // start asks for credentials.
                Global.clearLoginInfo();
                Global.setAutoLogin(false);
                forward(ActivityLogin.class);
                finish();
                break;
        }
    }
}
