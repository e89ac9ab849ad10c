/*
 * Stand-in shop server (see ShopServer): the content the app shows around its jobs - the app's current version
 * and the ads, help and agreement pages, each from its seed table.
 */
package shopserver;

import com.google.gson.JsonObject;

class Content {
    static void register(ShopServer s) {
        s.route("api/StartPage/GetAppVersion", r -> {
            JsonObject answer = ShopServer.ok();
            answer.add("Data", s.select("versions", "AppType", r.get("AppType", "android")));
            return answer;
        });
        s.route("api/AD/GetAdInfo", r -> {
            JsonObject answer = ShopServer.ok();
            answer.add("Data", s.select("ads", "AdType", r.get("AdType", "")));
            return answer;
        });
    }
}
