/*
 * Stand-in shop server (see ShopServer, and Catalog for the tables): what a user does with goods - the cart, the
 * favourites, buying now, confirming an order, and the profile's order counts and balance.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Shopping {

    static JsonObject cartLine(ShopServer s, int userId, int goodsId) {
        for (JsonElement e : s.select("carts", "userId", String.valueOf(userId))) {
            if (e.getAsJsonObject().get("goodsId").getAsInt() == goodsId) return e.getAsJsonObject();
        }
        return null;
    }

    /** The user's cart line of the goods the request names (userId, goodsId), or null. */
    static JsonObject cartLine(ShopServer s, ShopServer.Request r) {
        JsonObject user = Catalog.user(s, r.get("userId"));
        JsonObject g = s.find("goods", "id", r.get("goodsId", ""));
        return user == null || g == null ? null : cartLine(s, Catalog.id(user), Catalog.id(g));
    }

    /** One piece of the goods the request names (goodsId) as order lines, or null when there is none to have. */
    static List<JsonObject> onePiece(ShopServer s, ShopServer.Request r) {
        JsonObject g = s.find("goods", "id", r.get("goodsId", ""));
        if (g == null || g.get("stock").getAsInt() < 1) return null;
        JsonObject line = new JsonObject();
        line.addProperty("goodsId", Catalog.id(g));
        line.addProperty("num", 1);
        return List.of(line);
    }

    /** The user's cart lines ticked for checkout. */
    static List<JsonObject> ticked(ShopServer s, JsonObject user) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : s.select("carts", "userId", user.get("id").getAsString())) {
            if (e.getAsJsonObject().get("is_select").getAsInt() == 10) lines.add(e.getAsJsonObject());
        }
        return lines;
    }

    /** Lines {goodsId, num} as an order draft to the user's address (CreateOrder), under "data". */
    static JsonObject draft(ShopServer s, JsonObject user, List<JsonObject> lines) {
        JsonArray goods = new JsonArray();
        int count = 0;
        double money = 0;
        for (JsonObject line : lines) {
            JsonObject g = Catalog.goods(s, line.get("goodsId").getAsInt());
            JsonObject o = Catalog.common(s, g, Catalog.id(user));
            o.addProperty("num", line.get("num").getAsInt());
            goods.add(o);
            count += line.get("num").getAsInt();
            money += line.get("num").getAsInt() * g.get("price").getAsDouble();
        }
        JsonObject data = new JsonObject();
        data.add("name", user.get("strName"));
        data.add("phone", user.get("strPhone"));
        data.add("address", user.get("strAddress"));
        data.addProperty("num", count);
        data.addProperty("money", Catalog.money(money));
        data.add("goods", goods);
        JsonObject answer = ShopServer.ok();
        answer.add("data", data);
        return answer;
    }

    static void register(ShopServer s) {
        s.route("Api/getCarGoodsList", r -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : s.select("carts", "userId", r.get("userId", ""))) {
                JsonObject line = e.getAsJsonObject();
                JsonObject o = Catalog.common(s, Catalog.goods(s, line.get("goodsId").getAsInt()), line.get("userId").getAsInt());
                o.addProperty("num", line.get("num").getAsInt());
                o.addProperty("is_select", line.get("is_select").getAsInt());
                data.add(o);
            }
            JsonObject answer = ShopServer.ok();
            answer.add("data", data);
            return answer;
        });
        s.route("Shop/doAddOne", r -> {
            JsonObject user = Catalog.user(s, r.get("userId"));
            JsonObject g = s.find("goods", "id", r.get("goodsId", ""));
            if (user == null || g == null) return ShopServer.refuse("商品不存在");
            JsonObject line = cartLine(s, Catalog.id(user), Catalog.id(g));
            int num = line == null ? 1 : line.get("num").getAsInt() + 1;
            if (num > g.get("stock").getAsInt()) return ShopServer.refuse("库存不足");
            if (line == null) {
                line = new JsonObject();
                line.addProperty("userId", Catalog.id(user));
                line.addProperty("goodsId", Catalog.id(g));
                line.addProperty("is_select", 10);
                s.table("carts").add(line);
            }
            line.addProperty("num", num);
            return ShopServer.ok();
        });
        // Adds the goods to the user's favourites, or takes them out when they are there.
        s.route("Api/doAddOrRemoveLove", r -> {
            JsonObject user = Catalog.user(s, r.get("userId"));
            JsonObject g = s.find("goods", "id", r.get("goodsId", ""));
            if (user == null || g == null) return ShopServer.refuse("商品不存在");
            JsonObject love = Catalog.favourite(s, Catalog.id(user), Catalog.id(g));
            if (love != null) {
                s.table("favourites").remove(love);
                return message("已取消收藏");
            }
            addFavourite(s, user, g);
            return message("收藏成功");
        });
        s.route("api/Goods/AddFavorites", r -> {
            JsonObject user = s.find("users", "strAccount", r.get("strUserAccount", ""));
            JsonObject g = s.find("goods", "strGuid", r.get("strProductGuid", ""));
            if (user == null || g == null) return ShopServer.refuse("商品不存在");
            if (Catalog.isFavourite(s, Catalog.id(user), Catalog.id(g))) return message("您已收藏过该商品");
            addFavourite(s, user, g);
            return message("收藏成功");
        });
        // An order draft of one piece of the goods, to the user's address (CreateOrder).
        s.route("Api/getBuyNowData", r -> {
            JsonObject user = Catalog.user(s, r.get("userId"));
            List<JsonObject> lines = onePiece(s, r);
            if (user == null || lines == null) return ShopServer.refuse("商品不存在或库存不足");
            return draft(s, user, lines);
        });
        // One piece fewer; the last piece takes the line out of the cart.
        s.route("Shop/doCutOne", r -> {
            JsonObject line = cartLine(s, r);
            if (line == null) return ShopServer.refuse("购物车中没有该商品");
            int num = line.get("num").getAsInt() - 1;
            if (num < 1) {
                s.table("carts").remove(line);
            } else {
                line.addProperty("num", num);
            }
            return ShopServer.ok();
        });
        // Ticks the line for checkout (is_select 10) or unticks it (0).
        s.route("Shop/doCheckCarGoods", r -> {
            JsonObject line = cartLine(s, r);
            if (line == null) return ShopServer.refuse("购物车中没有该商品");
            line.addProperty("is_select", line.get("is_select").getAsInt() == 10 ? 0 : 10);
            return ShopServer.ok();
        });
        // The ticked lines of the cart as an order draft (CreateOrder).
        s.route("Api/getCarOrderData", r -> {
            JsonObject user = Catalog.user(s, r.get("userId"));
            if (user == null) return ShopServer.refuse("用户不存在");
            List<JsonObject> lines = ticked(s, user);
            if (lines.isEmpty()) return ShopServer.refuse("您还没有选择要结算的商品哦");
            return draft(s, user, lines);
        });
        s.route("api/Orders/ConfirmOrder", r -> confirmOrder(s, r));
        // The profile's counts: unpaid, paid, shipped, received (to appraise), refunding; and the balance.
        s.route("api/UerCentre/GetUserCente", r -> {
            JsonObject user = Wallet.account(s, r);
            if (user == null) return ShopServer.refuse("用户不存在");
            String[][] counts = {{"OrderNum_DFK", "10"}, {"OrderNum_DFH", "20"}, {"OrderNum_DSH", "30"}, {"OrderNum_DPJ", "40"}, {"OrderNum_DKT", "-30"}};
            JsonArray orders = s.select("orders", "userId", user.get("id").getAsString());
            JsonObject answer = ShopServer.ok();
            for (String[] c : counts) {
                int n = 0;
                for (JsonElement o : orders) {
                    if (o.getAsJsonObject().get("nState").getAsString().equals(c[1])) n++;
                }
                answer.addProperty(c[0], String.valueOf(n));
            }
            answer.addProperty("AccountMoney", Catalog.money(user.get("balance").getAsDouble()));
            return answer;
        });
    }

    private static JsonObject message(String text) {
        JsonObject answer = ShopServer.ok();
        answer.addProperty("Message", text);
        return answer;
    }

    private static void addFavourite(ShopServer s, JsonObject user, JsonObject g) {
        JsonObject love = new JsonObject();
        love.addProperty("userId", Catalog.id(user));
        love.addProperty("goodsId", Catalog.id(g));
        s.table("favourites").add(love);
    }

    /**
     * JSON {Data: [{Guid, Num}], strAccount, strOrderDesc}, or orderNo of the user's unpaid order -> the order to
     * confirm (PostCreateOrderModel) beside "status": one part per supplier, the goods total, strShouldMoney (what is
     * still owed before the coupon), the user's best usable coupon taken off, the balance paying first and the rest
     * online; IsSetPayPassword "0" (asked before paying) or "2" (none set yet); fromOrder the unpaid order's number.
     */
    static JsonObject confirmOrder(ShopServer s, ShopServer.Request r) {
        JsonObject order = s.find("orders", "strTicketNum", r.get("orderNo", ""));
        JsonObject user = order != null ? Catalog.user(s, order.get("userId").getAsString()) : Wallet.account(s, r);
        if (order != null && order.get("nState").getAsInt() != 10) return ShopServer.refuse("订单已支付");
        JsonArray items = order != null ? Checkout.items(s, order) : r.json != null && r.json.getAsJsonObject().has("Data") ? r.json.getAsJsonObject().getAsJsonArray("Data") : null;
        if (user == null || items == null) return ShopServer.refuse("请选择商品");
        Map<String, JsonObject> parts = new LinkedHashMap<>();
        List<Integer> bought = new ArrayList<>();
        double total = 0;
        int count = 0;
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject g = s.find("goods", "strGuid", item.get("Guid").getAsString());
            int num = item.get("Num").getAsInt();
            if (g == null) return ShopServer.refuse("商品不存在");
            bought.add(Catalog.id(g));
            if (num > g.get("stock").getAsInt()) return ShopServer.refuse(g.get("name").getAsString() + "库存不足");
            if (num < g.get("minOrder").getAsInt()) return ShopServer.refuse(g.get("name").getAsString() + "最少起订" + g.get("minOrder").getAsInt() + "件");
            JsonObject part = parts.computeIfAbsent(g.get("strSupplierCode").getAsString(), code -> orderPart(s, user, code));
            part.getAsJsonArray("Data").add(Catalog.orderLine(s, g, num));
            double money = num * g.get("price").getAsDouble();
            part.addProperty("fProductPrice", Catalog.money(Double.parseDouble(part.get("fProductPrice").getAsString()) + money));
            part.addProperty("fCountPrice", part.get("fProductPrice").getAsString());
            part.addProperty("nCountNum", String.valueOf(Integer.parseInt(part.get("nCountNum").getAsString()) + num));
            total += money;
            count += num;
        }
        double paidCoupon = order == null ? 0 : order.get("fPayCoupon").getAsDouble();
        double due = total - paidCoupon - (order == null ? 0 : order.get("fPayYE").getAsDouble());
        List<JsonObject> coupons = new ArrayList<>();
        for (JsonElement e : s.select("coupons", "userId", user.get("id").getAsString())) {
            if (paidCoupon == 0 && usable(e.getAsJsonObject(), total, bought)) coupons.add(e.getAsJsonObject());
        }
        coupons.sort((a, b) -> Double.compare(b.get("fCouponMoney").getAsDouble(), a.get("fCouponMoney").getAsDouble()));
        JsonArray couponData = new JsonArray();
        for (JsonObject c : coupons) couponData.add(Coupons.view(s, c));
        JsonObject couponList = new JsonObject();
        couponList.add("Data", couponData);
        double coupon = coupons.isEmpty() ? 0 : coupons.get(0).get("fCouponMoney").getAsDouble();
        double balance = user.get("balance").getAsDouble();
        double pay = Math.max(0, due - coupon);
        double fromBalance = Math.min(balance, pay);
        JsonArray data = new JsonArray();
        parts.values().forEach(data::add);
        JsonObject answer = ShopServer.ok();
        answer.addProperty("Message", "");
        answer.addProperty("IsSetPayPassword", hasPayPwd(user) ? "0" : "2");
        answer.addProperty("onLinePayDefault", user.has("onLinePayDefault") ? user.get("onLinePayDefault").getAsInt() : 2);
        answer.addProperty("nPayType", "1");
        answer.addProperty("strAccount", user.get("strAccount").getAsString());
        answer.addProperty("UserYE", Catalog.money(balance));
        answer.addProperty("UserPayYE", Catalog.money(fromBalance));
        answer.addProperty("UserPayOnline", Catalog.money(pay - fromBalance));
        answer.addProperty("strFreightCount", Catalog.money(0));
        answer.addProperty("strDiscountCount", Catalog.money(0));
        answer.addProperty("strCouponGuid", coupons.isEmpty() ? "" : coupons.get(0).get("strGuid").getAsString());
        answer.addProperty("strCouponMoney", Catalog.money(coupon));
        answer.addProperty("nNum", count);
        answer.addProperty("strTotalMoney", Catalog.money(total));
        answer.addProperty("strShouldMoney", Catalog.money(due));
        answer.addProperty("dtNeedSendTime", "");
        answer.addProperty("fromOrder", order != null ? order.get("strTicketNum").getAsString() : "1");
        answer.addProperty("bUrgent", false);
        answer.addProperty("IsSendFirst", false);
        answer.addProperty("strPayOnlineType", "");
        answer.addProperty("BussinessTel", "");
        answer.addProperty("orderArea", "");
        answer.add("CouponList", couponList);
        answer.add("Data", data);
        return answer;
    }

    static boolean hasPayPwd(JsonObject user) {
        return user.has("strPayPwd") && !user.get("strPayPwd").getAsString().isEmpty();
    }

    /**
     * A coupon the user can take off a goods total: not used, not past its validity, its condition met, and when it
     * only buys a given goods (goodsId, see Coupons), that goods bought.
     */
    static boolean usable(JsonObject c, double total, List<Integer> bought) {
        return "0".equals(Coupons.status(c)) && c.get("fCondition").getAsDouble() <= total
                && (!c.has("goodsId") || bought.contains(c.get("goodsId").getAsInt()));
    }

    /** A supplier's part of an order being confirmed (OrderConfirmModel), sent to the user's address. */
    static JsonObject orderPart(ShopServer s, JsonObject user, String supplierCode) {
        JsonObject supplier = s.find("suppliers", "strSupplierCode", supplierCode);
        JsonObject o = new JsonObject();
        o.addProperty("strSuppType", supplier.get("nSupType").getAsString());
        o.addProperty("strSupplierCode", supplierCode);
        o.addProperty("strSupplierName", supplier.get("strSupplierName").getAsString());
        o.addProperty("strDistribution", supplier.get("strDistribution").getAsString());
        o.add("strName", user.get("strName"));
        o.add("strPhone", user.get("strPhone"));
        o.add("strAddress", user.get("strAddress"));
        o.addProperty("strCity", "");
        o.addProperty("strArea", user.get("strAreaCode").getAsString());
        o.addProperty("fProductPrice", Catalog.money(0));
        o.addProperty("fCountPrice", Catalog.money(0));
        o.addProperty("fOtherPrice", Catalog.money(0));
        o.addProperty("fFreightPrice", Catalog.money(0));
        o.addProperty("nCountNum", "0");
        o.addProperty("strOrderRemark", "");
        o.add("Data", new JsonArray());
        return o;
    }
}
