/*
 * Stand-in shop server (see ShopServer, and Catalog for the tables): placing orders - the cart's ticked lines or one
 * piece bought now (the /Api/ callers: cash on delivery, nothing charged now), and the confirmed order of the api/...
 * callers, paid with the coupon, then the balance, the rest left to pay online (the order stays unpaid, state 10,
 * until then). One order per supplier; a balance payment is written to the user's statement (walletEntries).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Checkout {

    static void register(ShopServer s) {
        // These two paths carry no payment: the cart's ticked lines (which leave the cart) or one goods become orders
        // paid cash on delivery, waiting for shipment.
        s.route("Api/doOrderCar", r -> {
            JsonObject user = Catalog.user(s, r.get("userId"));
            if (user == null) return ShopServer.refuse("用户不存在");
            List<JsonObject> lines = Shopping.ticked(s, user);
            if (lines.isEmpty()) return ShopServer.refuse("您还没有选择要结算的商品哦");
            for (JsonObject line : lines) s.table("carts").remove(line);
            for (JsonObject o : place(s, user, lines, "")) payOnDelivery(o);
            return ShopServer.ok();
        });
        s.route("Api/doOrderOne", r -> {
            JsonObject user = Catalog.user(s, r.get("userId"));
            List<JsonObject> lines = Shopping.onePiece(s, r);
            if (user == null || lines == null) return ShopServer.refuse("商品不存在或库存不足");
            for (JsonObject o : place(s, user, lines, "")) payOnDelivery(o);
            return ShopServer.ok();
        });
        s.route("api/Orders/CheckUserPay", r -> {
            JsonObject user = Wallet.account(s, r);
            if (user == null || !Shopping.hasPayPwd(user)) return ShopServer.refuse("请先设置支付密码");
            if (!user.get("strPayPwd").getAsString().equals(r.get("payPassword"))) return ShopServer.refuse("支付密码错误");
            return ShopServer.ok();
        });
        s.route("api/Orders/CreatOrder", r -> createOrder(s, r));
    }

    /**
     * JSON PostCreateOrderModel (as ConfirmOrder gave it): a new order of its parts, or the unpaid order named in
     * fromOrder; strCouponGuid, IsSendFirst (cash on delivery, strPayOnlineType "5": sent, nothing charged now). The
     * server works the money out itself: coupon, then balance; what is left is paid online. "strTicketNum" names the
     * order still to be paid (else the first).
     */
    static JsonObject createOrder(ShopServer s, ShopServer.Request r) {
        JsonObject model = r.json == null ? new JsonObject() : r.json.getAsJsonObject();
        JsonObject user = Wallet.account(s, r);
        if (user == null) return ShopServer.refuse("用户不存在");
        JsonObject old = s.find("orders", "strTicketNum", r.get("fromOrder", ""));
        List<JsonObject> orders = new ArrayList<>();
        if (old != null && old.get("userId").getAsInt() == Catalog.id(user) && old.get("nState").getAsInt() == 10) {
            orders.add(old);
        } else {
            Map<JsonObject, List<JsonObject>> parts = new LinkedHashMap<>();
            for (JsonElement p : model.has("Data") ? model.getAsJsonArray("Data") : new JsonArray()) {
                List<JsonObject> lines = new ArrayList<>();
                for (JsonElement e : p.getAsJsonObject().getAsJsonArray("Data")) {
                    JsonObject g = s.find("goods", "strGuid", e.getAsJsonObject().get("strProductGuid").getAsString());
                    int num = e.getAsJsonObject().get("fNum").getAsInt();
                    if (g == null || num < 1) return ShopServer.refuse("商品不存在");
                    if (num > g.get("stock").getAsInt()) return ShopServer.refuse(g.get("name").getAsString() + "库存不足");
                    JsonObject line = new JsonObject();
                    line.addProperty("goodsId", Catalog.id(g));
                    line.addProperty("num", num);
                    lines.add(line);
                }
                parts.put(p.getAsJsonObject(), lines);
            }
            if (parts.isEmpty()) return ShopServer.refuse("请选择商品");
            for (Map.Entry<JsonObject, List<JsonObject>> p : parts.entrySet()) {
                JsonElement remark = p.getKey().get("strOrderRemark");
                orders.addAll(place(s, user, p.getValue(), remark == null || remark.isJsonNull() ? "" : remark.getAsString()));
            }
        }
        double total = 0;
        double couponed = 0;
        double owed = 0;
        List<Integer> bought = new ArrayList<>();
        for (JsonObject o : orders) {
            for (JsonElement l : o.getAsJsonArray("lines")) bought.add(l.getAsJsonObject().get("goodsId").getAsInt());
            total += orderTotal(o);
            couponed += o.get("fPayCoupon").getAsDouble();
            owed += orderTotal(o) - o.get("fPayCoupon").getAsDouble() - o.get("fPayYE").getAsDouble();
        }
        double coupon = 0;
        JsonObject c = s.find("coupons", "strGuid", r.get("strCouponGuid", ""));
        if (c != null && c.get("userId").getAsInt() == Catalog.id(user) && Shopping.usable(c, total, bought) && couponed == 0) {
            coupon = Math.min(c.get("fCouponMoney").getAsDouble(), owed);
            c.addProperty("used", true);
        }
        boolean cashOnDelivery = model.has("IsSendFirst") && !model.get("IsSendFirst").isJsonNull() && model.get("IsSendFirst").getAsBoolean();
        double fromBalance = cashOnDelivery ? 0 : Math.min(user.get("balance").getAsDouble(), owed - coupon);
        user.addProperty("balance", Double.parseDouble(Catalog.money(user.get("balance").getAsDouble() - fromBalance)));
        JsonObject toPay = null;
        for (JsonObject o : orders) {
            double due = orderTotal(o) - o.get("fPayCoupon").getAsDouble() - o.get("fPayYE").getAsDouble();
            double off = Math.min(coupon, due);
            double paid = Math.min(fromBalance, due - off);
            coupon -= off;
            fromBalance -= paid;
            o.addProperty("fPayCoupon", o.get("fPayCoupon").getAsDouble() + off);
            o.addProperty("fPayYE", Double.parseDouble(Catalog.money(o.get("fPayYE").getAsDouble() + paid)));
            if (paid > 0) statement(s, user, -paid, "02", "订单支付 " + o.get("strTicketNum").getAsString());
            boolean settled = cashOnDelivery || due - off - paid < 0.005;
            o.addProperty("nState", settled ? 20 : 10);
            if (cashOnDelivery) payOnDelivery(o);
            if (!settled && toPay == null) toPay = o;
        }
        JsonObject answer = ShopServer.ok();
        answer.addProperty("strTicketNum", (toPay != null ? toPay : orders.get(0)).get("strTicketNum").getAsString());
        return answer;
    }

    /** An order paid cash on delivery (strPayOnlineType "5"): nothing charged now, waiting for shipment. */
    static void payOnDelivery(JsonObject order) {
        order.addProperty("nState", 20);
        order.addProperty("strPayOnlineType", "5");
    }

    /** Unpaid orders of the lines {goodsId, num}, one per supplier, at today's prices. */
    static List<JsonObject> place(ShopServer s, JsonObject user, List<JsonObject> lines, String remark) {
        Map<String, JsonObject> bySupplier = new LinkedHashMap<>();
        for (JsonObject line : lines) {
            JsonObject g = Catalog.goods(s, line.get("goodsId").getAsInt());
            JsonObject order = bySupplier.computeIfAbsent(g.get("strSupplierCode").getAsString(), code -> {
                JsonObject o = new JsonObject();
                o.addProperty("strTicketNum", "T" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)
                        + String.format("%03d", s.table("orders").size() + 1));
                o.addProperty("userId", Catalog.id(user));
                o.addProperty("nState", 10);
                o.addProperty("strOrderType", "1");
                o.addProperty("strSupplierCode", code);
                o.addProperty("dtAddTime", now());
                o.add("lines", new JsonArray());
                o.addProperty("fFreightPrice", 0);
                o.addProperty("fPayCoupon", 0);
                o.addProperty("fPayYE", 0);
                o.addProperty("strOrderRemark", remark);
                s.table("orders").add(o);
                return o;
            });
            JsonObject l = new JsonObject();
            l.addProperty("goodsId", Catalog.id(g));
            l.addProperty("num", line.get("num").getAsInt());
            l.add("price", g.get("price"));
            order.getAsJsonArray("lines").add(l);
        }
        return new ArrayList<>(bySupplier.values());
    }

    /** An order's lines as ConfirmOrder takes them: [{Guid, Num}]. */
    static JsonArray items(ShopServer s, JsonObject order) {
        JsonArray items = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("lines")) {
            JsonObject item = new JsonObject();
            item.add("Guid", Catalog.goods(s, e.getAsJsonObject().get("goodsId").getAsInt()).get("strGuid"));
            item.add("Num", e.getAsJsonObject().get("num"));
            items.add(item);
        }
        return items;
    }

    static double orderTotal(JsonObject order) {
        return Double.parseDouble(Catalog.money(Orders.goodsTotal(order) + order.get("fFreightPrice").getAsDouble()));
    }

    /** A line of the user's statement: money in (+) or out (-) of the balance, with its code (02 paid, 05 returned). */
    static void statement(ShopServer s, JsonObject user, double money, String code, String remark) {
        JsonObject entry = new JsonObject();
        entry.addProperty("strGuid", "WE" + s.newToken());
        entry.addProperty("userId", Catalog.id(user));
        entry.addProperty("fBalancePay", Double.parseDouble(Catalog.money(money)));
        entry.addProperty("strPayFromCode", code);
        entry.addProperty("strRemark", remark);
        entry.addProperty("dtAddTime", now());
        s.table("walletEntries").add(entry);
    }

    static String now() {
        return LocalDateTime.now().format(Wallet.TIME);
    }
}
