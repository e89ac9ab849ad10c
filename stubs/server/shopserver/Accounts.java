/*
 * Stand-in shop server (see ShopServer): the account paths - sign in, sign up, verification codes, the
 * password changes and resets, the delivery phone, the shop owner's licence and the supplier application -
 * working on the "users", "uploads" and "supplierApplications" tables. A user is found by the account he
 * signs in with; strPhone is his delivery phone and may change.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;

class Accounts {
    /** Keys a user record keeps to itself: never sent to the app. */
    private static final String[] SECRET = {"password", "strPayPwd", "balance"};

    static void register(ShopServer s) {
        s.route("shop/doLogin", r -> {
            JsonObject user = s.find("users", "strAccount", r.get("phone", ""));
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
            if (s.find("users", "strAccount", phone) != null) {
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
            if (!"1".equals(r.get("nType")) && s.find("users", "strAccount", phone) == null) {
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
        s.route("api/UerCentre/ChangePwd", r -> {
            JsonObject user = Wallet.account(s, r);
            if (user == null || !user.get("password").getAsString().equals(r.get("strOldPwd"))) {
                return ShopServer.refuse("原密码错误");
            }
            if (r.get("strNewPwd", "").isEmpty()) return ShopServer.refuse("新密码不可以为空");
            user.addProperty("password", r.get("strNewPwd"));
            return ShopServer.ok();
        });
        s.route("api/UerCentre/ChangePayPwd", r -> {
            JsonObject user = Wallet.account(s, r);
            if (user == null || !user.has("strPayPwd") || !user.get("strPayPwd").getAsString().equals(r.get("strOldPayPwd"))) {
                return ShopServer.refuse("原支付密码错误");
            }
            return setPayPwd(user, r.get("strNewPayPwd", ""));
        });
        s.route("api/UerCentre/SetPayPwd", r -> {
            JsonObject user = Wallet.account(s, r);
            if (user == null) return ShopServer.refuse("账号不存在");
            if (Shopping.hasPayPwd(user)) {
                return ShopServer.refuse("支付密码已设置");
            }
            return setPayPwd(user, r.get("strPayPwd", ""));
        });
        s.route("api/UerCentre/FindPayPwd", r -> {
            JsonObject user = checkCode(s, r);
            if (user == null) return ShopServer.refuse("验证码错误");
            return setPayPwd(user, r.get("strNewPayPwd", ""));
        });
        s.route("api/UerCentre/SetUserPhone", r -> {
            JsonObject user = Wallet.account(s, r);
            if (user == null) return ShopServer.refuse("账号不存在");
            if (!r.get("strPhone", "").matches("1\\d{10}")) return ShopServer.refuse("请输入11位有效手机号码");
            user.addProperty("strPhone", r.get("strPhone"));
            user.addProperty("strUrgentPhone", r.get("strUrgentPhone", ""));
            return ShopServer.ok();
        });
        // Licence photos, Base64 each: stored under new names, which the answer lists in order.
        s.route("api/Account/UploadImg", r -> {
            JsonObject names = new JsonObject();
            for (JsonElement e : r.json.getAsJsonArray()) {
                JsonObject img = e.getAsJsonObject();
                if (!img.has("imgContent")) return ShopServer.refuse("图片内容为空");
                JsonObject upload = new JsonObject();
                upload.addProperty("strName", "licence_" + s.newToken() + img.get("imgType").getAsString());
                upload.addProperty("nSize", Base64.getMimeDecoder().decode(img.get("imgContent").getAsString()).length);
                s.table("uploads").add(upload);
                names.add("img" + (names.size() + 1), upload.get("strName"));
            }
            JsonObject answer = ShopServer.ok();
            answer.add("Data", names);
            return answer;
        });
        // The shop owner's details and licence, for the account that sign-up made: it then waits for review, signed in.
        s.route("api/Account/RegisterForBXD", "KEY_HERE", r -> {
            JsonObject user = Wallet.account(s, r);
            if (user == null || !user.get("password").getAsString().equals(r.get("strPassword"))) {
                return ShopServer.refuse("账号或密码错误");
            }
            JsonObject imgs = r.json.getAsJsonObject().getAsJsonObject("imgs");
            if (r.get("strCardType", "").isEmpty() || r.get("strBusinessLicenseID", "").isEmpty() || imgs == null || imgs.size() == 0) {
                return ShopServer.refuse("请填写营业执照信息并上传照片");
            }
            for (java.util.Map.Entry<String, JsonElement> img : imgs.entrySet()) {
                if (s.find("uploads", "strName", img.getValue().getAsString()) == null) return ShopServer.refuse("照片未上传");
            }
            for (String k : new String[]{"strCardType", "strBusinessLicenseID", "strShopName", "strShopType", "strLinkMan", "strUrgentPhone"}) {
                if (r.get(k) != null) user.addProperty(k, r.get(k));
            }
            user.add("imgs", imgs);
            user.addProperty("nCheckState", "0");
            user.addProperty("Token", s.newToken());
            JsonObject answer = ShopServer.ok();
            answer.add("data", publicView(user));
            return answer;
        });
        s.route("api/Account/RegisterForGYS", "YOUR_KEY", r -> {
            JsonObject application = new JsonObject();
            for (String k : new String[]{"strComName", "strLinkMan", "strPhone", "strAddress", "strRemark"}) {
                if (r.get(k, "").trim().isEmpty()) return ShopServer.refuse("请填写完整的入驻资料");
                application.addProperty(k, r.get(k));
            }
            application.addProperty("id", s.table("supplierApplications").size() + 1);
            application.addProperty("nCheckState", "0");
            s.table("supplierApplications").add(application);
            return ShopServer.ok();
        });
    }

    private static JsonObject setPayPwd(JsonObject user, String password) {
        if (!password.matches("\\d{6}")) return ShopServer.refuse("支付密码为6位数字密码组成");
        user.addProperty("strPayPwd", password);
        return ShopServer.ok();
    }

    /** The user whose code the request gives rightly (the code is used up), or null. */
    static JsonObject checkCode(ShopServer s, ShopServer.Request r) {
        String phone = r.get("strAccount", "");
        String code = s.codes.get(phone);
        JsonObject user = s.find("users", "strAccount", phone);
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
