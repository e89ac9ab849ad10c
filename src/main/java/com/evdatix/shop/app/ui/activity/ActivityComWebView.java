/*
 * Hosts a web page in an activity: it picks the page and title from intent extras and exposes
 * JsInterface to the page script under the name "AndroidWebView". Script calls such as goods and
 * addCart send a goods lookup through getApiEngine().getGoodsInfo with a tag. The reply comes back
 * to OnResponse or onFailure, which switch on that tag. initView sets the layout before initData
 * uses mTitleBar and webView.
 */
package com.evdatix.shop.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import butterknife.BindView;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.CommonAdver;
import com.evdatix.shop.app.domain.Product;
import com.evdatix.shop.app.event.HomeFragEvent;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.widget.CustomWebView;
import com.evdatix.shop.widget.TitleBar;
import com.loopj.android.http.RequestParams;

import java.net.URLDecoder;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityComWebView extends BaseActivity {

    @BindView(R.id.m_title)
    TitleBar mTitleBar;

    @BindView(R.id.webView)
    CustomWebView webView;

    /**
     * Read from the "flag" extra: 1 and 2 load fixed rule pages, 10 loads the "url" extra, and any
     * other value, including the default 0, loads nothing.
     */
    private int flag = 0;

    /**
     * These tags travel with each request and are echoed back to OnResponse and onFailure to tell
     * the replies apart.
     */
    protected static final int TAG_GET_MANFAN_WEB_URL = 1;

    protected static final int TAG_GET_MAIZENG_WEB_URL = 2;

    protected static final int TAG_GET_GOODS_DETAIL = 3;

    protected static final int TAG_ADD_CART = 4;

    private String strTitle = "";

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flag = bundle.getInt("flag");
            // A "title" extra sets the title first; flags 1 and 2 then overwrite it with their own
            // fixed titles.
            if (bundle.getString("title") != null) {
                strTitle = bundle.getString("title");
                mTitleBar.setTitle(strTitle);
            }
            if (flag == 1) {
                mTitleBar.setTitle("满返专区");
                webView.loadUrl("http://app.mall.example/Pages/MF_rule.html");
            } else if (flag == 2) {
                mTitleBar.setTitle("买赠专区");
                webView.loadUrl("http://app.mall.example/Pages/MZ_rule.html");
            } else if (flag == 10) {
                String url = bundle.getString("url");
                String title = bundle.getString("title");
                if (url != null) {
                    mTitleBar.setTitle(title);
                    webView.loadUrl(url);
                }
            }
            // The bridge is registered only when extras exist; without a bundle, nothing is loaded
            // and no bridge is added.
            webView.addJavascriptInterface(new JsInterface(this), "AndroidWebView");
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_common_webview);
    }

    private class JsInterface {

        private Context mContext;

        public JsInterface(Context context) {
            this.mContext = context;
        }

        @JavascriptInterface
        public void test(String msg) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }

        @JavascriptInterface
        public void goodsList(String keyword) {
            // A null or empty keyword is ignored. Otherwise the keyword is URL-decoded as UTF-8,
            // and a decoding failure is only printed.
            if (keyword != null && !keyword.equals("")) {
                Bundle bundle = new Bundle();
                try {
                    bundle.putString("keyword", URLDecoder.decode(keyword, "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void goods(String guid) {
            // A non-empty guid starts a lookup tagged TAG_GET_GOODS_DETAIL; OnResponse then opens
            // the goods details.
            if (guid != null && !guid.equals("")) {
                RequestParams params = new RequestParams();
                params.put("guid", guid);
                getApiEngine().getGoodsInfo(params, TAG_GET_GOODS_DETAIL);
            }
        }

        @JavascriptInterface
        public void invitation() {
            forward(ActivityInviteRegist.class);
        }

        @JavascriptInterface
        public void addCart(String guid, int count) {
            // count must be at least 1, but only the guid is sent, tagged TAG_ADD_CART.
            if (guid != null && count >= 1) {
                RequestParams params = new RequestParams();
                params.put("guid", guid);
                getApiEngine().getGoodsInfo(params, TAG_ADD_CART);
            }
        }

        @JavascriptInterface
        public void goCart() {
            // Posts HomeFragEvent(3) on the default EventBus before bringing ActivityMain forward.
            // CLEAR_TOP with SINGLE_TOP removes the activities above an existing ActivityMain and
            // reuses that instance instead of stacking a new one.
            EventBus.getDefault().post(new HomeFragEvent(3));
            Intent intent = new Intent(ActivityComWebView.this, ActivityMain.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }

        @JavascriptInterface
        public void service() {
            startChat();
        }

        @JavascriptInterface
        public void share(String title, String msg, String url) {

        }


        @JavascriptInterface
        public void brand(String sTypeCode) {
            if (sTypeCode != null && !sTypeCode.equals("")) {
                Bundle b = new Bundle();
                // A type code of "0" returns early.
                if (sTypeCode.equals("0"))
                    return;
                b.putString("TypeCode", sTypeCode);
            }
        }

        @JavascriptInterface
        public void search() {
            forward(ActivityComSearch.class);
        }

        @JavascriptInterface
        public void goldSupplier(String sGuid) {
            // Both a null and an empty guid are rejected.
            if (sGuid == null)
                return;
            if (sGuid.equals(""))
                return;
            Bundle b = new Bundle();
            b.putString("sGuid", sGuid);
        }
    }

    @Override
    public void OnResponse(JSONObject json, int tag, Object reqestParam) throws JSONException {
        // The superclass handler runs first, before the tag-specific handling below.
        super.OnResponse(json, tag, reqestParam);
        switch (tag) {
            case TAG_ADD_CART: {
                // A null or empty product list shows the same toast text.
                List<Product> lstProduct = (List<Product>) JsonHelper.getList(json.getJSONArray("Data"), Product.class);
                if (lstProduct != null) {
                    if (lstProduct.size() != 0) {
                        Product p = lstProduct.get(0);
                    } else {
                        Toast.makeText(this, "该商品不在服务区域", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "该商品不在服务区域", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case TAG_GET_GOODS_DETAIL: {
                List<Product> lstProduct = (List<Product>) JsonHelper.getList(json.getJSONArray("Data"), Product.class);
                if (lstProduct != null) {
                    if (lstProduct.size() != 0) {
                        Product p = lstProduct.get(0);
                        Bundle bundle = new Bundle();
                        // The guid forwarded is the first Data item's "strGuid", read from the raw
                        // JSON and passed to ActivityGoodsInfo under "guid".
                        bundle.putString("guid", json.getJSONArray("Data").getJSONObject(0).getString("strGuid"));
                        forward(ActivityGoodsInfo.class, bundle);
                    } else {
                        Toast.makeText(this, "该商品不在服务区域", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "该商品不在服务区域", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case TAG_GET_MAIZENG_WEB_URL: {
                // Loads the first entry's strADUrl, or a fixed rule page when that URL is null; an
                // empty list leaves the web view unchanged. The next case follows the same logic.
                List<CommonAdver> lstCommonAdver = (List<CommonAdver>) JsonHelper.getList(json.getJSONArray("Data"), CommonAdver.class);
                if (lstCommonAdver != null && lstCommonAdver.size() != 0) {
                    CommonAdver c = lstCommonAdver.get(0);
                    if (c.getStrADUrl() != null) {
                        webView.loadUrl(c.getStrADUrl());
                    } else {
                        webView.loadUrl("http://203.0.113.10:85/Pages/MZ_rule.html");
                    }
                }
                break;
            }

            case TAG_GET_MANFAN_WEB_URL: {
                List<CommonAdver> lstCommonAdver = (List<CommonAdver>) JsonHelper.getList(json.getJSONArray("Data"), CommonAdver.class);
                if (lstCommonAdver != null && lstCommonAdver.size() != 0) {
                    CommonAdver c = lstCommonAdver.get(0);
                    if (c.getStrADUrl() != null) {
                        webView.loadUrl(c.getStrADUrl());
                    } else {
                        webView.loadUrl("http://203.0.113.10:85/Pages/MF_rule.html");
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onFailure(JSONObject json, int tag) throws JSONException {
        super.onFailure(json, tag);
        // Only a failed detail lookup shows a toast; other tags get just the superclass handling.
        switch (tag) {
            case TAG_GET_GOODS_DETAIL:
                Toast.makeText(this, "该商品不在服务区域", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
