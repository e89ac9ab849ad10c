/*
 * Settings screen for signing out, clearing local storage, opening the agreement pages and
 * checking for an update. Clicks reach onClick, which dispatches by view id. The update check is
 * an asynchronous request whose reply returns through OnResponse, matched by its tag; there the
 * installed version name is compared with the server's first entry. Cache clearing walks the
 * storage directory depth first and posts each deleted entry's size to mHandler, which subtracts
 * it from totalCacheSize.
 */
package com.evdatix.shop.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatix.shop.ActivityXieYi;
import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.VersionCode;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.service.UpdateService;
import com.evdatix.shop.utils.FileUtils;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.widget.ConfirmDialog;
import com.evdatix.shop.widget.MyToast;
import com.evdatix.shop.widget.UpdateDialog;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySystemSetting extends BaseActivity {

	@BindView(R.id.text_update_info)TextView text_update_info;

	protected static final int TAG_GET_LOG_OUT = 1;
	protected static final int TAG_GET_VERSION_CODE = 2; // 最新版本

	private UpdateDialog mDialog = null;
	private ConfirmDialog mConfirmDialog = null;

	/**
	 * Running byte count that mHandler subtracts deleted sizes from; it is clamped at zero there.
	 */
	long totalCacheSize = 0;
	private static final int MSG_WHAT_DEL_CACHE = 1;

	@OnClick({ R.id.lin_log_out, R.id.lin_clear, R.id.lin_yin, R.id.lin_yonghu, R.id.lin_update })
	void onClick(View v) {
		switch (v.getId()) {
		case R.id.lin_log_out:
			Global.clearLoginInfo();
			Global.setAutoLogin(false);
			forward(ActivityLogin.class);
			finish();
			break;
		case R.id.lin_yonghu:
			toYonghu();
			break;
		case R.id.lin_yin:
			toYinsi();
			break;
		case R.id.lin_update:
			// The reply comes back asynchronously in OnResponse under TAG_GET_VERSION_CODE.
			getApiEngine().getVersionCode(new RequestParams("AppType", "android"), TAG_GET_VERSION_CODE);
			break;
		case R.id.lin_clear:
			// One dialog is reused across clicks, and its positive listener is replaced on every
			// click, so only the latest one runs.
			if (mConfirmDialog == null) {
				mConfirmDialog = new ConfirmDialog(this, "清除缓存", "您确定要清除应用缓存吗？");
			}
			mConfirmDialog.setOnPositiveClickListener(new ConfirmDialog.OnPositiveClickListener() {

				@Override
				public void onClick(View v) {
					// Deletion runs inside the click on the main thread, so the dialog stays up
					// until the whole tree has been walked.
					clearCache(new File(FileUtils.getAbsoluteStoragePath()));
					if (mConfirmDialog.isShowing()) {
						mConfirmDialog.dismiss();
					}
				}
			});
			mConfirmDialog.show();
			break;
		}
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_system_setting);
	}

	/**
	 * toYonghu and toYinsi open the same ActivityXieYi screen and differ only in the title extra.
	 */
	public void toYonghu() {
		startActivity(new Intent(ActivitySystemSetting.this, ActivityXieYi.class).putExtra(
				"title", "用户协议"));
	}

	public void toYinsi() {
		startActivity(new Intent(ActivitySystemSetting.this, ActivityXieYi.class).putExtra(
				"title", "隐私政策"));
	}

	@Override
	public void OnResponse(JSONObject response, int tag, Object params) throws JSONException {
		super.OnResponse(response, tag, params);
		switch (tag) {
		case TAG_GET_LOG_OUT:
			break;
		case TAG_GET_VERSION_CODE:
			if (response == null) {
				return;
			}
			// getJSONArray throws JSONException when "Data" is absent, which leaves this method
			// through its throws clause.
			List<VersionCode> list = JsonHelper.getList(response.getJSONArray("Data"),
					VersionCode.class);
			if (list == null || list.size() == 0) {
				return;
			}
			VersionCode code = list.get(0);
			// This is plain string inequality, not an ordering. "1.9" against "1.10" shows the
			// dialog, and equal strings show the toast. An empty installed name from getVerName
			// differs from any non-empty server version.
			if (!getVerName(this).equals(code.getStrVersion())) {
				final String downloadUrl = code.getStrDownloadUrl();
				// Built only once, with the version and remark of the first response that reached
				// here; later checks reuse that dialog and only rebind its listeners.
				if (mDialog == null) {
					mDialog = new UpdateDialog(this, code.getStrVersion(), code.getStrRemark());
				}
				mDialog.setCancelable(true);
				mDialog.setOnNegativeClickListener(new UpdateDialog.OnNegativeClickListener() {
					@Override
					public void onClick(View v) {
						if (mDialog.isShowing()) {
							mDialog.dismiss();
						}
					}
				});
				mDialog.setOnPositiveClickListener(new UpdateDialog.OnPositiveClickListener() {
					@Override
					public void onClick(View v) {
						if (mDialog.isShowing()) {
							mDialog.dismiss();
						}
						Intent serviceIntent = new Intent(ActivitySystemSetting.this,
								UpdateService.class);
						serviceIntent.putExtra("app_name", "安可小店");
						serviceIntent.putExtra("url", downloadUrl);
						startService(serviceIntent);
					}
				});
				mDialog.show();
			} else {
				MyToast.showLong("当前已经是最近版本，无需更新");
			}
			break;
		default:
			break;
		}
	}


	@Override
	protected void initData() {
		super.initData();
		PackageManager manager = getPackageManager();
		try {
			manager.getPackageInfo("com.evdatix.shop", PackageManager.GET_ACTIVITIES);
			String curVersionName = getVerName(this);
			text_update_info.setText("当前版本名称：" + curVersionName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 版本名
	public static String getVerName(Context context) {
		// An empty string is returned when the package lookup throws NameNotFoundException.
		String verName = "";
		try {
			verName = context.getPackageManager().getPackageInfo("com.evdatix.shop", 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("UPDATE", e.getMessage());
		}
		return verName;
	}

	// 版本号
	public static int getVerCode(Context context) {
		int verCode = -1;
		try {
			verCode = context.getPackageManager()
					.getPackageInfo("com.evdatix.shop", PackageManager.GET_ACTIVITIES).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("UPDATE", e.getMessage());
		}
		return verCode;
	}


	/**
	 * A Handler made without a Looper binds to the thread that builds this activity, the main
	 * thread, so the toast runs there.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_WHAT_DEL_CACHE:
				Long cacheSize = (Long) msg.obj;
				totalCacheSize -= cacheSize;
				if (totalCacheSize < 0)
					totalCacheSize = 0;
				// Long division: the quotient is 0 for any total under 1048576 bytes, which passes
				// the check, while 2097152 gives 2 and shows nothing.
				if (totalCacheSize / (1024 * 1024) <= 0.01) {
					Toast.makeText(ActivitySystemSetting.this, "缓存已清空", Toast.LENGTH_SHORT).show();
				}
				break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Depth first: children are cleared before their directory, and each file or directory posts
	 * its File.length() just before delete() is tried. For a directory that is the length of the
	 * entry itself, not of its contents. A path that is neither a file nor a directory is left
	 * alone.
	 */
	private void clearCache(final File file) {
		if (file.isFile()) {
			Message msg = new Message();
			msg.what = MSG_WHAT_DEL_CACHE;
			msg.obj = file.length();
			mHandler.sendMessage(msg);
			file.delete();
		} else if (file.isDirectory()) {
			File[] files = file.listFiles();
			// listFiles returns null on an I/O error; such a directory is treated like an empty
			// one and deleted directly.
			if (files == null || files.length == 0) {
				Message msg = new Message();
				msg.what = MSG_WHAT_DEL_CACHE;
				msg.obj = file.length();
				mHandler.sendMessage(msg);
				file.delete();
				return;
			}
			for (File f : files) {
				clearCache(f);
			}

			Message msg = new Message();
			msg.what = MSG_WHAT_DEL_CACHE;
			msg.obj = file.length();
			mHandler.sendMessage(msg);
			file.delete();
		}
	}

}
