/*
 * Application subclass that publishes itself as a static singleton, points ServerHostUtil at the
 * host from a string resource, initialises ARouter and AVOSCloud, and reads the device ID and SIM
 * serial from TelephonyManager, using a fixed fallback string when either is missing. MultiDex is
 * installed in attachBaseContext, before onCreate runs.
 */
package com.evdatix.shop.global;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.telephony.TelephonyManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.avos.avoscloud.AVOSCloud;
import com.evdatix.shop.R;
import com.evdatix.shop.http.ServerHostUtil;

public class MyApplication extends MultiDexApplication {
	private String deviceId, machineCode;
	public static MyApplication getInstance() {
		return mApplicationContext;
	}

	public String getDeviceId_2() {
		return this.deviceId;
	}

	public String getMachineCode() {
		return this.machineCode;
	}

	private static MyApplication mApplicationContext;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before anything else so code that calls getInstance(), such as Global's static
		// setup, sees a non-null instance.
		mApplicationContext = this;
		ServerHostUtil.setHostUrl(getString(R.string.server_host));
		// Image URLs use the same host resource as the API.
		ServerHostUtil.HOST_IMG_URL = getString(R.string.server_host);
		ARouter.init(this);
		TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		// These TelephonyManager calls can throw without phone-state permission; the catch keeps
		// any value already read and fills each null one with the fallback.
		try {
			this.deviceId = tm.getDeviceId() == null ? "android1234" : tm.getDeviceId();
			this.machineCode = tm.getSimSerialNumber() == null ? "android1234" : tm.getSimSerialNumber();
		} catch (Exception e) {
			e.printStackTrace();
			if (this.deviceId == null) {
				this.deviceId = "android1234";
			}
			if (this.machineCode == null) {
				this.machineCode = "android1234";
			}
			
		}
		AVOSCloud.initialize(this, "YOUR_APP_ID", "YOUR_APP_KEY");
		}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Loads the secondary dex files before onCreate touches classes that may live in them.
		MultiDex.install(this);
	}

}
