/*
 * Hosts the shop's four-tab home screen: a ViewPager with swiping turned off, holding home,
 * category, cart and user fragments, and kept in step with a RadioGroup of four tabs. During setup
 * it registers the logged-in user's account as a push alias, with the area code as a tag. It then
 * asks the server for the current Android version; when the reply's version name differs from the
 * installed one, an update dialog is shown that starts a download service. Tab clicks, the back
 * key and posted HomeFragEvents all move the pager through setCurrentItem, and onPageSelected
 * checks the matching radio button so the tabs follow whatever moved the pager. EventBus
 * registration spans onCreate to onDestroy.
 */
package com.evdatix.shop.app.ui.shop;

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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evdatix.shop.R;
import com.evdatix.shop.adapter.MainContentPagerAdapter;
import com.evdatix.shop.app.domain.User;
import com.evdatix.shop.app.domain.VersionCode;
import com.evdatix.shop.app.event.common.HomeCartNumberEvent;
import com.evdatix.shop.app.event.shop.HomeFragEvent;
import com.evdatix.shop.app.ui.activity.BaseFragmentActivity;
import com.evdatix.shop.app.ui.fragment.FragmentCar;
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

/**
 * Registered with ARouter under this path, so other modules can open the screen by path instead of
 * by class.
 */
@Route(path = "/bxd/main")
public class ActivityShopMain extends BaseFragmentActivity implements View.OnClickListener {

	/**
	 * Request tag passed to getVersionCode and matched in OnResponse to pick out the version
	 * reply.
	 */
	public static final int TAG_GET_VERSION_CODE = 99;

	private RadioGroup mRadioGroup;

	private NoScrollViewPager mViewPager;

	/**
	 * Pages in tab order: index i here is pager page i and radio button i, and onClick,
	 * onPageSelected and onKeyUp all depend on that order.
	 */
	private ArrayList<Fragment> mFragments;

	private ProgressDialog dialog = null;// 更新dialog
	private UpdateDialog mDialog = null;// 更新对话框
	/**
	 * Filled by ActivityShopMain_ViewBinding from R.id.text_number, which throws if the layout has
	 * no such view.
	 */
	@BindView(R.id.text_number)
	CarNumberView mCarNumbertext;
	@Override
	protected void initView() {
		setContentView(R.layout.activity_shop_main);
		User mUser = Global.getUser();
		// Push registration needs a logged-in user with a non-empty account; the area code joins
		// the tag set only when non-empty, so the set may go out empty.
		if (mUser != null) {
			Set<String> mTags = new HashSet<String>();

			if (mUser.getStrAreaCode() != null
					&& !mUser.getStrAreaCode().equals("")) {
				mTags.add(mUser.getStrAreaCode());
			}
			if (mUser.getStrAccount() != null
					&& !mUser.getStrAccount().equals("")) {
				// The account string becomes the push alias, and the set built above supplies the
				// tags.
				JPushInterface.setAliasAndTags(getApplicationContext(), mUser
						.getStrAccount()
						+ "", mTags, new TagAliasCallback() {

					@Override
					public void gotResult(int code, String alias, Set<String> tags) {

					}
				});
			}
		}

		// The order of these adds fixes the page indices: 0 home, 1 class, 2 car, 3 user.
		mFragments = new ArrayList<Fragment>();
		mFragments.add(new FragmentShopHome());
		mFragments.add(new FragmentShopClass());
		mFragments.add(new FragmentCar());
		mFragments.add(new FragmentShopUser());

		mViewPager = (NoScrollViewPager) findViewById(R.id.viewpager);
		// With swiping off, pages change only through setCurrentItem calls from the tabs, the back
		// key or a HomeFragEvent.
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

		// The version check is sent last in view setup; its reply comes back to OnResponse under
		// TAG_GET_VERSION_CODE.
		RequestParams params = new RequestParams();
		params.put("AppType", "android");
		getApiEngine().getVersionCode(params, TAG_GET_VERSION_CODE);
	}

	@Override
	protected void initData() {
		// A limit of 3 with 4 pages keeps every fragment alive whichever page is shown, so
		// switching tabs never rebuilds a page.
		mViewPager.setOffscreenPageLimit(3);
		MainContentPagerAdapter adapter = new MainContentPagerAdapter(
				getSupportFragmentManager(), mFragments);
		mViewPager.setAdapter(adapter);
	}

