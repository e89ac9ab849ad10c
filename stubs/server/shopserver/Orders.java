/*
 * Stand-in shop server (see ShopServer, and Catalog for the tables): a user's orders - the lists of both API
 * families and of the group buys, an order's detail, its actions (cancel, confirm receipt, appraise, buy again,
 * ask for a refund) and the refunds.
 *
 * An order costs its lines plus fFreightPrice less fPayCoupon; fPayYE of that came from the balance and, once the
 * order is paid, the rest was paid online. An order may name strPayOnlineType "5" (cash on delivery) and strSource
 * "2" (an order of the other channel, where cash on delivery is offered); without them a paid order shows "4"
 * (balance) when the balance paid it all, else "2" (online), and its source is "1" (the app). An appraised order
 * keeps its ratings in "appraisal". A group-buy order (strOrderType "2") names its group buy in groupBuy, a record
 * of the group-buy table "groupBuys" (strGuid, target, sold) where that table is served.
 * Its table in seed.json:
 *   refunds  strGuid, strTicketNum, userId, dtAddTime, strReson, nBackFun (0 back to the balance, 1 the way it was
 *            paid), fBackMoney, nOldOrderState (the order's state before it), strState ("0" waiting, "1" failed,
 *            "2" refunded, as GetRefundList's strType asks; "3" asks for them all).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class Orders {
    static final int PAGE_SIZE = 10;
    static final Map<Integer, String> STATE_NAMES = Map.of(10, "待付款", 20, "待发货", 30, "待收货", 40, "待评价", 99, "已完成",
            -10, "已关闭", -20, "已退款", -30, "退款中");
    /** The /Api/ family names a paid order 15 and a shipped one 20 (the state its 确认收货 answers); the others as nState. */
    static final Map<Integer, Integer> API_STATES = Map.of(20, 15, 30, 20);
    /** The /Api/ family's tabs (its "type"): all, unpaid, paid, shipped, received. */
    static final String[] API_TABS = {"", "10", "20", "30", "40"};
    static final String[] REFUND_STATES = {"待客服确认", "退款失败", "退款完成"};
    static final String[] BACK_WAYS = {"退回账户余额", "原路退回"};

    static void register(ShopServer s) {
        s.route("Api/getOrderList", r -> {
            JsonObject user = Catalog.user(s, r.get("userId"));
            if (user == null) return ShopServer.refuse("用户不存在");
            int userId = Catalog.id(user);
            JsonArray data = new JsonArray();
            for (JsonObject order : Promotions.page(orders(s, user, API_TABS[Integer.parseInt(r.get("type", "0"))]), String.valueOf(Integer.parseInt(r.get("page", "1")) - 1), PAGE_SIZE)) {
                JsonArray goods = new JsonArray();
                for (JsonElement e : order.getAsJsonArray("lines")) {
                    JsonObject line = e.getAsJsonObject();
                    JsonObject g = Catalog.common(s, Catalog.goods(s, line.get("goodsId").getAsInt()), userId);
                    g.add("num", line.get("num"));
                    goods.add(g);
                }
                JsonObject o = new JsonObject();
                o.add("order_num", order.get("strTicketNum"));
                o.addProperty("money", Catalog.money(cost(order)));
                o.addProperty("state", API_STATES.getOrDefault(state(order), state(order)));
                o.add("goods", goods);
                data.add(o);
            }
            JsonObject answer = ShopServer.ok();
            answer.add("data", data);
            return answer;
        });
        s.route("Api/ensureOrder", r -> move(order(s, r.get("orderNum"), r), 30, 40, "该订单不是待收货订单"));
        s.route("Api/cancelOrder", r -> cancel(s, order(s, r.get("orderNum"), r)));
        s.route("api/Orders/GetOrderList", r -> list(s, r));
        s.route("api/Orders/GetOrderSupList", r -> list(s, r));
        // ActivitySupplierOrderInfo reads the order (OrderItemModel) beside "status", ActivityOrderInfo a row per
        // line in "Data" (OrderProductInfoModel): the order's keys with the line's goods.
        s.route("api/Orders/GetOrderInfoNew", r -> {
            JsonObject order = order(s, r.get("strTicketNum"), r);
            if (order == null) return ShopServer.refuse("订单不存在");
            JsonObject item = item(s, order);
            JsonArray rows = new JsonArray();
            for (JsonElement e : item.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject row = item.deepCopy();
                row.remove("products");
                row.add("strSupplierPhone", item.get("strSupplierTel"));
                row.add("ProductName", p.get("strName"));
                row.add("ProductGuid", p.get("strProductGuid"));
                for (String key : new String[]{"strProductGuid", "fNum", "fMoney", "strPhotoUrl", "strGG", "fTotalMoney"}) row.add(key, p.get(key));
                rows.add(row);
            }
            JsonObject answer = ShopServer.ok();
            for (Map.Entry<String, JsonElement> e : item.entrySet()) answer.add(e.getKey(), e.getValue());
            answer.add("Data", rows);
            return answer;
        });
        s.route("api/Orders/CancelOrder", r -> cancel(s, order(s, r.get("orderNo"), r)));
        // A cash-on-delivery order is cancelled before it is shipped.
        s.route("api/Orders/CancelHDFKOrder", r -> {
            JsonObject order = order(s, r.get("strTicketNum"), r);
            if (order == null || !"5".equals(payType(order))) return ShopServer.refuse("该订单不是货到付款订单");
            return move(order, 20, -10, "订单已发货，不能取消");
        });
        s.route("api/Orders/OrderConfirmReceipt", r -> move(order(s, r.get("ticketNo"), r), 30, 40, "该订单不是待收货订单"));
        s.route("api/Orders/OrderEvaluate", r -> {
            JsonObject order = order(s, r.get("strTicketNum"), r);
            JsonObject answer = move(order, 40, 99, "该订单不是待评价订单");
            if (answer.get("status").getAsInt() == 1) {
                JsonObject appraisal = new JsonObject();
                for (String key : new String[]{"sQuality", "sSpeed", "sAttitude", "strContent"}) appraisal.addProperty(key, r.get(key, ""));
                order.add("appraisal", appraisal);
            }
            return answer;
        });
        // The order's goods go back into its user's cart, chosen for checkout; the answer lists them (ProductModel).
        s.route("api/Orders/BuyAgain", r -> {
            JsonObject order = order(s, r.get("orderNo"), r);
            if (order == null) return ShopServer.refuse("订单不存在");
            int userId = order.get("userId").getAsInt();
            JsonArray data = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("lines")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject cart = Shopping.cartLine(s, userId, line.get("goodsId").getAsInt());
                if (cart == null) {
                    cart = new JsonObject();
                    cart.addProperty("userId", userId);
                    cart.add("goodsId", line.get("goodsId"));
                    cart.addProperty("num", 0);
                    s.table("carts").add(cart);
                }
                cart.addProperty("num", cart.get("num").getAsInt() + line.get("num").getAsInt());
                cart.addProperty("is_select", 10);
                data.add(Catalog.product(s, Catalog.goods(s, line.get("goodsId").getAsInt()), userId));
            }
            return Home.withData(data);
        });
        // A paid order, shipped or not, asks for its money back: it waits for customer service as a refund.
        s.route("api/Orders/OrderShippedRefund", r -> {
            JsonObject order = order(s, r.get("strTicketNum"), r);
            if (order == null || (state(order) != 20 && state(order) != 30)) return ShopServer.refuse("该订单不能申请退款");
            JsonObject refund = new JsonObject();
            refund.addProperty("strGuid", "TK" + (1001 + s.table("refunds").size()));
            refund.add("strTicketNum", order.get("strTicketNum"));
            refund.add("userId", order.get("userId"));
            refund.addProperty("dtAddTime", Checkout.now());
            refund.addProperty("strReson", r.get("strReson", ""));
            refund.addProperty("nBackFun", Integer.parseInt(r.get("nBackFun", "0")));
            refund.addProperty("fBackMoney", Double.parseDouble(Catalog.money(cost(order))));
            refund.addProperty("nOldOrderState", state(order));
            refund.addProperty("strState", "0");
            s.table("refunds").add(refund);
            order.addProperty("nState", -30);
            return ShopServer.ok();
        });
        s.route("api/Orders/GetRefundList", r -> {
            JsonObject user = Wallet.account(s, r);
            if (user == null) return ShopServer.refuse("用户不存在");
            String type = r.get("strType", "3");
            JsonArray data = new JsonArray();
            JsonArray refunds = s.select("refunds", "userId", user.get("id").getAsString());
            for (int i = refunds.size() - 1; i >= 0; i--) {
                JsonObject refund = refunds.get(i).getAsJsonObject();
                if (!type.equals("3") && !type.equals(refund.get("strState").getAsString())) continue;
                JsonObject order = s.find("orders", "strTicketNum", refund.get("strTicketNum").getAsString());
                JsonObject o = new JsonObject();
                o.addProperty("nId", i + 1);
                for (String key : new String[]{"strGuid", "strTicketNum", "dtAddTime", "strReson", "fBackMoney", "nOldOrderState"}) o.add(key, refund.get(key));
                o.add("strAddAccount", user.get("strAccount"));
                o.addProperty("strState", REFUND_STATES[refund.get("strState").getAsInt()]);
                o.addProperty("strBackFun", BACK_WAYS[refund.get("nBackFun").getAsInt()]);
                o.addProperty("strBackRemark", "");
                o.add("strSupplierCode", order.get("strSupplierCode"));
                data.add(o);
            }
            return Home.withData(data);
        });
        // The user's group-buy orders (OrderBPHItem), with the group buy's progress where it is known.
        s.route("api/Orders/GetOrderList_PH", r -> {
            JsonObject user = Wallet.account(s, r);
            if (user == null) return ShopServer.refuse("用户不存在");
            List<JsonObject> orders = orders(s, user, "");
            orders.removeIf(o -> !"2".equals(o.get("strOrderType").getAsString()));
            JsonArray data = new JsonArray();
            for (JsonObject order : Promotions.page(orders, r.get("pageIndex", "0"), PAGE_SIZE)) {
                JsonObject line = order.getAsJsonArray("lines").get(0).getAsJsonObject();
                JsonObject g = Catalog.goods(s, line.get("goodsId").getAsInt());
                String guid = order.has("groupBuy") ? order.get("groupBuy").getAsString() : "";
                JsonObject buy = s.find("groupBuys", "strGuid", guid);
                JsonObject o = new JsonObject();
                o.add("strTicketNum", order.get("strTicketNum"));
                o.addProperty("strGuid", guid);
                o.add("strProductGuid", g.get("strGuid"));
                o.add("strProductName", g.get("name"));
                o.add("strProductImg", g.getAsJsonArray("images").get(0));
                o.addProperty("strGG", Catalog.gg(g));
                o.addProperty("nNum", line.get("num").getAsString());
                o.addProperty("fSpellPrice", Catalog.money(line.get("price").getAsDouble()));
                o.addProperty("fCountPrice", Catalog.money(cost(order)));
                o.addProperty("fMoney", Catalog.money(paid(order) ? cost(order) : 0));
                o.add("dtPayTime", order.get("dtAddTime"));
                o.addProperty("strState", STATE_NAMES.getOrDefault(state(order), ""));
                o.addProperty("strTimeDescribe", "");
                o.addProperty("strJDDescribe", buy == null ? "" : "已拼" + buy.get("sold").getAsInt() + "件，满" + buy.get("target").getAsInt() + "件成团");
                o.addProperty("bShowTH", false);
                data.add(o);
            }
            JsonObject answer = Home.withData(data);
            answer.addProperty("Count", orders.size());
            return answer;
        });
    }

    /** strAccount, strState ("" all), nPageIndex from 0 -> Count and a page of the user's orders (OrderItemModel). */
    private static JsonObject list(ShopServer s, ShopServer.Request r) {
        JsonObject user = Wallet.account(s, r);
        if (user == null) return ShopServer.refuse("用户不存在");
        List<JsonObject> orders = orders(s, user, r.get("strState", ""));
        JsonArray data = new JsonArray();
        for (JsonObject order : Promotions.page(orders, r.get("nPageIndex", "0"), PAGE_SIZE)) data.add(item(s, order));
        JsonObject answer = Home.withData(data);
        answer.addProperty("Count", orders.size());
        return answer;
    }

    /** The user's orders in the state ("" any), the newest first. */
    static List<JsonObject> orders(ShopServer s, JsonObject user, String state) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.select("orders", "userId", user.get("id").getAsString())) {
            if (state.isEmpty() || e.getAsJsonObject().get("nState").getAsString().equals(state)) out.add(e.getAsJsonObject());
        }
        out.sort((a, b) -> b.get("dtAddTime").getAsString().compareTo(a.get("dtAddTime").getAsString()));
        return out;
    }

    /** The order with the ticket, or null; where the request names its user (userId or strAccount), his only. */
    private static JsonObject order(ShopServer s, String ticket, ShopServer.Request r) {
        JsonObject order = ticket == null ? null : s.find("orders", "strTicketNum", ticket);
        JsonObject user = r.get("userId") != null ? Catalog.user(s, r.get("userId")) : Wallet.account(s, r);
        boolean named = r.get("userId") != null || r.get("strAccount") != null;
        if (order == null || named && (user == null || Catalog.id(user) != order.get("userId").getAsInt())) return null;
        return order;
    }

    static int state(JsonObject order) {
        return order.get("nState").getAsInt();
    }

    private static boolean paid(JsonObject order) {
        return state(order) != 10 && state(order) != -10;
    }

    private static double number(JsonObject order, String key) {
        return order.has(key) ? order.get(key).getAsDouble() : 0;
    }

    static double goodsTotal(JsonObject order) {
        double total = 0;
        for (JsonElement e : order.getAsJsonArray("lines")) {
            total += e.getAsJsonObject().get("num").getAsInt() * e.getAsJsonObject().get("price").getAsDouble();
        }
        return total;
    }

    /** What the order costs: its goods and freight less the coupon. */
    static double cost(JsonObject order) {
        return goodsTotal(order) + number(order, "fFreightPrice") - number(order, "fPayCoupon");
    }

    private static String payType(JsonObject order) {
        if (order.has("strPayOnlineType")) return order.get("strPayOnlineType").getAsString();
        if (!paid(order)) return "";
        return number(order, "fPayYE") >= cost(order) ? "4" : "2";
    }

    /** Moves the order from one state to the next, or refuses with the message when it is not in the first. */
    private static JsonObject move(JsonObject order, int from, int to, String refusal) {
        if (order == null) return ShopServer.refuse("订单不存在");
        if (state(order) != from) return ShopServer.refuse(refusal);
        order.addProperty("nState", to);
        return ShopServer.ok();
    }

    /** An unpaid order is closed; what its balance part took goes back to the balance, with its statement line. */
    private static JsonObject cancel(ShopServer s, JsonObject order) {
        JsonObject answer = move(order, 10, -10, "订单状态已改变，不能取消");
        double fromBalance = order == null ? 0 : number(order, "fPayYE");
        if (answer.get("status").getAsInt() == 1 && fromBalance > 0) {
            JsonObject user = Catalog.user(s, order.get("userId").getAsString());
            user.addProperty("balance", Double.parseDouble(Catalog.money(user.get("balance").getAsDouble() + fromBalance)));
            order.addProperty("fPayYE", 0);
            Checkout.statement(s, user, fromBalance, "05", "订单取消退回 " + order.get("strTicketNum").getAsString());
        }
        return answer;
    }

    /** An order as the api/... lists and the supplier's detail read it (OrderItemModel). */
    static JsonObject item(ShopServer s, JsonObject order) {
        JsonObject user = Catalog.user(s, order.get("userId").getAsString());
        JsonObject supplier = s.find("suppliers", "strSupplierCode", order.get("strSupplierCode").getAsString());
        JsonArray products = new JsonArray();
        int count = 0;
        for (JsonElement e : order.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject g = Catalog.goods(s, line.get("goodsId").getAsInt());
            int num = line.get("num").getAsInt();
            JsonObject p = new JsonObject();
            p.add("strGuid", g.get("strGuid"));
            p.add("strProductGuid", g.get("strGuid"));
            p.add("strName", g.get("name"));
            p.addProperty("fNum", String.valueOf(num));
            p.addProperty("fMoney", Catalog.money(line.get("price").getAsDouble()));
            p.addProperty("nScore", "0");
            p.add("strPhotoUrl", g.getAsJsonArray("images").get(0));
            p.addProperty("strGG", Catalog.gg(g));
            p.add("strRemark", g.get("remark"));
            p.addProperty("fTotalMoney", Catalog.money(num * line.get("price").getAsDouble()));
            products.add(p);
            count += num;
        }
        double cost = cost(order), fromBalance = number(order, "fPayYE");
        JsonObject o = new JsonObject();
        o.add("strGuid", order.get("strTicketNum"));
        o.add("strTicketNum", order.get("strTicketNum"));
        o.addProperty("nState", String.valueOf(state(order)));
        o.addProperty("strStateName", STATE_NAMES.getOrDefault(state(order), ""));
        o.add("strOrderType", order.get("strOrderType"));
        o.add("dtAddTime", order.get("dtAddTime"));
        o.add("products", products);
        o.addProperty("nCountNum", String.valueOf(count));
        o.addProperty("fProductPrice", Catalog.money(goodsTotal(order)));
        o.addProperty("fFreightPrice", Catalog.money(number(order, "fFreightPrice")));
        o.addProperty("fPayCoupon", Catalog.money(number(order, "fPayCoupon")));
        o.addProperty("fOtherPrice", Catalog.money(0));
        o.addProperty("fCountPrice", Catalog.money(goodsTotal(order) + number(order, "fFreightPrice")));
        o.addProperty("fPayTotalMoney", Catalog.money(cost));
        o.addProperty("fPayYE", Catalog.money(fromBalance));
        o.addProperty("fPayOnlineALi", Catalog.money(paid(order) ? cost - fromBalance : 0));
        o.addProperty("fPayOutline", Catalog.money(0));
        o.addProperty("nPayScore", "0");
        o.addProperty("strCouponGuid", "");
        o.addProperty("strPayOnlineType", payType(order));
        o.addProperty("bUrgent", "false");
        o.add("strName", user.get("strName"));
        o.add("strPhone", user.get("strPhone"));
        o.add("strArea", user.get("strAreaCode"));
        o.addProperty("strCity", "");
        o.add("strAddress", user.get("strAddress"));
        o.addProperty("strSuppType", supplier.get("nSupType").getAsString());
        o.add("strSupplierName", supplier.get("strSupplierName"));
        o.add("strSupplierTel", supplier.get("strTel"));
        o.add("strDistribution", supplier.get("strDistribution"));
        o.addProperty("strSource", order.has("strSource") ? order.get("strSource").getAsString() : "1");
        o.add("strOrderRemark", order.get("strOrderRemark"));
        return o;
    }
}
