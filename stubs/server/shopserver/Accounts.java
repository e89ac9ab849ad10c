/*
 * Stand-in shop server (see ShopServer): the account paths - sign in, sign up, verification codes and the
 * forgotten-password reset - working on the "users" table.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class Accounts {
    /** Keys a user record keeps to itself: never sent to the app. */
    private static final String[] SECRET = {"password", "strPayPwd", "balance"};

    static void register(ShopServer s) {
        s.route("shop/doLogin", r -> {
            JsonObject user = s.find("users", "strPhone", r.get("phone", ""));
            if (user == null || !user.get("password").getAsString().equals(r.get("password"))) {
                return ShopServer.refuse("账号或密码错误");
            }
            user.addProperty("Token", s.newToken());
            JsonObject answer = ShopServer.ok();
            answer.add("data", publicView(user));
            return answer;
        });
        s.route("api/Account/RegisterForBxd_First", r -> {
            String phone = r.get("phone", "");
            String password = r.get("password", "");
            if (!phone.matches("1\\d{10}") || password.isEmpty()) {
                return ShopServer.refuse("手机号码或密码不正确");
            }
            if (s.find("users", "strPhone", phone) != null) {
                return ShopServer.refuse("该手机号码已注册");
            }
            JsonObject user = new JsonObject();
            user.addProperty("id", s.table("users").size() + 1);
            user.addProperty("strAccount", phone);
            user.addProperty("strPhone", phone);
            user.addProperty("password", password);
            user.addProperty("balance", 0);
            user.addProperty("UserType", "1");
            user.addProperty("RunVersion", 10);
            s.table("users").add(user);
            return ShopServer.ok();
        });
        // nType: 1 sign-up, 2 login password, 3 pay password. A reset needs an existing account.
        s.route("api/Message/SendMesage", r -> {
            String phone = r.get("strAccount", "");
            if (!"1".equals(r.get("nType")) && s.find("users", "strPhone", phone) == null) {
                return ShopServer.refuse("该手机号码未注册");
            }
            s.codes.put(phone, s.newCode());
            return ShopServer.ok();
        });
        s.route("api/UerCentre/FindPwd", r -> {
            JsonObject user = checkCode(s, r);
            if (user == null) return ShopServer.refuse("验证码错误");
            user.addProperty("password", r.get("strNewPwd"));
            return ShopServer.ok();
        });
    }

    /** The user whose code the request gives rightly (the code is used up), or null. */
    static JsonObject checkCode(ShopServer s, ShopServer.Request r) {
        String phone = r.get("strAccount", "");
        String code = s.codes.get(phone);
        JsonObject user = s.find("users", "strPhone", phone);
        if (code == null || user == null || !code.equals(r.get("strCheckValue"))) return null;
        s.codes.remove(phone);
        return user;
    }

    static JsonObject publicView(JsonObject user) {
        JsonObject copy = new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> e : user.entrySet()) copy.add(e.getKey(), e.getValue());
        for (String k : SECRET) copy.remove(k);
        return copy;
    }
}
