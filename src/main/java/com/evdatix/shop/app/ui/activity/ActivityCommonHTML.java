/*
 * Shows a page in a web view under a title bar and lets the page's JavaScript drive native
 * navigation. initData reads the url and title extras and loads the page, and for the app's own
 * server it appends account credentials. The chrome client replaces the title with the page's own
 * title and turns JavaScript alerts into toasts. JsInterface, exposed to scripts as
 * AndroidWebView, checks each argument and then opens the matching activity, posts a HomeFragEvent
 * before returning to ActivityMain, or requests goods info from the API engine. That request's
 * reply arrives in OnResponse or onFailure, which open the goods detail screen or show a toast.
 */
package com.evdatix.shop.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.ProductModel;
import com.evdatix.shop.app.event.HomeFragEvent;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.http.ServerHostUtil;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.utils.MD5Util;
import com.evdatix.shop.widget.CustomWebView;
import com.evdatix.shop.widget.MyToast;
import com.loopj.android.http.RequestParams;

import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityCommonHTML extends BaseActivity {

    /**
     * Request tags handed to getApiEngine; OnResponse and onFailure compare the incoming
     * requestTag against them to tell the two goods-info requests apart.
     */
    protected static final int TAG_GET_GOODS_DETAIL = 1;
    protected static final int TAG_ADD_CART = 2;
    @BindView(R.id.title_text)
    TextView mTitle;

    @BindView(R.id.webView)
    CustomWebView webView;

    /**
     * Quantity from the most recent addCart call, stored before its goods-info request is sent.
     */
    private int num = 0;
    private String url = "";
    private String title = "";

    @OnClick({R.id.back_btn, R.id.close_btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                // Back first walks the web view's own history, and only when there is none does it
                // close the activity, matching the hardware back key in onKeyDown.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.close_btn:
                finish();
                break;
        }
    }


    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            url = extras.getString("url");
            title = extras.getString("title");
            // A missing url leaves the web view blank, but the title extra is still applied.
            if (url != null) {
                // The account and password hash go only to the app's own server, never to another host.
                if (url.contains(".html") || !Uri.parse(ServerHostUtil.getHost()).getHost().equals(Uri.parse(url).getHost())) {
                    webView.loadUrl(url);
                } else if (!url.contains("?")) {
                    webView.loadUrl(url + "?account=" + Global.getUser().getStrAccount() + "&app=app&pwd=" + MD5Util.getMD5String(Global.getUser().getPassword()));
                } else {
                    webView.loadUrl(url + "&" + "account=" + Global.getUser().getStrAccount() + "&app=app&pwd=" + MD5Util.getMD5String(Global.getUser().getPassword()));
                }
            }
            if (title != null) {
                mTitle.setText(title);
            }
        }
    }

    @Override
    protected void initView() {
        // Attaches the chrome client and registers one JsInterface under the name AndroidWebView,
        // so page scripts reach its annotated methods as window.AndroidWebView.name(...).
        setContentView(R.layout.activity_common_html);
        webView.setWebChromeClient(wvcc);
        webView.addJavascriptInterface(new JsInterface(this), "AndroidWebView");
    }

    WebChromeClient wvcc = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String receivedTitle) {
            super.onReceivedTitle(view, receivedTitle);
            // Each title the page reports overwrites the one from the extras, so the extra shows
            // only until the page supplies its own.
            mTitle.setText(receivedTitle);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            // Confirming the result lets the page's script continue past alert(), and returning
            // true stops the web view from showing its own dialog.
            MyToast.showShort(message);
            result.confirm();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    };

    private class JsInterface {

        private Context mContext;

        public JsInterface(Context c) {
            mContext = c;
        }

        /**
         * Opens a new instance of this same activity for the link, titled with the banner name; a
         * null argument or an empty link is ignored.
         */
        @JavascriptInterface
        public void HomeBanner(String bannerName, String link) {
            if (link == null || bannerName == null) {
                return;
            }

            if (link.equals("") || link.equals("")) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("title", bannerName);
            bundle.putString("url", link);
            forward(ActivityCommonHTML.class, bundle);
        }


        /**
         * 网页关闭 返回app
         */
        @JavascriptInterface
        public void closePage() {
            finish();
        }

        /**
         * 底部导航链接页的跳转
         */
        @JavascriptInterface
        public void navLink(String navinav) {
            if (navinav == null) {
                return;
            }
            if (navinav.equals("")) {
                return;
            }
            // Codes 1 to 7 each open one fixed screen, and any other value does nothing.
            if (navinav.equals("1")) {
                forward(ActivityEventList.class);
                return;
            }
            if (navinav.equals("2")) {
                forward(ActivityUserFee.class);
                return;
            }
            if (navinav.equals("3")) {
                forward(ActivityUserMoneyPackageNew.class);
                return;
            }
            if (navinav.equals("4")) {
                forward(ActivityUserOrder.class);
                return;
            }
            if (navinav.equals("5")) {
                forward(ActivityUserCenterHelp.class);
                return;
            }
            if (navinav.equals("6")) {
                forward(ActivityAboutCenter.class);
                return;
            }
            if (navinav.equals("7")) {
                forward(ActivityInviteRegist.class);
                return;
            }
        }

        /**
         * 来自搜索的跳转
         */
        @JavascriptInterface
        public void goodsList(String encodeKey) {
            if (encodeKey == null) {
                return;
            }
            if (encodeKey.equals("")) {
                return;
            }
            Bundle bundle = new Bundle();
            try {
                // URLDecoder turns %XX escapes and plus signs into characters, so red+shoes
                // becomes the keyword red shoes; if decoding throws, the bundle has no keyword but
                // the event screen still opens.
                bundle.putString("strKeyWord", URLDecoder.decode(encodeKey,
                        "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            forward(ActivityCommonEvent.class, bundle);

        }

        @JavascriptInterface
        public void goCart() {
            // The event is posted before ActivityMain is brought forward; CLEAR_TOP with
            // SINGLE_TOP finishes the activities above an existing ActivityMain and hands it this
            // intent instead of creating a new instance.
            EventBus.getDefault().post(new HomeFragEvent(2));
            Intent intentGoods = new Intent(ActivityCommonHTML.this, ActivityMain.class);
            intentGoods.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intentGoods);
        }

        @JavascriptInterface
        public void share(String title, String content, String url) {
        }


        /**
         * 来自推广商品的跳转
         */
        @JavascriptInterface
        public void goods(String sGoodsGuid) {
            if (sGoodsGuid == null) {
                return;
            }
            if (sGoodsGuid.equals("")) {
                return;
            }
            RequestParams params = new RequestParams();
            params.put("guid", sGoodsGuid);
            // Only sends the request; the goods screen opens later from OnResponse when the reply
            // carries a guid.
            getApiEngine().getGoodsInfo(params, TAG_GET_GOODS_DETAIL);
        }


        /**
         * 来自加价的跳转
         */
        @JavascriptInterface
        public void addCart(String sAddGoodsGuid,Integer iGoodsGuidNum) {
            if (sAddGoodsGuid == null) {
                return;
            }
            if (sAddGoodsGuid.equals("")) {
                return;
            }
            if (iGoodsGuidNum == null) {
                return;
            }
            num = iGoodsGuidNum.intValue();
            RequestParams params = new RequestParams();
            params.put("guid", sAddGoodsGuid);
            getApiEngine().getGoodsInfo(params, TAG_ADD_CART);
        }

        @JavascriptInterface
        public void invitation() {
            forward(ActivityInviteRegist.class);
        }

        @JavascriptInterface
        public void service() {
            startChat();
        }

        /**
         * 精选品牌
         */
        @JavascriptInterface
        public void brand(String sBrandCode) {
            if (sBrandCode == null) {
                return;
            }
            if (sBrandCode.equals("")) {
                return;
            }
            // Code 0 returns to ActivityMain the same way goCart does but posts HomeFragEvent with
            // 1; any other code opens the event list filtered by that brand code.
            if (sBrandCode.equals("0")) {
                EventBus.getDefault().post(new HomeFragEvent(1));
                Intent intentGoods = new Intent(ActivityCommonHTML.this, ActivityMain.class);
                intentGoods.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intentGoods);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("strPPCode", sBrandCode);
                forward(ActivityCommonEvent.class, bundle);
            }
        }

        /**
         * 来自首页搜索的跳转
         */
        @JavascriptInterface
        public void search() {
            forward(ActivityComSearch.class);
        }

        /**
         * 主打供应商
         */
        @JavascriptInterface
        public void goldSupplier(String sProviderGuid) {
            if (sProviderGuid == null) {
                return;
            }
            if (sProviderGuid.equals("")) {
                return;
            }
            // The value more opens the full supplier list, and anything else is taken as one
            // supplier's guid.
            if (sProviderGuid.equals("more")) {
                forward(ActivityComProviderList.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("sGuid", sProviderGuid);
                forward(ActivityComProvider.class, bundle);
            }

        }

        /**
         * 来自商品分类的跳转
         */
        @JavascriptInterface
        public void classify(String sTypeCode) {
            if (sTypeCode == null) {
                return;
            }
            if (sTypeCode.equals("")) {
                return;
            }
            if (sTypeCode.equals("more")) {  //跳转到所有分更多页面
                EventBus.getDefault().post(new HomeFragEvent(1));
                Intent intentGoods = new Intent(ActivityCommonHTML.this, ActivityMain.class);
                intentGoods.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intentGoods);
            } else {
                // Any value other than more is passed on as the category code for the event list.
                Bundle bundle = new Bundle();
                bundle.putString("strTypeCode", sTypeCode);
                forward(ActivityCommonEvent.class, bundle);
            }
        }

        /**
         * 来自专栏跳转
         */
        @JavascriptInterface
        public void cloum(String columnName) {
            if (columnName == null) {
                return;
            }
            if (columnName.equals("")) {
                return;
            }

            // Column names are matched exactly: the first two open dedicated screens, the six in
            // the next test open the event list filtered by that column name, and any other name
            // is ignored.
            if (columnName.equals("秒杀")) {
                forward(ActivityBHS.class);
            } else if (columnName.equals("拼货")) {
                forward(ActivityBPH.class);
            } else if (columnName.equals("满返") || columnName.equals("买赠") || columnName.equals("慢必赔") || columnName.equals("满减") || columnName.equals("赠品") || columnName.equals("特价")) {
                Bundle bd = new Bundle();
                bd.putString("strColumnName", columnName);
                forward(ActivityCommonEvent.class, bd);
            }

        }
    }

    @Override
    public void OnResponse(JSONObject response, int requestTag, Object object)
            throws JSONException {
        super.OnResponse(response, requestTag, object);
        // super.OnResponse runs first for every tag; only goods-detail replies get extra handling
        // here.
        if (requestTag == TAG_GET_GOODS_DETAIL) {
            ProductModel product = JsonHelper.getObject(response,
                    ProductModel.class);
            if (product != null) {
                Bundle bundle = new Bundle();
                // A parsed product without a guid is treated like no product at all and shows the
                // same toast.
                if (product.getStrGuid() != null) {
                    bundle.putString("guid", product.getStrGuid());
                    forward(ActivityGoodsInfo.class, bundle);
                } else {
                    Toast.makeText(this, "该商品不在服务区域", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "该商品不在服务区域", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onFailure(JSONObject errorResponse, int requestTag)
            throws JSONException {
        super.onFailure(errorResponse, requestTag);
        // Only a failed goods-detail request shows the toast; other failures get just the base
        // handling.
        if (requestTag == TAG_GET_GOODS_DETAIL) {
            Toast.makeText(this, "该商品不在服务区域", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity stays open while web history
        // remains.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }




}
