package com.evdatix.shop;

/**
 * The remote switch record (LeanCloud class "appid") as Gson reads it: the record's keys sit under
 * "serverData".
 */
public class ResultBean {

    private ServerData serverData;

    public ServerData getServerData() {
        return serverData;
    }

    public static class ServerData {

        /** "0" open url outside, "-1" start normally, "1" stay on the splash, "2" open url in-app. */
        private String is_auto_update;
        private String url;

        public String getIs_auto_update() {
            return is_auto_update;
        }

        public String getUrl() {
            return url;
        }
    }
}
