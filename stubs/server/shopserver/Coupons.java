/*
 * Stand-in shop server (see ShopServer): the user's coupons, on the "coupons" table (see Catalog). A coupon also has
 * strCouponTypeCode (table "couponTypes"), strCouponFrom (table "couponSources") and, for one that only buys a
 * given goods, goodsId. Status as the app asks for it: "0" unused, "1" expired (unused past its validity),
 * "2" used. view() is the shape every coupon screen reads, the checkout's coupon choice included.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class Coupons {
    static final int PAGE_SIZE = 10;
    /** Coupons this close to their last day are flagged as about to expire. */
    static final int ADVENT_DAYS = 7;

    static void register(ShopServer s) {
        s.route("api/Coupon/GetUserCouponMain", r -> {
            JsonObject user = Wallet.account(s, r);
            if (user == null) return ShopServer.refuse("用户不存在");
            int usable = 0;
            int advent = 0;
            for (JsonObject c : coupons(s, user, "0")) {
                usable++;
                if (soonExpired(c)) advent++;
            }
            JsonObject answer = ShopServer.ok();
            answer.addProperty("UsableNum", usable);
            answer.add("TypeMode", modes("全部类型", s.table("couponTypes")));
            answer.add("SourceMode", modes("全部来源", s.table("couponSources")));
            JsonArray sorts = new JsonArray();
            sorts.add(mode("按过期时间排序", "1"));
            sorts.add(mode("按面额排序", "2"));
            answer.add("SortMode", sorts);
            answer.addProperty("AdventDescribe", advent == 0 ? "" : "您有" + advent + "张优惠券即将过期，请尽快使用");
            return answer;
        });
        s.route("api/Coupon/GetAccountCouponForApp", r -> {
            JsonObject user = Wallet.account(s, r);
            if (user == null) return ShopServer.refuse("用户不存在");
            String type = r.get("strType", "");
            String source = r.get("strSource", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : coupons(s, user, r.get("Status", "0"))) {
                if ((type.isEmpty() || type.equals(c.get("strCouponTypeCode").getAsString()))
                        && (source.isEmpty() || source.equals(c.get("strCouponFrom").getAsString()))) {
                    list.add(c);
                }
            }
            list.sort("2".equals(r.get("strSort")) ? Comparator.comparing((JsonObject c) -> -c.get("fCouponMoney").getAsDouble())
                    : Comparator.comparing((JsonObject c) -> c.get("validity").getAsString()));
            int from = Integer.parseInt(r.get("PageIndex", "0")) * PAGE_SIZE;
            JsonArray page = new JsonArray();
            for (int i = from; i < list.size() && i < from + PAGE_SIZE; i++) page.add(view(s, list.get(i)));
            JsonObject answer = ShopServer.ok();
            answer.addProperty("Count", list.size());
            answer.add("Data", page);
            return answer;
        });
    }

    static String status(JsonObject coupon) {
        if (coupon.get("used").getAsBoolean()) return "2";
        return LocalDate.parse(coupon.get("validity").getAsString()).isBefore(LocalDate.now()) ? "1" : "0";
    }

    static List<JsonObject> coupons(ShopServer s, JsonObject user, String status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.select("coupons", "userId", String.valueOf(Catalog.id(user)))) {
            if (status(e.getAsJsonObject()).equals(status)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static boolean soonExpired(JsonObject coupon) {
        return "0".equals(status(coupon))
                && LocalDate.parse(coupon.get("validity").getAsString()).isBefore(LocalDate.now().plusDays(ADVENT_DAYS));
    }

    /** A coupon as the coupon screens read it (Coupon, CommonCouponModel). */
    static JsonObject view(ShopServer s, JsonObject c) {
        JsonObject goods = c.has("goodsId") ? Catalog.goods(s, c.get("goodsId").getAsInt()) : null;
        String scope = goods == null ? "全场通用" : "仅限" + goods.get("name").getAsString();
        String condition = "满" + Catalog.money(c.get("fCondition").getAsDouble()) + "元可用";
        JsonObject o = new JsonObject();
        o.add("strGuid", c.get("strGuid"));
        o.add("strCouponName", c.get("strCouponName"));
        o.addProperty("fCouponMoney", Catalog.money(c.get("fCouponMoney").getAsDouble()));
        o.addProperty("validity", "有效期至" + c.get("validity").getAsString());
        o.addProperty("validityRemark", soonExpired(c) ? "即将过期" : "");
        o.addProperty("condition", condition);
        o.addProperty("strProductName", scope);
        o.addProperty("strRemark", scope + "，" + condition);
        o.add("strCouponTypeCode", c.get("strCouponTypeCode"));
        o.add("strCouponFrom", c.get("strCouponFrom"));
        // Where the coupon's "去使用" leads: 1 the goods it buys, 0 the shop's home page.
        o.addProperty("PageType", goods == null ? "0" : "1");
        o.addProperty("PageContent", goods == null ? "home" : goods.get("strGuid").getAsString());
        return o;
    }

    private static JsonArray modes(String all, JsonArray table) {
        JsonArray out = new JsonArray();
        out.add(mode(all, ""));
        out.addAll(table);
        return out;
    }

    private static JsonObject mode(String name, String code) {
        JsonObject o = new JsonObject();
        o.addProperty("Name", name);
        o.addProperty("Code", code);
        return o;
    }
}
