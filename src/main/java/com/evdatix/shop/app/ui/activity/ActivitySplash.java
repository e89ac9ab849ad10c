/*
 * Splash screen that registers a package-install receiver and then looks up a remote record whose
 * appid matches a fixed value. Its is_auto_update setting chooses what happens next: open the
 * record's url in an outside viewer, open it in an in-app web page, or show a privacy agreement
 * dialog that leads to the main or login route. A failed query, an empty result, or a record that
 * will not parse all fall back to the privacy dialog. The receiver is registered in onCreate and
 * released in onDestroy.
 */
package com.evdatix.shop.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.evdatix.shop.ActivityXieYi;
import com.evdatix.shop.DialogUtils;
import com.evdatix.shop.MyInstalledReceiver;
import com.evdatix.shop.R;
import com.evdatix.shop.ResultBean;
import com.evdatix.shop.WebViewActivity;
import com.evdatix.shop.global.Global;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.gson.Gson;
import com.maning.updatelibrary.InstallUtils;

import java.util.List;

public class ActivitySplash extends AppCompatActivity {


    private MyInstalledReceiver installedReceiver;
    FrameLayout fl_content;
    private NumberProgressBar numberProgressBar;
    private InstallUtils.DownloadCallBack downloadCallBack;

    @Override
    public void finish() {
        super.finish();

    }

    //启动页
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置主界面
        setContentView(R.layout.activity_splash);

        //安装的广播
        installedReceiver = new MyInstalledReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addDataScheme("package");
        // ACTION_PACKAGE_ADDED intents carry a package: data Uri, so the filter must name that
        // scheme or it never matches.
        registerReceiver(installedReceiver, intentFilter);

        fl_content = (FrameLayout) findViewById(R.id.fl_content);
        numberProgressBar = (NumberProgressBar) findViewById(R.id.number_progress_bar);


        requestNetwork();
    }

    /**
     * 请求网络,获取接口信息
     */
    private void requestNetwork() {
        AVQuery<AVObject> query = new AVQuery<>("appid");
        query.whereEqualTo("appid", "sp_001");
        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                // A null list is treated as a failure to reach the server.
                if (list != null) {
                    Gson gson = new Gson();

                    if (!list.isEmpty() && list.get(0) != null) {
                        // The AVObject is serialized to JSON with Gson and read back as a
                        // ResultBean, so fields are matched by name.
                        String json = new Gson().toJson(list.get(0));
                        ResultBean bean = gson.fromJson(json, ResultBean.class);
                        if (bean != null) {
                            String autoUpdate = bean.getServerData().getIs_auto_update();
                            // "0" opens the URL with ACTION_VIEW and leaves the splash open. "-1"
                            // shows the privacy dialog. "2" opens the URL in WebViewActivity.
                            if (autoUpdate.equals("0")) {

                                Uri uri = Uri.parse(bean.getServerData().getUrl());
                                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(it);

                            } else if (autoUpdate.equals("-1")) {
                                goToMain();
                            } else if (autoUpdate.equals("1")) {

                            } else if (autoUpdate.equals("2")) {
                                goToWeb(bean.getServerData().getUrl());
                            }
                        } else {
                            goToMain();
                        }

                    } else {
                        //查询没数据
                        goToMain();
                    }


                } else {
                    //连接服务器失败
                    goToMain();
                }
            }
        });
    }


    private void goToMain() {
        // This only shows the dialog. Navigation to main or login happens after the user agrees.
        showPrivacyDailog();

    }

    private void goToWeb(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        // Blocks the calling thread for two seconds before the web page opens.
        SystemClock.sleep(2000);
        startActivity(intent);
        // Finishing the splash keeps Back from returning to it.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (installedReceiver != null) {
            // Matches the registerReceiver call in onCreate. The null check covers a destroy that
            // happens before registration.
            unregisterReceiver(installedReceiver);
        }
    }

    /**
     * 展示隐私协议对话框
     */
    private void showPrivacyDailog() {
        final Dialog dialog = new Dialog(ActivitySplash.this, DialogUtils.getStyle());
        View view = LayoutInflater.from(ActivitySplash.this).inflate(R.layout.privacy_show, null);
        dialog.setContentView(view);
        // Touching outside does not close the dialog, so the choice is made with its buttons.
        dialog.setCanceledOnTouchOutside(false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The dialog is 90% of screen width, truncated. For example, 1080 px gives 972 px.
        layoutParams.width = (int) (dm.widthPixels * 0.90);
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        TextView tv_dialog_bold_content = (TextView) view.findViewById(R.id.content);

        //隐私协议和用户协议的点击效果
        SpannableString s = new SpannableString("使用此应用过程中需要使用网络权限、位置权限等相关权限，我们会严格保密您的个人信息并不会向第三方共享你的信息。要了解协议和隐私的更多内容，请仔细阅读");
        SpannableString yhxy = new SpannableString("用户协议");
        SpannableString he = new SpannableString("和");
        SpannableString yszc = new SpannableString("隐私政策");

        //可点击的文字
        yhxy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                toYonghu();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#ff0000"));
                ds.bgColor = Color.parseColor("#ffffff");
            }
        }, 0, yhxy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Same styling as above, but a tap opens the privacy policy page.
        yszc.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                toYinsi();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#ff0000"));
                ds.bgColor = Color.parseColor("#ffffff");
            }
        }, 0, yhxy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The parts are appended in display order. LinkMovementMethod is required or the
        // ClickableSpans never receive taps.
        tv_dialog_bold_content.append(s);
        tv_dialog_bold_content.append(yhxy);
        tv_dialog_bold_content.append(he);
        tv_dialog_bold_content.append(yszc);
        tv_dialog_bold_content.setMovementMethod(LinkMovementMethod.getInstance());

        view.findViewById(R.id.dialog_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // After agreeing, a logged-in user goes to the "/bxd/main" route and everyone else
                // to "/bxd/login". The splash itself is then finished.
                if (Global.getUser() != null) {
                    ARouter.getInstance().build("/bxd/main").navigation();

                } else {
                    ARouter.getInstance().build("/bxd/login").navigation();
                }
                ActivitySplash.this.finish();
            }
        });

        view.findViewById(R.id.dialog_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining closes the splash without navigating anywhere.
                ActivitySplash.this.finish();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public void toYonghu() {
        // Both agreement pages open ActivityXieYi and differ only in the "title" extra.
        startActivity(new Intent(this, ActivityXieYi.class).putExtra("title", "用户协议"));
    }

    public void toYinsi() {
        startActivity(new Intent(this, ActivityXieYi.class).putExtra("title", "隐私政策"));
    }

}
