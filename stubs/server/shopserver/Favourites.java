/*
 * Stand-in shop server (see ShopServer): the favourites list of the api/... callers and its removal, on the
 * "favourites" table (see Catalog) that the goods details add to.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class Favourites {
    static void register(ShopServer s) {
        // Paged from nPageIndex 0, the goods as ProductModel; newest favourite first.
        s.route("api/Goods/GetGoodsListOfFavorites", r -> {
            JsonObject user = Wallet.account(s, r);
            if (user == null) return ShopServer.refuse("用户不存在");
            JsonArray all = s.select("favourites", "userId", String.valueOf(Catalog.id(user)));
            int size = Integer.parseInt(r.get("nPageSize", "10"));
            int from = Integer.parseInt(r.get("nPageIndex", "0")) * size;
            JsonArray page = new JsonArray();
            for (int i = all.size() - 1 - from; i >= 0 && i > all.size() - 1 - from - size; i--) {
                JsonObject goods = Catalog.goods(s, all.get(i).getAsJsonObject().get("goodsId").getAsInt());
                page.add(Catalog.product(s, goods, Catalog.id(user)));
            }
            JsonObject answer = ShopServer.ok();
            answer.addProperty("Count", all.size());
            answer.add("Data", page);
            return answer;
        });
        s.route("api/Goods/RemoveFavorites", r -> {
            JsonObject user = s.find("users", "strAccount", r.get("user", ""));
            JsonObject goods = s.find("goods", "strGuid", r.get("strGuid", ""));
            JsonElement favourite = user == null || goods == null ? null : Catalog.favourite(s, Catalog.id(user), Catalog.id(goods));
            if (favourite == null) return ShopServer.refuse("该商品不在收藏夹中");
            s.table("favourites").remove(favourite);
            JsonObject answer = ShopServer.ok();
            answer.addProperty("Message", "已取消收藏");
            return answer;
        });
    }
}
