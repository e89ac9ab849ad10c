/*
 * Fetches an app package on a worker thread and then opens the system installer on it.
 * onStartCommand checks the url extra, shows a toast and starts a thread that downloads into
 * FileUtils' cache folder. The thread posts the result to the main thread, which installs the
 * package or shows a failure toast and then stops the service for that start. Each start runs its
 * own thread.
 */
package com.evdatix.shop.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import com.evdatix.shop.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a new version of the app and opens the system installer on it. Started with the
 * extras "app_name" (used for the file name and messages) and "url" (the package to fetch).
 */
public class UpdateService extends Service {
    /**
     * Bound to the main looper, so the toasts and startActivity run on the UI thread after the
     * worker finishes.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only through startService.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // Without a url the service stops at once.
        if (intent == null || intent.getStringExtra("url") == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        final String appName = intent.getStringExtra("app_name");
        final String url = intent.getStringExtra("url");
        Toast.makeText(this, "正在下载" + appName + "新版本...", Toast.LENGTH_SHORT).show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The file name comes from app_name, so a later download with the same name
                // overwrites it.
                final File apk = new File(FileUtils.getAbsoluteStoragePath(), appName + ".apk");
                final boolean ok = download(url, apk);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            install(apk);
                        } else {
                            Toast.makeText(UpdateService.this, appName + "下载失败", Toast.LENGTH_SHORT).show();
                        }
                        // stopSelf(startId) stops the service only if no later start has arrived,
                        // so an overlapping download keeps it running.
                        stopSelf(startId);
                    }
                });
            }
        }).start();
        // Not sticky: if the process is killed, the service is not restarted and the download is
        // lost.
        return START_NOT_STICKY;
    }

    private boolean download(String url, File target) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            // A status other than 200 fails before any file is created.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            target.getParentFile().mkdirs();
            InputStream in = conn.getInputStream();
            try {
                OutputStream out = new FileOutputStream(target);
                try {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception deletes the partly written file, so a failure leaves no truncated
            // package behind.
            target.delete();
            return false;
        } finally {
            if (conn != null) {
                // Runs on every path, including the early return on a bad status.
                conn.disconnect();
            }
        }
    }

    private void install(File apk) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the activity is started from a service, not an activity.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        startActivity(install);
    }
}
