/*
 * Shows the user's wallet page in a web view and copies the page's title into the title bar.
 * initView sets the layout and installs a WebChromeClient whose onReceivedTitle writes each
 * received title into title_text. initData loads the wallet URL with the user's account, area code
 * and token as query parameters. The back button steps back through web history and closes the
 * screen only when no history is left; the close button always finishes.
 */
package com.evdatix.shop.app.ui.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatix.shop.R;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.widget.CustomWebView;

/**
 * webView加载
 */
public class ActivityUserMoneyHTML extends BaseActivity {
    @BindView(R.id.webView)
    CustomWebView webView;
    @BindView(R.id.title_text)
    TextView title_text;

    @OnClick({R.id.back_btn, R.id.close_btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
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
        webView.loadUrl("https://m2.mall.example/Pages/NewWallet.aspx?strAccount=" + Global.getUser().getStrAccount() + "&strAreaCode=" + Global.getUser().getStrAreaCode() + "&Token=" + Global.getUser().getToken());
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_common_html);

        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                title_text.setText(title);
            }
        };
        webView.setWebChromeClient(webChromeClient);

    }
}