	@Override
	public void OnResponse(JSONObject response, int tag, Object data)
			throws JSONException {
		super.OnResponse(response, tag, data);
		if (tag == TAG_GET_VERSION_CODE && response != null) {
			// Only the first entry of Data is used, and the prompt appears whenever its version
			// string is not equal to the installed versionName, by plain string equality and not
			// by ordering.
			List<VersionCode> mList = JsonHelper.getList(
					response.getJSONArray("Data"), VersionCode.class);
			if (mList != null && mList.size() != 0) {
				final VersionCode mCode = mList.get(0);
				String verName = getVerName(ActivityShopMain.this);
				if (!verName.equals(mCode.getStrVersion())) {
					// 下载最新版本
					final String downloadUrl = mCode.getStrDownloadUrl();
					// The dialog is built once, from the first reply's version and remark; later
					// replies reuse it and only rebind its listeners.
					if (mDialog == null) {
						mDialog = new UpdateDialog(ActivityShopMain.this, mCode
								.getStrVersion(), mCode.getStrRemark());
					}
					// With the force flag "1" the dialog cannot be cancelled and its negative
					// button has no effect, so the positive button, which starts the download
					// service without dismissing, is the only action.
					if (mCode.getStrForceUpdate().equals("1")) {
						mDialog.setCancelable(false);
						mDialog
								.setOnNegativeClickListener(new UpdateDialog.OnNegativeClickListener() {

									@Override
									public void onClick(View v) {
									}
								});
						mDialog
								.setOnPositiveClickListener(new UpdateDialog.OnPositiveClickListener() {

									@Override
									public void onClick(View v) {

										// UpdateService gets the app name and download URL as
										// extras; downloadUrl is final so the listener can capture
										// it.
										Intent intent = new Intent(
												ActivityShopMain.this,
												UpdateService.class);
										intent.putExtra("app_name", "安可小店");
										intent.putExtra("url",
												downloadUrl);
										ActivityShopMain.this
										.startService(intent);


									}
								});
					} else {
						// Optional update: both buttons dismiss the dialog, and only the positive
						// one also starts the download.
						mDialog.setCancelable(true);
						mDialog
								.setOnNegativeClickListener(new UpdateDialog.OnNegativeClickListener() {

									@Override
									public void onClick(View v) {
										if (mDialog.isShowing()) {
											mDialog.dismiss();
										}
									}
								});
						mDialog
								.setOnPositiveClickListener(new UpdateDialog.OnPositiveClickListener() {

									@Override
									public void onClick(View v) {
										if (mDialog.isShowing()) {
											mDialog.dismiss();
										}


										Intent intent = new Intent(
												ActivityShopMain.this,
												UpdateService.class);
										intent.putExtra("app_name", "安可小店");
										intent.putExtra("url",
												downloadUrl);
										ActivityShopMain.this
										.startService(intent);
									}
								});
					}
					mDialog.show();
				}
			}
		}
	}

	private void installApk(File saveFile) {
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// 执行动作
		intent.setAction(Intent.ACTION_VIEW);
		// 执行的数据类型
		intent.setDataAndType(Uri.fromFile(saveFile),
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
		// Keeps the checked radio button equal to the selected page; positions outside 0 to 3
		// leave the group unchanged.
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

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
				case 3:
					mRadioGroup.check(R.id.radio3);
					break;
				default:
					break;
				}

			}
		});
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back returns to the first tab from any other tab; on the first tab the task moves to the
		// background instead of finishing the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mViewPager.getCurrentItem() != 0) {
				mViewPager.setCurrentItem(0);
				
			} else {
				ActivityShopMain.this.moveTaskToBack(false);
			}
		}
		// Returns true for every key without calling super, so the default key-up handling,
		// including back, never runs.
		return true;
	}

	@Override
	protected boolean isNeedRegistEvent() {
		return super.isNeedRegistEvent();
	}

	/**
	 * 点击tabhost
	 */
	@Override
	public void onClick(View v) {
		// Maps each radio id to its page index; any other id is ignored.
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

	/**
	 * 获取当前版本号
	 * 
	 * @param mContext
	 *            上下文
	 * @return 返回当前的版本号
	 */
	public static String getVerName(Context mContext) {
		// Reads versionName for the fixed package name; on NameNotFoundException it logs and
		// returns the empty string.
		String verName = "";
		try {
			verName = mContext.getPackageManager().getPackageInfo(
					"com.evdatix.shop", 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("UPDATE", e.getMessage());
		}
		return verName;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering here and unregistering in onDestroy keep the subscriber methods below active
		// for the whole lifetime of the activity.
		EventBus.getDefault().register(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	/**
	 * Lets other screens switch tabs by posting a HomeFragEvent. Delivery happens on the main
	 * thread because the pager may only be touched there, and a request for the page already shown
	 * is skipped.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onHomeFragChange(HomeFragEvent event) {
		final int position = event.getPosition();
		if (mViewPager.getCurrentItem() != position) {
			mViewPager.setCurrentItem(position);
		}
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onChangeHomeCarNumber(HomeCartNumberEvent event ){
     }

	public void getLocalData() {

	}

	/**
	 * Found in initView, which must run before initEvent attaches the click listeners.
	 */
	private RadioButton mRadio0;
	private RadioButton mRadio1;
	private RadioButton mRadio2;
	private RadioButton mRadio3;
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {

			}
		}

	};
}
