/*
 * Checks the supplier screens: a supplier's page reached from a goods page, with its header, its
 * two goods tabs and a search that narrows both of them; the supplier list with its next page; and
 * a supplier's store with its typed goods and its own search. supplierOfGoods and search drive the
 * supplier page, and the other tests build the list or store screen directly. The shop account is
 * used for the supplier page and list, and the supplier account for the store. One test grows
 * server.data's suppliers array before opening the list to force a second page.
 */
package com.evdatix.shop;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.evdatix.shop.app.ui.activity.ActivityComProvider;
import com.evdatix.shop.app.ui.activity.ActivityComProviderList;
import com.evdatix.shop.app.ui.shop.ActivityShopGoodsInfo;
import com.evdatix.shop.app.ui.supplier.ActivitySupplierInfo;
import com.evdatix.shop.app.ui.supplier.ActivitySupplierSearch;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Suppliers: a supplier's page, the supplier list and a supplier's store, against the stand-in server. */
public class SupplierTest extends AppTestSupport {

    /** A goods detail's 供应商 row: the supplier page of that goods' supplier. */
    private ActivityComProvider supplierOfGoods(String guid) throws Exception {
        signedIn("13800000001");
        // The goods page is built by guid, and its provider row leads to that goods' supplier.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityShopGoodsInfo.class).putExtra("guid", guid);
        ActivityShopGoodsInfo goods = Robolectric.buildActivity(ActivityShopGoodsInfo.class, intent).setup().get();
        // The provider row is tapped only after the product name shows, which means the goods, and
        // so its supplier, has loaded.
        waitFor(() -> !text(goods.getWindow().getDecorView(), R.id.text_product_name).isEmpty());
        goods.findViewById(R.id.lin_provider).performClick();
        settle();
        ActivityComProvider provider = openNext(ActivityComProvider.class);
        // The header and each tab load the supplier apart: wait for all three answers.
        waitFor(() -> rows(page(provider, "推荐商品")).size() > 0 && rows(page(provider, "供应商商品")).size() > 0
                && !text(provider.getWindow().getDecorView(), R.id.text_name).isEmpty());
        return provider;
    }

    /**
     * Puts the keyword in the field and taps search; callers still wait for the row counts they
     * expect, since the narrowed rows come from new answers.
     */
    private static void search(ActivityComProvider provider, String keyword) {
        ((EditText) provider.findViewById(R.id.text_search)).setText(keyword);
        provider.findViewById(R.id.btn_search).performClick();
        settle();
    }

    @Test
    public void supplierPageShowsItsHeaderGoodsRecommendedAndNoticeAndSearchNarrowsBothTabs() throws Exception {
        ActivityComProvider provider = supplierOfGoods("GD1001");
        View screen = provider.getWindow().getDecorView();
        assertEquals("鲜果供应商", text(screen, R.id.text_name));
        assertEquals("杭州市区", text(screen, R.id.text_send_area));
        assertEquals("满99元包邮", text(screen, R.id.text_fright_info));
        ListView goods = page(provider, "供应商商品");
        ListView recommended = page(provider, "推荐商品");
        // The goods tab lists four rows and the recommended tab three; the apple appears twice in
        // the goods tab, once per spec.
        assertEquals("[红富士苹果, 红富士苹果, 农家土鸡蛋, 冷冻虾仁]", names(goods).toString());
        assertEquals("[红富士苹果, 农家土鸡蛋, 冷冻虾仁]", names(recommended).toString());
        // List rows show the price without the currency sign that goods pages add.
        assertEquals("39.90", text(rows(goods).get(0), R.id.goods_item_price));
        assertEquals("本店公告：水果蛋品每日产地直发，下午4点前下单次日送达。", text(screen, R.id.text_about));

        search(provider, "苹果");
        // The keyword narrows each tab separately: 4 goods rows become 2 and 3 recommended rows
        // become 1.
        waitFor(() -> rows(goods).size() == 2 && rows(recommended).size() == 1);
        assertEquals("[红富士苹果, 红富士苹果]", names(goods).toString());
        assertEquals("[红富士苹果]", names(recommended).toString());
    }

    @Test
    public void supplierListOpensEachSupplier() throws Exception {
        signedIn("13800000001");
        pageCalls("goldSupplier", "more");
        ActivityComProviderList list = openNext(ActivityComProviderList.class);
        ListView suppliers = list.findViewById(R.id.list);
        // Two suppliers are shown; the second is S02, which is why its row opens with sGuid S02.
        waitFor(() -> rows(suppliers).size() == 2);
        View second = rows(suppliers).get(1);
        assertEquals("城北粮油副食批发", text(second, R.id.text_name));
        assertEquals("本店公告：整箱批发，当日达；节假日照常配送。", text(second, R.id.text_remark));
        second.findViewById(R.id.container).performClick();
        Intent opened = nextStarted();
        assertEquals(ActivityComProvider.class.getName(), opened.getComponent().getClassName());
        assertEquals("S02", opened.getStringExtra("sGuid"));
    }

