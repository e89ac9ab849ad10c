// Stand-in for the update library's InstallUtils (com.maning.updatelibrary), which Maven Central
// does not serve. The app only names its download callback type.
package com.maning.updatelibrary;

public class InstallUtils {

    /** Reports the progress of a package download. */
    public interface DownloadCallBack {

        void onStart();

        void onComplete(String path);

        void onLoading(long total, long current);

        void onFail(Exception e);
    }
}
