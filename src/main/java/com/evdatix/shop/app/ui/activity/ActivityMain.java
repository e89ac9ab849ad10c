/*
 * Main screen that hosts four tab pages in a pager and keeps it in step with a radio group. Radio
 * clicks, the back key and HomeFragEvent from EventBus all change the page, and a page listener
 * checks the matching radio. During setup it registers a push alias and tags for the stored user.
 * Two seconds later it asks for version info, and if the newest version name differs from the
 * installed one it shows an update dialog that starts UpdateService with the download URL. The
 * EventBus registration lasts from onCreate to onDestroy.
 */
package com.evdatix.shop.app.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.evdatix.shop.R;
import com.evdatix.shop.adapter.MainContentPagerAdapter;
import com.evdatix.shop.app.domain.User;
import com.evdatix.shop.app.domain.VersionCode;
import com.evdatix.shop.app.event.HomeCartNumberEvent;
import com.evdatix.shop.app.event.HomeFragEvent;
import com.evdatix.shop.app.ui.fragment.FragmentCarFinal;
import com.evdatix.shop.app.ui.fragment.FragmentClass;
import com.evdatix.shop.app.ui.fragment.FragmentHomeCom;
import com.evdatix.shop.app.ui.fragment.FragmentUser;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.service.UpdateService;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.widget.CarNumberView;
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

