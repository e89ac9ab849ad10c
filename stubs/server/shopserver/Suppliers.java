/*
 * Stand-in shop server (see ShopServer): the supplier pages - a supplier's header and notice, its goods and its
 * recommended goods (those of the "推荐" column), the list of suppliers, and its store with the goods by category.
 *
 * Its table in seed.json:
 *   stores      strSupplierCode, strStoreTitle, strRemark (the store notice), FreightRemark, strDeliverName (where it
 *               delivers): what a supplier shows of itself beside its "suppliers" record.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Suppliers {

    static void register(ShopServer s) {
        s.route("api/SupplierModel/GetSupplierInfo", r -> {
            JsonObject supplier = s.find("suppliers", "strSupplierCode", r.get("supplierCode", ""));
            if (supplier == null) return ShopServer.refuse("该供应商不存在");
            JsonArray data = new JsonArray();
            data.add(provider(s, supplier));
            JsonObject answer = ShopServer.ok();
            answer.add("Data", data);
            return answer;
        });
        s.route("api/Supplier/GetSupplierList", r -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : s.table("suppliers")) all.add(e.getAsJsonObject());
            JsonArray items = new JsonArray();
            for (JsonObject supplier : Promotions.page(all, r.get("PageIndex", "0"), Integer.parseInt(r.get("PageSize", "10")))) {
                items.add(provider(s, supplier));
            }
            return Promotions.list(all.size(), items, 0);
        });
        s.route("api/GroupBuy/GetSupplierGoodsList", r -> supplierGoods(s, r, false));
        s.route("api/GroupBuy/GetSupplierTJGoodsList", r -> supplierGoods(s, r, true));
        s.route("api/SupplierModel/GetSupplierStoreInfo", r -> {
            String code = r.get("strSupplierCode", "");
            JsonObject supplier = s.find("suppliers", "strSupplierCode", code);
            if (supplier == null) return ShopServer.refuse("该供应商不存在");
            Map<String, JsonArray> byType = new LinkedHashMap<>();
            for (JsonObject g : goods(s, code, r.get("keyWord"), false)) {
                JsonObject item = Catalog.product(s, g, 0);
                item.addProperty("intCount", 0);
                byType.computeIfAbsent(g.get("strTypeCode").getAsString(), k -> new JsonArray()).add(item);
            }
            JsonArray types = new JsonArray();
            for (Map.Entry<String, JsonArray> t : byType.entrySet()) {
                JsonObject type = new JsonObject();
                type.addProperty("strTypeName", s.find("categories", "strTypeCode", t.getKey()).get("name").getAsString());
                type.addProperty("TotalCount", 0);
                type.add("Data", t.getValue());
                types.add(type);
            }
            JsonObject store = s.find("stores", "strSupplierCode", code);
            JsonObject answer = ShopServer.ok();
            answer.addProperty("strSupplierCode", code);
            answer.addProperty("strSupplierName", supplier.get("strSupplierName").getAsString());
            answer.addProperty("strSupplierAbb", supplier.get("strSupplierName").getAsString());
            answer.addProperty("strStoreTitle", store.get("strStoreTitle").getAsString());
            answer.addProperty("strRemark", store.get("strRemark").getAsString());
            answer.addProperty("strStoreLogo", supplier.get("image").getAsString());
            answer.add("Data", types);
            return answer;
        });
    }

    /** A supplier as ActivityComProvider (Provider) and the supplier list (ProviderItem) read it. */
    private static JsonObject provider(ShopServer s, JsonObject supplier) {
        JsonObject store = s.find("stores", "strSupplierCode", supplier.get("strSupplierCode").getAsString());
        JsonObject o = new JsonObject();
        o.add("strSupplierCode", supplier.get("strSupplierCode"));
        o.add("strSupplierName", supplier.get("strSupplierName"));
        o.add("strSupplierTel", supplier.get("strTel"));
        o.add("strAddress", supplier.get("strAddress"));
        o.add("strStoreLogo", supplier.get("image"));
        o.add("strRemark", store.get("strRemark"));
        o.add("FreightRemark", store.get("FreightRemark"));
        o.add("strDeliverName", store.get("strDeliverName"));
        return o;
    }

    /** The supplier's goods (or only its recommended ones) holding the keyword, paged (ProductModelForProvider). */
    private static JsonObject supplierGoods(ShopServer s, ShopServer.Request r, boolean recommended) {
        List<JsonObject> found = goods(s, r.get("SupplierCode", ""), r.get("keyWord"), recommended);
        JsonArray items = new JsonArray();
        for (JsonObject g : Promotions.page(found, r.get("PageIndex", "0"), 10)) {
            JsonObject item = Catalog.product(s, g, 0);
            item.addProperty("Money_1", Catalog.money(g.get("price").getAsDouble()));
            item.addProperty("PromotionRemarks", "");
            items.add(item);
        }
        return Promotions.list(found.size(), items, 0);
    }

    private static List<JsonObject> goods(ShopServer s, String code, String keyword, boolean recommended) {
        JsonObject column = s.find("columns", "strCode", "推荐");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.select("goods", "strSupplierCode", code)) {
            JsonObject g = e.getAsJsonObject();
            if (Promotions.named(s, g, keyword) && (!recommended || column.getAsJsonArray("goods").contains(g.get("id")))) out.add(g);
        }
        return out;
    }
}
