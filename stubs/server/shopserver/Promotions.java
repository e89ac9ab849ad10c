/*
 * Stand-in shop server (see ShopServer): the column paths - a column's title and rules, the flash sale, the group
 * buys with their confirm and order, and the goods lists of a column (sorted, filtered, paged).
 *
 * Its tables in seed.json:
 *   columns     strGuid, strCode (what the app asks by: "3" the flash sale, "拼货", or a column name), strName,
 *               strRemark (the rules, lines joined by <br>), cloumnImg, goods (the ids of the goods listed in it).
 *   flashSales  goodsId, fMoney (the sale price), limit, sold, startsIn and endsIn (seconds from the server's
 *               start: running while startsIn <= 0 < endsIn, coming while startsIn > 0).
 *   groupBuys   strGuid (the group buy, as the app names it), goodsId, fMoney (the group price), target (the
 *               number of pieces that makes the group), sold, minOrder, strQD (its tag), startsIn, endsIn.
 * A group-buy order goes into "orders" with strOrderType "2" and groupBuy (its strGuid).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Promotions {

    static void register(ShopServer s) {
        long started = System.currentTimeMillis();
        s.route("api/Goods/GetGoodsColumn", r -> {
            JsonObject column = s.find("columns", "strCode", r.get("strCode", ""));
            if (column == null) return ShopServer.refuse("没有该栏目");
            JsonObject answer = ShopServer.ok();
            for (String key : new String[]{"strGuid", "strCode", "strName", "strRemark", "cloumnImg"}) answer.add(key, column.get(key));
            return answer;
        });
        s.route("api/Goods/GetGoodsList_MS", r -> {
            List<JsonObject> sales = entries(s, "flashSales", started, r.get("strStatus", "1"));
            JsonArray items = new JsonArray();
            for (JsonObject e : page(sales, r.get("nPageIndex", "0"), 10)) {
                JsonObject item = Catalog.product(s, Catalog.goods(s, e.get("goodsId").getAsInt()), 0);
                int sold = e.get("sold").getAsInt();
                item.addProperty("fMoney", Catalog.money(e.get("fMoney").getAsDouble()));
                item.addProperty("nNum", String.valueOf(e.get("limit").getAsInt() - sold));
                item.addProperty("nNum_Sell", String.valueOf(sold));
                items.add(item);
            }
            return list(sales.size(), items, nextChange(sales, started, r.get("strStatus", "1")));
        });
        s.route("api/GroupBuy/GetGoodsPHList", r -> {
            List<JsonObject> buys = entries(s, "groupBuys", started, r.get("strStatus", "1"));
            JsonArray items = new JsonArray();
            for (JsonObject e : page(buys, r.get("nPageIndex", "0"), 10)) items.add(groupBuy(s, e, started));
            return list(buys.size(), items, nextChange(buys, started, r.get("strStatus", "1")));
        });
        s.route("api/Goods/GetPhGoodsInfo", r -> {
            JsonObject e = s.find("groupBuys", "strGuid", r.get("id", ""));
            if (e == null) return ShopServer.refuse("该拼货商品不存在");
            JsonObject answer = ShopServer.ok();
            for (Map.Entry<String, JsonElement> kv : groupBuy(s, e, started).entrySet()) answer.add(kv.getKey(), kv.getValue());
            return answer;
        });
        s.route("api/GroupBuy/ConfirmOrderPh", r -> {
            JsonObject user = Wallet.account(s, r);
            JsonArray lines = r.json.getAsJsonObject().getAsJsonArray("Data");
            if (user == null || lines == null || lines.size() != 1) return ShopServer.refuse("订单参数错误");
            JsonObject line = lines.get(0).getAsJsonObject();
            return confirm(s, user, line.get("Guid").getAsString(), line.get("Num").getAsInt(), "", started);
        });
        s.route("api/GroupBuy/CreatOrder", r -> createOrder(s, r.json.getAsJsonObject(), started));
        s.route("api/Goods/GetGoodsListByColumnName", r -> goodsList(s, r));
        s.route("api/Goods/GetGoods_TJ", r -> goodsList(s, r));
    }

    /** The entries of a timed table in the given state: "1" running, "2" coming. */
    private static List<JsonObject> entries(ShopServer s, String table, long started, String status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table(table)) {
            if (status.equals(state(e.getAsJsonObject(), started))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** "1" running, "2" coming, "3" ended. */
    static String state(JsonObject e, long started) {
        if (secondsTo(e, "startsIn", started) > 0) return "2";
        return secondsTo(e, "endsIn", started) > 0 ? "1" : "3";
    }

    private static long secondsTo(JsonObject e, String key, long started) {
        return (started + e.get(key).getAsLong() * 1000 - System.currentTimeMillis()) / 1000;
    }

    /** Seconds until the first of the entries ends (running) or starts (coming). */
    private static long nextChange(List<JsonObject> entries, long started, String status) {
        long next = 0;
        for (JsonObject e : entries) {
            long left = secondsTo(e, "1".equals(status) ? "endsIn" : "startsIn", started);
            if (next == 0 || left < next) next = left;
        }
        return next;
    }

    private static String time(JsonObject e, String key, long started) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(started + e.get(key).getAsLong() * 1000));
    }

    static <T> List<T> page(List<T> all, String index, int size) {
        int from = Math.min(all.size(), Integer.parseInt(index) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    static JsonObject list(int count, JsonArray items, long seconds) {
        JsonObject answer = ShopServer.ok();
        answer.addProperty("Count", count);
        answer.add("Data", items);
        answer.addProperty("nTime", seconds);
        return answer;
    }

    /** A group buy as both its list (BPHItem) and its detail (ProductBPHModel) read it. */
    private static JsonObject groupBuy(ShopServer s, JsonObject e, long started) {
        JsonObject g = Catalog.goods(s, e.get("goodsId").getAsInt());
        JsonObject o = Catalog.product(s, g, 0);
        String state = state(e, started);
        long left = secondsTo(e, "endsIn", started);
        o.addProperty("strGuid", e.get("strGuid").getAsString());
        o.addProperty("fMoney", Catalog.money(e.get("fMoney").getAsDouble()));
        o.addProperty("fSaleMoney", Catalog.money(g.get("price").getAsDouble()));
        o.addProperty("nNum", String.valueOf(e.get("target").getAsInt()));
        o.addProperty("nSepllCount", String.valueOf(e.get("target").getAsInt()));
        o.addProperty("nSaleCount", String.valueOf(e.get("sold").getAsInt()));
        o.addProperty("nMinOrder", String.valueOf(e.get("minOrder").getAsInt()));
        o.addProperty("strQD", e.get("strQD").getAsString());
        o.addProperty("strTimeDescribe", "1".equals(state) ? "剩余" + left / 86400 + "天" + left % 86400 / 3600 + "小时" : "");
        o.addProperty("dtStartTime", time(e, "startsIn", started) + " 开抢");
        o.addProperty("dtEndTime", time(e, "endsIn", started));
        o.addProperty("IsStart", !"2".equals(state));
        o.addProperty("IsEnd", "3".equals(state));
        o.addProperty("h5RemarkUrl", "{host}page/groupbuy-rules.html");
        o.addProperty("phRemarkUrl", "{host}img/groupbuy-rules.png");
        return o;
    }

    /** The group-buy order being confirmed (PostCreateOrderPHModel), priced from the group buy and the user's balance. */
    private static JsonObject confirm(ShopServer s, JsonObject user, String guid, int num, String remark, long started) {
        JsonObject e = s.find("groupBuys", "strGuid", guid);
        if (e == null || !"1".equals(state(e, started))) return ShopServer.refuse("该拼货活动未开始或已结束");
        if (num < e.get("minOrder").getAsInt()) return ShopServer.refuse("该商品最少" + e.get("minOrder").getAsInt() + "件起拼");
        JsonObject g = Catalog.goods(s, e.get("goodsId").getAsInt());
        double total = num * e.get("fMoney").getAsDouble();
        double balance = user.get("balance").getAsDouble();
        double fromBalance = Math.min(balance, total);
        JsonObject product = Catalog.orderLine(s, g, num);
        product.addProperty("strProductGuid", guid);
        product.addProperty("fMoney", Catalog.money(e.get("fMoney").getAsDouble()));
        product.addProperty("fTotalMoney", Catalog.money(total));
        product.addProperty("minBuyRuler", e.get("minOrder").getAsInt() + "件起拼");
        product.addProperty("EndTime", "截止时间：" + time(e, "endsIn", started));
        product.addProperty("phRuler", "满" + e.get("target").getAsInt() + "件拼成，未拼成全额退款");
        JsonArray products = new JsonArray();
        products.add(product);
        JsonObject item = Shopping.orderPart(s, user, g.get("strSupplierCode").getAsString());
        item.addProperty("strAreaCode", user.get("strAreaCode").getAsString());
        item.addProperty("strGuid", guid);
        item.addProperty("strOrderRemark", remark);
        item.addProperty("nCountNum", String.valueOf(num));
        item.addProperty("fProductPrice", Catalog.money(total));
        item.addProperty("fCountPrice", Catalog.money(total));
        item.add("Data", products);
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject answer = ShopServer.ok();
        answer.addProperty("strAccount", user.get("strAccount").getAsString());
        answer.addProperty("UserYE", Catalog.money(balance));
        answer.addProperty("UserPayYE", Catalog.money(fromBalance));
        answer.addProperty("UserPayOnline", Catalog.money(total - fromBalance));
        answer.addProperty("IsSetPayPassword", Shopping.hasPayPwd(user) ? "0" : "2");
        answer.addProperty("strFreightCount", "0.00");
        answer.addProperty("nNum", String.valueOf(num));
        answer.addProperty("strTotalMoney", Catalog.money(total));
        answer.addProperty("strShouldMoney", Catalog.money(total));
        answer.addProperty("phStatus", "已拼" + e.get("sold").getAsInt() + "件，满" + e.get("target").getAsInt() + "件拼成");
        answer.addProperty("orderArea", user.get("strAreaCode").getAsString());
        answer.addProperty("dtNeedSendTime", "");
        answer.add("Data", items);
        return answer;
    }

    /** Makes the group-buy order: the balance part is taken now; an online part leaves it unpaid (state 10). */
    private static JsonObject createOrder(ShopServer s, JsonObject model, long started) {
        JsonObject user = s.find("users", "strAccount", model.get("strAccount").getAsString());
        JsonObject item = model.getAsJsonArray("Data").get(0).getAsJsonObject();
        JsonObject product = item.getAsJsonArray("Data").get(0).getAsJsonObject();
        String guid = product.get("strProductGuid").getAsString();
        int num = product.get("fNum").getAsInt();
        JsonObject fresh = user == null ? ShopServer.refuse("用户不存在") : confirm(s, user, guid, num, "", started);
        if (fresh.get("status").getAsInt() != 1) return fresh;
        JsonObject e = s.find("groupBuys", "strGuid", guid);
        double total = Double.parseDouble(fresh.get("strShouldMoney").getAsString());
        double fromBalance = Double.parseDouble(fresh.get("UserPayYE").getAsString());
        if (!Catalog.money(total).equals(model.get("strShouldMoney").getAsString())) {
            JsonObject refused = ShopServer.refuse("商品价格已变化，请重新确认");
            refused.add("newModel", fresh);
            return refused;
        }
        user.addProperty("balance", Double.parseDouble(Catalog.money(user.get("balance").getAsDouble() - fromBalance)));
        e.addProperty("sold", e.get("sold").getAsInt() + num);
        JsonObject line = new JsonObject();
        line.addProperty("goodsId", e.get("goodsId").getAsInt());
        line.addProperty("num", num);
        line.addProperty("price", e.get("fMoney").getAsDouble());
        JsonArray lines = new JsonArray();
        lines.add(line);
        JsonObject order = new JsonObject();
        order.addProperty("strTicketNum", "P" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + s.table("orders").size());
        order.addProperty("userId", user.get("id").getAsInt());
        order.addProperty("nState", fromBalance >= total ? 20 : 10);
        order.addProperty("strOrderType", "2");
        order.addProperty("groupBuy", guid);
        order.addProperty("strSupplierCode", item.get("strSupplierCode").getAsString());
        order.addProperty("dtAddTime", Checkout.now());
        order.add("lines", lines);
        order.addProperty("fFreightPrice", 0);
        order.addProperty("fPayCoupon", 0);
        order.addProperty("fPayYE", fromBalance);
        order.addProperty("strOrderRemark", item.has("strOrderRemark") && !item.get("strOrderRemark").isJsonNull() ? item.get("strOrderRemark").getAsString() : "");
        s.table("orders").add(order);
        if (fromBalance > 0) Checkout.statement(s, user, -fromBalance, "02", "订单支付 " + order.get("strTicketNum").getAsString());
        JsonObject answer = ShopServer.ok();
        answer.add("strTicketNum", order.get("strTicketNum"));
        return answer;
    }

    /**
     * A column's goods (or all goods, for a search), narrowed by category, brand, supplier, keyword and the filter
     * drawer's picks (otherArgs "PP:PP01|TYPE:T04"), sorted (1 as listed, 2/3 sales up/down, 4/5 price up/down)
     * and paged; SreachCondition offers the brands and categories of the goods before the picks.
     */
    private static JsonObject goodsList(ShopServer s, ShopServer.Request r) {
        String name = r.get("strColumnName", "");
        JsonObject column = name.isEmpty() ? null : s.find("columns", "strCode", name);
        if (!name.isEmpty() && (column == null || !column.has("goods"))) return ShopServer.refuse("没有该栏目");
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement e : column == null ? s.table("goods") : column.getAsJsonArray("goods")) {
            JsonObject g = e.isJsonObject() ? e.getAsJsonObject() : Catalog.goods(s, e.getAsInt());
            if (is(g, "strTypeCode", r.get("strTypeCode")) && is(g, "strPPCode", r.get("strPPCode"))
                    && is(g, "strSupplierCode", r.get("strSupplierCode")) && named(s, g, r.get("strKeyWord"))) goods.add(g);
        }
        Map<String, String> brands = new LinkedHashMap<>();
        Map<String, String> types = new LinkedHashMap<>();
        for (JsonObject g : goods) {
            brands.put(g.get("strPPCode").getAsString(), s.find("brands", "strPPCode", g.get("strPPCode").getAsString()).get("name").getAsString());
            types.put(g.get("strTypeCode").getAsString(), s.find("categories", "strTypeCode", g.get("strTypeCode").getAsString()).get("name").getAsString());
        }
        for (String pick : r.get("otherArgs", "").split("\\|")) {
            String[] kv = pick.split(":");
            if (kv.length == 2) goods.removeIf(g -> !kv[1].equals(g.get("PP".equals(kv[0]) ? "strPPCode" : "strTypeCode").getAsString()));
        }
        String sort = r.get("Sort", "1");
        String by = "2".equals(sort) || "3".equals(sort) ? "sold" : "price";
        Comparator<JsonObject> order = Comparator.comparingDouble(g -> g.get(by).getAsDouble());
        if (!"1".equals(sort)) goods.sort("3".equals(sort) || "5".equals(sort) ? order.reversed() : order);
        JsonObject user = Wallet.account(s, r);
        JsonArray items = new JsonArray();
        for (JsonObject g : page(goods, r.get("nPageIndex", "0"), Integer.parseInt(r.get("nPageSize", "10")))) {
            items.add(Catalog.product(s, g, user == null ? 0 : Catalog.id(user)));
        }
        JsonArray groups = new JsonArray();
        groups.add(condition("品牌", "PP", brands));
        groups.add(condition("分类", "TYPE", types));
        JsonObject conditions = new JsonObject();
        conditions.add("Data", groups);
        JsonArray searchCondition = new JsonArray();
        searchCondition.add(conditions);
        JsonObject answer = list(goods.size(), items, 0);
        answer.add("SreachCondition", searchCondition);
        return answer;
    }

    private static JsonObject condition(String name, String code, Map<String, String> options) {
        JsonArray data = new JsonArray();
        for (Map.Entry<String, String> o : options.entrySet()) {
            JsonObject option = new JsonObject();
            option.addProperty("Name", o.getValue());
            option.addProperty("Code", o.getKey());
            data.add(option);
        }
        JsonObject group = new JsonObject();
        group.addProperty("strTypeName", name);
        group.addProperty("strTypCode", code);
        group.add("Data", data);
        return group;
    }

    private static boolean is(JsonObject g, String key, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equals(g.get(key).getAsString());
    }

    /** Whether the goods' name, category or brand holds the keyword (an empty one matches all). */
    static boolean named(ShopServer s, JsonObject g, String keyword) {
        if (keyword == null || keyword.isEmpty()) return true;
        return g.get("name").getAsString().contains(keyword)
                || s.find("categories", "strTypeCode", g.get("strTypeCode").getAsString()).get("name").getAsString().contains(keyword)
                || s.find("brands", "strPPCode", g.get("strPPCode").getAsString()).get("name").getAsString().contains(keyword);
    }
}
