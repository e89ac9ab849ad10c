/*
 * Stand-in shop server (see ShopServer): what the legacy and supplier home pages show - the search hint
 * (table "keywords"), the home's floors (table "floors": each a BaseFloorModel; levelType "levelMain_001" is
 * the banner, "levelMain_003" the notice with its link, the others HomeAdapter012's floors), the supplier home's
 * notice (table "notices"), the user's frequently bought goods (counted from his orders) and the suppliers.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Home {
    static final int PAGE_SIZE = 10;

    static void register(ShopServer s) {
        s.route("api/KeyWord/GetKeyWordInfo", r -> withData(s.select("keywords", "typeArg", r.get("typeArg", ""))));
        s.route("api/StartPage/GetAllLevel", r -> withData(s.table("floors")));
        // The notice is read from the top level of the answer, as one floor.
        s.route("api/StartPage/GetADLevel", r -> {
            JsonObject answer = ShopServer.ok();
            answer.add("items", s.table("notices"));
            return answer;
        });
        s.route("api/GroupBuy/GetMyLoveProductList", r -> {
            JsonObject user = Wallet.account(s, r);
            if (user == null) return ShopServer.refuse("用户不存在");
            List<JsonObject> bought = bought(s, Catalog.id(user));
            int from = Integer.parseInt(r.get("PageIndex", "0")) * PAGE_SIZE;
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(from + PAGE_SIZE, bought.size()); i++) {
                page.add(Catalog.product(s, bought.get(i), Catalog.id(user)));
            }
            JsonObject answer = withData(page);
            answer.addProperty("Count", bought.size());
            return answer;
        });
        s.route("api/SupplierModel/GetSupplierListOfNew", r -> {
            String keyword = r.get("strKeyWord", "");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("suppliers")) {
                JsonObject supplier = e.getAsJsonObject();
                if (supplier.get("strSupplierName").getAsString().contains(keyword)) list.add(supplierItem(supplier));
            }
            return withData(list);
        });
    }

    static JsonObject withData(JsonArray data) {
        JsonObject answer = ShopServer.ok();
        answer.add("Data", data);
        return answer;
    }

    /** The goods the user has ordered, the most bought first. */
    static List<JsonObject> bought(ShopServer s, int userId) {
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (JsonElement order : s.select("orders", "userId", String.valueOf(userId))) {
            for (JsonElement line : order.getAsJsonObject().getAsJsonArray("lines")) {
                JsonObject l = line.getAsJsonObject();
                counts.merge(l.get("goodsId").getAsInt(), l.get("num").getAsInt(), Integer::sum);
            }
        }
        List<Integer> ids = new ArrayList<>(counts.keySet());
        ids.sort((a, b) -> counts.get(b) - counts.get(a));
        List<JsonObject> goods = new ArrayList<>();
        for (int id : ids) goods.add(Catalog.goods(s, id));
        return goods;
    }

    /** A supplier as the supplier lists read it (SupplierItem). */
    static JsonObject supplierItem(JsonObject supplier) {
        JsonObject o = new JsonObject();
        o.addProperty("strSupplierCode", supplier.get("strSupplierCode").getAsString());
        o.addProperty("strSupplierName", supplier.get("strSupplierName").getAsString());
        o.addProperty("strStoreTitle", supplier.get("strDistribution").getAsString() + " · " + supplier.get("strAddress").getAsString());
        o.addProperty("strStoreLogo", supplier.get("image").getAsString());
        return o;
    }
}