public class ActivityMain extends BaseFragmentActivity implements
		View.OnClickListener {

	private NoScrollViewPager mViewPager;
	private ArrayList<Fragment> mFragments;
	private RadioGroup mRadioGroup;
	private RadioButton mRadio0, mRadio1, mRadio2, mRadio3;
	@BindView(R.id.text_number)
	CarNumberView mCarNumbertext;
	private ProgressDialog dialog = null;
	public static final int TAG_GET_VERSION_CODE = 99;
	private UpdateDialog mDialog = null;
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int what = msg.what;
		}
	};

	@Override
	protected void initView() {
		setContentView(R.layout.activity_main);
		User u = Global.getUser();
		if (u != null) {
			// The area code becomes a push tag only if it is non-empty, while the alias needs a
			// non-empty account; with no account, nothing is registered even if the area code is
			// set.
			Set<String> tags = new HashSet<String>();
			if (u.getStrAreaCode() != null && !u.getStrAreaCode().equals("")) {
				tags.add(u.getStrAreaCode());
			}
			if (u.getStrAccount() != null && !u.getStrAccount().equals("")) {
				JPushInterface.setAliasAndTags(getApplicationContext(), String
						.valueOf(u.getStrAccount()), tags,
						new TagAliasCallback() {
							@Override
							public void gotResult(int responseCode,
									String responseString, Set<String> responseString1) {}
						});	
			} 														
		}
		
		mFragments = new ArrayList<Fragment>();
		// Every branch adds FragmentHomeCom as page 0, so the list order FragmentHomeCom,
		// FragmentClass, FragmentCarFinal, FragmentUser gives pages 0 to 3, which match radio0 to
		// radio3.
		if (u != null && u.getUserType() != null) {
			if (Global.getUser().getUserType().equals("1")) {
				mFragments.add(new FragmentHomeCom());
			} else if (Global.getUser().getUserType().equals("4")){
				// user type 4 gets the same home page, so each of the four tabs has its page
				mFragments.add(new FragmentHomeCom());
			}else {
				mFragments.add(new FragmentHomeCom());
			}
		} else {
			mFragments.add(new FragmentHomeCom());
		}
		mFragments.add(new FragmentClass());
		mFragments.add(new FragmentCarFinal());
		mFragments.add(new FragmentUser());
		mViewPager = (NoScrollViewPager) findViewById(R.id.viewpager);
		mViewPager.setNoScroll(true);
		mViewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
			@Override
			public void transformPage(View page, float position) {
			}
		});
		mRadioGroup = (RadioGroup) findViewById(R.id.tabgroup);
		mRadio0 = (RadioButton) findViewById(R.id.radio0);
		mRadio1 = (RadioButton) findViewById(R.id.radio1);
		mRadio2 = (RadioButton) findViewById(R.id.radio2);
		mRadio3 = (RadioButton) findViewById(R.id.radio3);
		getLocalData();
		dialog = new ProgressDialog(this);
		dialog.setTitle(null);
		dialog.setMessage("下载中");
		// The version check is posted 2000 ms after setup on a Handler of the current thread, so
		// OnResponse later runs with TAG_GET_VERSION_CODE (99).
		final Handler h = new Handler();
		h.postDelayed(new Runnable() {
			public void run() {
				RequestParams params = new RequestParams();
				params.put("AppType", "android");
				getApiEngine().getVersionCode(params, TAG_GET_VERSION_CODE);
			}
		},2000);
	}

	@Override
	protected void initData() {
		// A limit of 3 with four pages keeps all of them alive next to the current one, so
		// switching tabs does not rebuild fragments.
		mViewPager.setOffscreenPageLimit(3);
		mViewPager.setAdapter(new MainContentPagerAdapter(
				getSupportFragmentManager(), mFragments));
	}

	@Override
	public void OnResponse(JSONObject resp, int tag, Object obj)
			throws JSONException {
		super.OnResponse(resp, tag, obj);
		if (tag == TAG_GET_VERSION_CODE) {
			if (resp != null) {
				// This response uses the key "Data" and reads only the first element; a null or
				// empty list ends here without a dialog.
				List<VersionCode> data = JsonHelper.getList(
						resp.getJSONArray("Data"), VersionCode.class);
				if (data != null) {
					if (data.size() == 0) {
						return;
					}
					VersionCode code = data.get(0);
					String vscodeSTRING = code.getStrVersion();
					// getVerName gives "" when the package lookup fails, and "" never equals a
					// non-empty server version, so the dialog would show.
					String v_code = getVerName(this);
					// The versions are compared as plain strings, not as ordered numbers: any
					// difference, such as "1.2" against "1.2.0", counts as an update.
					if (!v_code.equals(vscodeSTRING)) {
						final String url = code.getStrDownloadUrl();
						
						// The dialog is created once with the first response's version and remark;
						// later responses reuse it and only replace its listeners.
						if (mDialog == null) {
							mDialog = new UpdateDialog(ActivityMain.this,
									code.getStrVersion(), code.getStrRemark());
						}
						// With "1" as the force flag, the dialog cannot be cancelled, its negative
						// button does nothing, and its positive button starts the download without
						// dismissing, so the dialog stays on screen.
						if (code.getStrForceUpdate().equals("1")) {
							mDialog.setCancelable(false);
							mDialog.setOnNegativeClickListener(new UpdateDialog.OnNegativeClickListener() {

								@Override
								public void onClick(View view) {
									
								}
							});
							mDialog.setOnPositiveClickListener(new UpdateDialog.OnPositiveClickListener() {

								@Override
								public void onClick(View view) {
									Intent updateIntent = new Intent(ActivityMain.this,UpdateService.class);
									updateIntent.putExtra("app_name", "示例商城");
									updateIntent.putExtra("url", url);
									startService(updateIntent);
									
								}
							});
						} else {
							mDialog.setCancelable(true);
							mDialog.setOnNegativeClickListener(new UpdateDialog.OnNegativeClickListener() {

								@Override
								public void onClick(View view) {

									if (mDialog.isShowing()) {
										mDialog.dismiss();
									}
								}
							});
							mDialog.setOnPositiveClickListener(new UpdateDialog.OnPositiveClickListener() {

								@Override
								public void onClick(View view) {

									if (mDialog.isShowing()) {
										mDialog.dismiss();
									}
									
									Intent updateIntent = new Intent(ActivityMain.this,UpdateService.class);
									updateIntent.putExtra("app_name", "示例商城");
									updateIntent.putExtra("url", url);
									startService(updateIntent);
								}
							});
						}
						mDialog.show();
					}
				}

			}
		}
	}

	private void installApk(File path) {

		Intent intent = new Intent();
		// 执行动作
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		// 执行的数据类型
		intent.setDataAndType(Uri.fromFile(path),
				"application/vnd.android.package-archive");
		startActivity(intent);
	}

	@Override
	protected void initEvent() {
		super.initEvent();
		mRadio0.setOnClickListener(this);
		mRadio1.setOnClickListener(this);
		mRadio2.setOnClickListener(this);
		mRadio3.setOnClickListener(this);
		// This listener keeps the radio group in step when the page changes without a radio click,
		// for example from the back key or HomeFragEvent.
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// 将对应项中的RadionButton选上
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
				case 3:
					mRadioGroup.check(R.id.radio3);
					break;
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// Back from any tab except the first returns to tab 0; on tab 0 the task moves to the
			// background and the activity is not finished.
			if (mViewPager.getCurrentItem() != 0) {
				mViewPager.setCurrentItem(0);
			} else {
				moveTaskToBack(false);
			}

		}

		// Returning true for every key, not only Back, means this activity handles all key-up
		// events itself and never passes them to super.
		return true;
	}

	@Override
	protected boolean isNeedRegistEvent() {
		return super.isNeedRegistEvent();
	}

	@Override
	public void onClick(View v) {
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
		case R.id.radio3:
			mViewPager.setCurrentItem(3);
			break;
		}
	}

	public void getLocalData() {

	}

	/**
	 * Reads versionName for the fixed package id "com.evdatix.shop"; if that package is not found,
	 * the error is logged and "" is returned.
	 */
	public static String getVerName(Context context) {
		String verName = "";
		try {
			verName = context.getPackageManager().getPackageInfo(
					"com.evdatix.shop", 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("UPDATE", e.getMessage());
		}
		return verName;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onHomeFragChange(HomeFragEvent event) {
		int position = event.getPosition();
		// The page is set only when it differs from the current one, so an event for the tab
		// already shown does nothing.
		if (mViewPager.getCurrentItem() != position) {
			mViewPager.setCurrentItem(position);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onChangeHomeCarNumber(HomeCartNumberEvent event) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering here and unregistering in onDestroy limits event delivery to the activity's
		// lifetime; the @Subscribe methods run on the main thread.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

}
