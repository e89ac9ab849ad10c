package com.evdatix.shop.utils;

import com.evdatix.shop.global.MyApplication;

import java.io.File;

public class FileUtils {

    /**
     * The app's own cache folder (on external storage when mounted, else internal). Settings'
     * "clear cache" empties it and UpdateService stores downloaded packages there.
     */
    public static String getAbsoluteStoragePath() {
        File dir = MyApplication.getInstance().getExternalCacheDir();
        if (dir == null) {
            dir = MyApplication.getInstance().getCacheDir();
        }
        return dir.getAbsolutePath();
    }
}