    @Test
    public void aLongSupplierListLoadsItsNextPageAtTheEnd() throws Exception {
        JsonArray suppliers = server.data.getAsJsonArray("suppliers");
        // Ten copies of the first supplier are added to the two that were there, 12 in all, which
        // needs more than one page.
        for (int i = 0; i < 10; i++) suppliers.add(suppliers.get(0).deepCopy());
        signedIn("13800000001");
        pageCalls("goldSupplier", "more");
        ListView list = openNext(ActivityComProviderList.class).findViewById(R.id.list);
        // The first page shows 10 rows out of the 12.
        waitFor(() -> rows(list).size() == 10);
        // Selecting row 9, the last shown, reaches the end of the list and brings the next page;
        // 10 plus the remaining 2 gives 12.
        list.setSelection(9);
        waitFor(() -> rows(list).size() == 12);
        assertEquals(12, rows(list).size());
    }

    @Test
    public void supplierStoreShowsItsGoodsByType() throws Exception {
        signedIn("13800000002");
        // The store is opened by supplier code S02 while signed in as the supplier account.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySupplierInfo.class).putExtra("supplierCode", "S02");
        ActivitySupplierInfo store = Robolectric.buildActivity(ActivitySupplierInfo.class, intent).setup().get();
        ListView types = store.findViewById(R.id.left_listview);
        View screen = store.getWindow().getDecorView();
        // The header, the goods tab and the store's info tab each load the store: wait for all three answers.
        waitFor(() -> types.getAdapter().getCount() == 4 && !text(screen, R.id.text_info).isEmpty() && !text(screen, R.id.text_supplier_name).isEmpty());
        assertEquals("城北粮油副食批发", text(screen, R.id.text_supplier_name));
        assertEquals("粮油副食 一站批发", text(screen, R.id.text_store_title));
        // Both lists show what came: the types on the left, each type's header and goods on the right.
        settle();
        // Each of the four types is shown with a count of 0.
        assertEquals("乳品冷饮\n0\n新人福利\n0\n特色零食\n0\n面点烘焙\n0\n", screenText(types));
        String goods = screenText(store.findViewById(R.id.pinnedListView));
        assertTrue(goods, goods.startsWith("乳品冷饮\n农夫山泉饮用天然水\n规格：550ml×24瓶/箱\n起订量：1\n￥29.00\n"));
        assertTrue(goods, goods.contains("特仑苏纯牛奶"));
        assertEquals("本店公告：整箱批发，当日达；节假日照常配送。", text(screen, R.id.text_info));

        // The plus button counts the goods in its row, and the count stays when the row is bound again.
        ListView pinned = store.findViewById(R.id.pinnedListView);
        // Child 0 is the first type's header, so child 1 is the first goods row.
        View first = pinned.getChildAt(1);
        tap(first.findViewById(R.id.goods_add_btn));
        settle();
        // The row is read again from the list instead of through first, so the assertion sees the
        // view after it was bound again.
        assertEquals("1", text(pinned.getChildAt(1), R.id.goods_item_count));
        assertTrue(pinned.getChildAt(1).findViewById(R.id.goods_item_count).isShown());
    }

    @Test
    public void aStoreSearchListsTheStoresMatchingGoods() throws Exception {
        signedIn("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySupplierSearch.class).putExtra("supplierCode", "S02");
        ActivitySupplierSearch search = Robolectric.buildActivity(ActivitySupplierSearch.class, intent).setup().get();
        // The search is run by calling the screen's method directly, without typing or tapping.
        search.getSearchResult("牛奶");
        ListView found = expectRows(search.findViewById(R.id.listView), 1);
        assertEquals("特仑苏纯牛奶", text(rows(found).get(0), R.id.textItem));
    }

    @Test
    public void aSearchWithNoMatchEmptiesBothTabs() throws Exception {
        ActivityComProvider provider = supplierOfGoods("GD1001");
        // This keyword matches goods in store S02 but none of GD1001's supplier, so both tabs must
        // empty.
        search(provider, "牛奶");
        waitFor(() -> rows(page(provider, "供应商商品")).isEmpty() && rows(page(provider, "推荐商品")).isEmpty());
        assertEquals(0, rows(page(provider, "供应商商品")).size());
        assertEquals(0, rows(page(provider, "推荐商品")).size());
    }
}
