/*
 * Stand-in shop server (see ShopServer): the shop's data model, the views that turn a goods record into each shape
 * its callers read, and the catalogue paths (flash sale, "guess you like", search, brands, goods detail).
 *
 * The tables of seed.json (the requests change them):
 *   users       id (the /Api/ and /shop/ callers' userId) and strAccount (the api/... callers'); name (shown on the
 *               profile), strName/strPhone/strAddress (the receiving address), balance, strPayPwd ("" = none set),
 *               onLinePayDefault (the online way offered first: 2 Alipay, 3 WeChat; 2 when absent).
 *   categories  strTypeCode, name, image: the ten categories the home and category screens name.
 *   brands      id, strPPCode, name, slogen, image: a brand as the brand screens read it (PPModel).
 *   suppliers   strSupplierCode, strSupplierName, strAccount (the supplier's own user, if any), nSupType, strTel,
 *               strAddress, strDistribution ("当日达" = same-day delivery), image.
 *   goods       one record serving both API families: int id (/Api/, /shop/) and strGuid (api/...); name,
 *               strTypeCode, strPPCode, strSupplierCode, price, marketPrice, stock, sold, unit, spec, specs (the ids
 *               of the goods that are the same product in other specs, itself included), minOrder, flash (in the
 *               flash sale), remark, images (the first is the main image).
 *   carts       a user's cart lines: userId, goodsId, num, is_select (10 = chosen for checkout).
 *   favourites  a user's favourites: userId, goodsId; both API families read and change the same records.
 *   orders      strTicketNum, userId, nState (10 unpaid, 20 paid, 30 shipped, 40 received, 99 appraised,
 *               -10 cancelled, -30 refund asked), strOrderType, strSupplierCode, dtAddTime, lines
 *               [{goodsId, num, price}], fFreightPrice, fPayCoupon, fPayYE (paid from the balance), strOrderRemark.
 *   coupons     strGuid, userId, strCouponName, fCouponMoney, fCondition (the least goods total it applies to),
 *               validity, used.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class Catalog {

    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    static int id(JsonObject record) {
        return record.get("id").getAsInt();
    }

    static JsonObject goods(ShopServer s, int id) {
        return s.find("goods", "id", String.valueOf(id));
    }

    static JsonObject user(ShopServer s, String id) {
        return id == null ? null : s.find("users", "id", id);
    }

    static boolean isFavourite(ShopServer s, int userId, int goodsId) {
        return favourite(s, userId, goodsId) != null;
    }

    static JsonObject favourite(ShopServer s, int userId, int goodsId) {
        for (JsonElement e : s.select("favourites", "userId", String.valueOf(userId))) {
            if (e.getAsJsonObject().get("goodsId").getAsInt() == goodsId) return e.getAsJsonObject();
        }
        return null;
    }

    /** Goods as the /Api/ and /shop/ callers read them (CommonGoods); is_love 10 = in this user's favourites. */
    static JsonObject common(ShopServer s, JsonObject g, int userId) {
        JsonArray images = g.getAsJsonArray("images");
        List<String> urls = new ArrayList<>();
        for (JsonElement e : images) urls.add(e.getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("id", id(g));
        o.addProperty("goods_id", id(g));
        o.addProperty("name", g.get("name").getAsString() + " " + g.get("spec").getAsString());
        o.addProperty("price", money(g.get("price").getAsDouble()));
        o.addProperty("big_image", urls.get(0));
        o.addProperty("image_list", String.join("|", urls));
        o.addProperty("num", 0);
        o.addProperty("is_select", 0);
        o.addProperty("is_love", isFavourite(s, userId, id(g)) ? 10 : 0);
        return o;
    }

    /** Goods as the api/... callers read them (ProductModel); bFavorites for the given user (0: none known). */
    static JsonObject product(ShopServer s, JsonObject g, int userId) {
        JsonObject brand = s.find("brands", "strPPCode", g.get("strPPCode").getAsString());
        JsonObject type = s.find("categories", "strTypeCode", g.get("strTypeCode").getAsString());
        JsonObject supplier = s.find("suppliers", "strSupplierCode", g.get("strSupplierCode").getAsString());
        JsonArray images = g.getAsJsonArray("images");
        JsonArray more = new JsonArray();
        for (int i = 1; i < images.size(); i++) more.add(images.get(i));
        JsonArray specs = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("specs")) {
            JsonObject other = goods(s, e.getAsInt());
            JsonObject spec = new JsonObject();
            spec.addProperty("strGuid", other.get("strGuid").getAsString());
            spec.addProperty("ggName", gg(other));
            specs.add(spec);
        }
        boolean flash = g.get("flash").getAsBoolean();
        JsonObject o = new JsonObject();
        o.addProperty("id", id(g));
        o.addProperty("nid", id(g));
        o.addProperty("strGuid", g.get("strGuid").getAsString());
        o.addProperty("strName", g.get("name").getAsString());
        o.addProperty("fMoney", money(g.get("price").getAsDouble()));
        o.addProperty("fMoney_ck", money(g.get("marketPrice").getAsDouble()));
        o.addProperty("nNum", String.valueOf(g.get("stock").getAsInt()));
        o.addProperty("nNum_Sell", String.valueOf(g.get("sold").getAsInt()));
        o.addProperty("nMinOrder", String.valueOf(g.get("minOrder").getAsInt()));
        o.addProperty("nMaxOrder", "-1");
        o.addProperty("BuyNum", "0");
        o.addProperty("strGG", gg(g));
        o.addProperty("strRemark", g.get("remark").getAsString());
        o.addProperty("strPhotoUrl", images.get(0).getAsString());
        o.add("imgs", more);
        o.addProperty("strTypeCode", type.get("strTypeCode").getAsString());
        o.addProperty("strColumnName", type.get("name").getAsString());
        o.addProperty("strPPCode", brand.get("strPPCode").getAsString());
        o.addProperty("strPPName", brand.get("name").getAsString());
        o.addProperty("strSupplierCode", supplier.get("strSupplierCode").getAsString());
        o.addProperty("strSupplierName", supplier.get("strSupplierName").getAsString());
        o.addProperty("nSupType", supplier.get("nSupType").getAsInt());
        o.addProperty("strTel", supplier.get("strTel").getAsString());
        o.addProperty("strFreight", "包邮");
        o.addProperty("bFavorites", isFavourite(s, userId, id(g)));
        o.addProperty("bHour", "当日达".equals(supplier.get("strDistribution").getAsString()));
        o.addProperty("bSafe", false);
        o.addProperty("bMbp", false);
        o.addProperty("IsShowGG", specs.size() > 1);
        o.add("typeInfos", specs);
        o.addProperty("promotionIcon", flash ? "秒杀" : "");
        o.add("PromotionRemarks", new JsonArray());
        o.add("PromotionData", new JsonArray());
        o.add("GoodsRemarkModel", new JsonArray());
        return o;
    }

    /** A line of an order being confirmed (OrderProductModel): the goods with the number bought. */
    static JsonObject orderLine(ShopServer s, JsonObject g, int num) {
        JsonObject o = product(s, g, 0);
        o.addProperty("strProductGuid", g.get("strGuid").getAsString());
        o.addProperty("fNum", num);
        o.addProperty("fTotalMoney", Double.valueOf(money(num * g.get("price").getAsDouble())));
        o.addProperty("nScore", "0");
        return o;
    }

    /** The spec as shown: "5kg/箱". */
    static String gg(JsonObject g) {
        return g.get("spec").getAsString() + "/" + g.get("unit").getAsString();
    }

    /** The answer with the goods as a "data" list of the /Api/, /shop/ shape, at most size of them. */
    static JsonObject commonList(ShopServer s, List<JsonObject> goods, String size, int userId) {
        int max = size == null ? Integer.MAX_VALUE : Integer.parseInt(size);
        JsonArray data = new JsonArray();
        for (JsonObject g : goods) {
            if (data.size() < max) data.add(common(s, g, userId));
        }
        JsonObject answer = ShopServer.ok();
        answer.add("data", data);
        return answer;
    }

    static List<JsonObject> allGoods(ShopServer s) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : s.table("goods")) all.add(e.getAsJsonObject());
        return all;
    }

    static void register(ShopServer s) {
        // The flash sale (motion 秒杀), else "guess you like": the best sellers first.
        s.route("shop/getMsGoods", r -> {
            List<JsonObject> goods = allGoods(s);
            if ("秒杀".equals(r.get("motion"))) {
                goods.removeIf(g -> !g.get("flash").getAsBoolean());
            } else {
                goods.sort((a, b) -> b.get("sold").getAsInt() - a.get("sold").getAsInt());
            }
            return commonList(s, goods, r.get("size"), 0);
        });
        // The goods whose name, category or brand holds the keyword.
        s.route("Api/getGoodsList", r -> {
            String keyword = r.get("keyword", "");
            List<JsonObject> goods = allGoods(s);
            goods.removeIf(g -> !(g.get("name").getAsString().contains(keyword)
                    || s.find("categories", "strTypeCode", g.get("strTypeCode").getAsString()).get("name").getAsString().contains(keyword)
                    || s.find("brands", "strPPCode", g.get("strPPCode").getAsString()).get("name").getAsString().contains(keyword)));
            return commonList(s, goods, r.get("size"), 0);
        });
        s.route("shop/getPinPai", r -> {
            int max = Integer.parseInt(r.get("size", "1000"));
            JsonArray data = new JsonArray();
            for (JsonElement b : s.table("brands")) {
                if (data.size() < max) data.add(b);
            }
            JsonObject answer = ShopServer.ok();
            answer.add("data", data);
            return answer;
        });
        // By goodsId (+ userId): "data" in the /Api/ shape; by guid: the ProductModel keys beside "status",
        // and the same goods as the one row of "Data" (ActivityComWebView's reading).
        s.route("Api/getGoodsInfo", r -> {
            JsonObject g = r.get("guid") != null ? s.find("goods", "strGuid", r.get("guid")) : s.find("goods", "id", r.get("goodsId", ""));
            if (g == null) return ShopServer.refuse("商品不存在");
            int userId = Integer.parseInt(r.get("userId", "0"));
            JsonObject answer = ShopServer.ok();
            if (r.get("guid") != null) {
                JsonObject product = product(s, g, userId);
                for (java.util.Map.Entry<String, JsonElement> e : product.entrySet()) answer.add(e.getKey(), e.getValue());
                JsonArray rows = new JsonArray();
                rows.add(product);
                answer.add("Data", rows);
            } else {
                answer.add("data", common(s, g, userId));
            }
            return answer;
        });
    }
}
