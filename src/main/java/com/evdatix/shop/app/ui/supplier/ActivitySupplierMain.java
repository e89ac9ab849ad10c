/*
 * Hosts the supplier home screen: three fragments in a pager switched by radio buttons, push
 * registration, and an app version check. initView registers the push alias and tags, builds the
 * fragments and views, and sends the version request. initData then attaches the pager adapter, so
 * it depends on mViewPager and mFragments from initView. initEvent keeps the radio group and the
 * pager in step. OnResponse compares the installed version name with the server's and may show an
 * update dialog that starts UpdateService. EventBus registration in onCreate and onDestroy lets a
 * SupplierHomeFragEvent switch tabs.
 */
package com.evdatix.shop.app.ui.supplier;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.evdatix.shop.R;
import com.evdatix.shop.adapter.MainContentPagerAdapter;
import com.evdatix.shop.app.domain.User;
import com.evdatix.shop.app.domain.VersionCode;
import com.evdatix.shop.app.event.supplier.SupplierHomeFragEvent;
import com.evdatix.shop.app.ui.activity.BaseActivity;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.service.UpdateService;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.widget.NoScrollViewPager;
import com.evdatix.shop.widget.UpdateDialog;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySupplierMain extends BaseActivity implements View.OnClickListener {

    private NoScrollViewPager mViewPager;
    private RadioGroup mRadioGroup;

    private RadioButton mRadio0;

    private RadioButton mRadio1;

    private RadioButton mRadio2;

    /**
     * Holds the pages in tab order, so pager position i matches radio button i (0 to 2).
     */
    private ArrayList<Fragment> mFragments;

    /**
     * Created on the first update reply and reused, so a later reply keeps the version and remark
     * text from the first one.
     */
    private UpdateDialog mDialog = null;

    /**
     * Tag value 0x63 is 99 in decimal and must differ from any other tag this activity handles.
     */
    public static final int TAG_GET_VERSION_CODE = 0x63;

    private ProgressDialog dialog = null;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_supplier_main);


        User user = Global.getUser();
        if (user != null) {
            Set<String> mSet = new HashSet<String>();
            // The area code is added as a tag only when it is non-empty; otherwise the tag set
            // stays empty.
            if (user.getStrAreaCode() != null && !user.getStrAreaCode().equals("")) {
                mSet.add(user.getStrAreaCode());
            }
            // An empty or null account skips push registration entirely, because the account is
            // used as the alias.
            if (user.getStrAccount() == null || user.getStrAccount().equals("")) {

            } else {
                // The callback ignores the result code, so a failed registration goes unnoticed
                // here.
                JPushInterface.setAliasAndTags(getApplicationContext(), user.getStrAccount() + "", mSet, new TagAliasCallback() {
                    @Override
                    public void gotResult(int responseCode, String alias, Set<String> tags) {
                    }
                });

            }
        }


        mFragments = new ArrayList<Fragment>();
        mFragments.add(new FragmentSupplierMain());
        mFragments.add(new FragmentSupplierList());
        mFragments.add(new FragmentSupplierUser());

        mViewPager = (NoScrollViewPager) findViewById(R.id.viewpager);
        mViewPager.setNoScroll(true);
        // The empty transformer leaves pages untransformed.
        mViewPager.setPageTransformer(true, new ViewPager.PageTransformer() {

            @Override
            public void transformPage(View page, float position) {

            }
        });
        mRadioGroup = (RadioGroup) findViewById(R.id.tabgroup);
        mRadio0 = (RadioButton) findViewById(R.id.radio0);
        mRadio1 = (RadioButton) findViewById(R.id.radio1);
        mRadio2 = (RadioButton) findViewById(R.id.radio2);

        dialog = new ProgressDialog(this);
        dialog.setTitle(null);
        dialog.setMessage("下载中");

        // The version check is requested while the view is built, and the reply arrives in
        // OnResponse under TAG_GET_VERSION_CODE.
        RequestParams p = new RequestParams();
        p.put("AppType", "android");
        getApiEngine().getVersionCode(p, TAG_GET_VERSION_CODE);

    }

    @Override
    protected void initData() {

        // A limit of 3 covers the other two pages, so all three fragments stay alive instead of
        // being destroyed when off screen.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(new MainContentPagerAdapter(getSupportFragmentManager(), mFragments));

    }

    @Override
    public void OnResponse(JSONObject response, int tag, Object httpEntites) throws JSONException {
        super.OnResponse(response, tag, httpEntites);
        switch (tag) {
            case TAG_GET_VERSION_CODE:
                if (response != null) {
                    List<VersionCode> list = JsonHelper.getList(response.getJSONArray("Data"), VersionCode.class);
                    // Only the first entry of the reply is used.
                    if (list != null && list.size() != 0) {
                        VersionCode code = list.get(0);
                        // Any difference in the version strings triggers the dialog, not only a
                        // newer one; for example, installed "1.2" against server "1.1" still shows
                        // it.
                        if (!getVerName(this).equals(code.getStrVersion())) {
                            // Declared final so the anonymous listeners below can capture it.
                            final String downloadUrl = code.getStrDownloadUrl();
                            if (mDialog == null) {
                                mDialog = new UpdateDialog(this, code.getStrVersion(), code.getStrRemark());
                            }
                            // The value "1" marks a forced update: the dialog cannot be cancelled,
                            // and neither button closes it.
                            if (code.getStrForceUpdate().equals("1")) {
                                mDialog.setCancelable(false);

                                mDialog.setOnNegativeClickListener(new UpdateDialog.OnNegativeClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        // Forced update: the dialog stays open
                                    }

                                });

                                // Starts the download service with the URL but leaves the dialog
                                // up, so the user cannot continue without updating.
                                mDialog.setOnPositiveClickListener(new UpdateDialog.OnPositiveClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        Intent i = new Intent(ActivitySupplierMain.this, UpdateService.class);
                                        i.putExtra("app_name", "安可小店");
                                        i.putExtra("url", downloadUrl);
                                        startService(i);
                                    }

                                });

                            } else {
                                // For an optional update, the dialog can be cancelled and both
                                // buttons dismiss it.
                                mDialog.setCancelable(true);

                                mDialog.setOnNegativeClickListener(new UpdateDialog.OnNegativeClickListener() {

                                    @Override
                                    public void onClick(View v) {

                                        if (mDialog.isShowing())
                                            mDialog.dismiss();
                                    }

                                });

                                // Dismisses first, then starts the same download service as the
                                // forced path.
                                mDialog.setOnPositiveClickListener(new UpdateDialog.OnPositiveClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        if (mDialog.isShowing())
                                            mDialog.dismiss();

                                        Intent i = new Intent(ActivitySupplierMain.this, UpdateService.class);
                                        i.putExtra("app_name", "安可小店");
                                        i.putExtra("url", downloadUrl);
                                        startService(i);
                                    }

                                });
                            }

                            mDialog.show();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Opens the given file with ACTION_VIEW and the APK MIME type so the system package installer
     * handles it; NEW_TASK lets the activity launch in its own task.
     */
    private void installApk(File f) {
        Intent install = new Intent();
        // 查阅开发文档 FLAG_ACTIVITY_NEW_TASK
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 执行动作
        install.setAction(Intent.ACTION_VIEW);
        // 执行的数据类型
        install.setDataAndType(Uri.fromFile(f), "application/vnd.android.package-archive");
        startActivity(install);
    }


    @Override
    protected void initEvent() {
        super.initEvent();

        mRadio0.setOnClickListener(this);
        mRadio1.setOnClickListener(this);
        mRadio2.setOnClickListener(this);

        // Syncs the radio group when the page changes through setCurrentItem from the back key or
        // an event, not only through a tap.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        mRadioGroup.check(R.id.radio0);
                        break;
                    case 1:
                        mRadioGroup.check(R.id.radio1);
                        break;
                    case 2:
                        mRadioGroup.check(R.id.radio2);
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back on a non-first tab returns to tab 0, and on tab 0 it moves the task to the
        // background instead of finishing. Returning true consumes every key-up, including keys
        // other than back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mViewPager.getCurrentItem() != 0) {
                mViewPager.setCurrentItem(0);
            } else {
                moveTaskToBack(false);
            }
        }

        return true;
    }

    @Override
    protected boolean isNeedRegistEvent() {
        return super.isNeedRegistEvent();
    }

    @Override
    public void onClick(View v) {
        // Maps each radio button to its page index 0 to 2.
        switch (v.getId()) {
            case R.id.radio0:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.radio1:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.radio2:
                mViewPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * 获取当前应用的版本名称，获取失败时返回空字符串
     */
    public static String getVerName(Context context) {
        String verName = "";
        try {
            // Looks up the fixed package name; on NameNotFoundException the error is logged and ""
            // is returned.
            verName = context.getPackageManager().getPackageInfo("com.evdatix.shop", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("UPDATE", e.getMessage());
        }
        return verName;
    }


    /**
     * ThreadMode.MAIN delivers the event on the main thread, which touching the pager requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeFragChange(SupplierHomeFragEvent event) {
        int position = event.getPosition();
        // Skips the call when the requested page is already showing.
        if (mViewPager.getCurrentItem() != position) {
            mViewPager.setCurrentItem(position);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy so the bus does not keep a
        // reference to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
