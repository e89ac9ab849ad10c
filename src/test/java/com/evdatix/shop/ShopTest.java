/*
 * Drives the shop user's screens under Robolectric: the update prompt, the main pager's four tabs,
 * the home grids, categories and brands, search, goods detail and goods-by-guid pages, and the
 * profile's counts. Each test either signs in from the start screen or marks the user signed in
 * and builds one screen directly, then waits for the server's answers before asserting on what is
 * shown. The JSON in server.data is shared between the app and the test: some tests edit it first
 * (the version row) and others read it afterwards (favourites, orders) to check that a tap reached
 * the server. Started activities are not launched by Robolectric, so tests read the started intent
 * and build the next screen from it.
 */
package com.evdatix.shop;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.evdatix.shop.app.domain.CreateOrder;
import com.evdatix.shop.app.ui.activity.ActivityComSearch;
import com.evdatix.shop.app.ui.activity.ActivityCommonEvent;
import com.evdatix.shop.app.ui.activity.ActivityConfirmOrder;
import com.evdatix.shop.app.ui.activity.ActivityGoodsDetail;
import com.evdatix.shop.app.ui.activity.ActivityGoodsInfo;
import com.evdatix.shop.app.ui.activity.ActivityList;
import com.evdatix.shop.app.ui.activity.ActivityMessageCenter;
import com.evdatix.shop.app.ui.activity.ActivityOrderPaySuccess;
import com.evdatix.shop.app.ui.fragment.FragmentPP;
import com.evdatix.shop.app.ui.fragment.FragmentType;
import com.evdatix.shop.app.ui.shop.ActivityShopConfirmOrder;
import com.evdatix.shop.app.ui.shop.ActivityShopGoodsInfo;
import com.evdatix.shop.app.ui.shop.ActivityShopMain;
import com.evdatix.shop.app.ui.shop.FragmentShopClass;
import com.evdatix.shop.app.ui.shop.FragmentShopHome;
import com.evdatix.shop.app.ui.shop.FragmentShopUser;
import com.evdatix.shop.app.ui.supplier.ActivitySupplierGoodsInfo;
import com.evdatix.shop.service.UpdateService;
import com.evdatix.shop.widget.UpdateDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shop main, home, categories, search, goods details, profile counts. */
public class ShopTest extends AppTestSupport {
    /**
     * The shop user's login, paired with the password shop123 wherever a test signs in from the
     * start screen.
     */
    private static final String SHOP = "13800000001";

    /** The list or grid once the server's rows are in. */
    private static AdapterView<?> filled(View root, int id) {
        // Both counts are needed: a non-empty adapter means the rows arrived, and a non-zero child
        // count means they were laid out, so callers can use getChildAt without getting null.
        AdapterView<?> list = root.findViewById(id);
        waitFor(() -> list.getAdapter().getCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    private void setServerVersion(String version, String force) {
        // Only the first row of versions is edited; with an empty array get(0) throws
        // IndexOutOfBoundsException.
        JsonObject row = server.data.getAsJsonArray("versions").get(0).getAsJsonObject();
        row.addProperty("strVersion", version);
        row.addProperty("strRemark", "修复下单问题");
        // The tests show the meaning of force: with "0" the negative button dismisses the prompt,
        // and with "1" it leaves the prompt showing.
        row.addProperty("strForceUpdate", force);
    }

    /**
     * Scans the favourites array for a row matching both ids and stops at the first match; an
     * empty array gives false, and a row without either field makes get return null and the call
     * fail.
     */
    private boolean inFavourites(int userId, int goodsId) {
        for (JsonElement e : server.data.getAsJsonArray("favourites")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("userId").getAsInt() == userId && f.get("goodsId").getAsInt() == goodsId) return true;
        }
        return false;
    }

    @Test
    public void shopMainOffersANewerVersionAndSwitchesItsFourTabs() {
        // Raising the server's version is what brings the prompt; the next test shows that the
        // unedited row offers nothing.
        setServerVersion("1.1", "0");
        ActivityShopMain main = signInFromStart(SHOP, "shop123");
        // The version check is an answer of its own, after the sign-in's.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog && dialog.isShowing());
        assertTrue(screenText(dialog.getWindow().getDecorView()).contains("修复下单问题"));
        tap(dialog.findViewById(R.id.negative_btn));
        assertFalse(dialog.isShowing());

        ViewPager pager = main.findViewById(R.id.viewpager);
        int[] tabs = {R.id.radio0, R.id.radio1, R.id.radio2, R.id.radio3};
        // Walks from radio3 down to radio0 and checks that radio i selects page i, for example
        // radio3 gives 3, then radio2 gives 2.
        for (int i = tabs.length - 1; i >= 0; i--) {
            tap(main.findViewById(tabs[i]));
            assertEquals(i, pager.getCurrentItem());
        }
    }

    @Test
    public void theSameVersionOffersNothingAndAForcedUpdateCannotBeDeclined() throws Exception {
        signedIn(SHOP);
        Robolectric.buildActivity(ActivityShopMain.class).setup();
        // An absence cannot be waited for, so the test lets 300 ms of work run before checking
        // that no update prompt appeared.
        settleFor(300);
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);

        setServerVersion("1.1", "1");
        // A second activity is built after the edit, so its own version check sees the forced 1.1
        // row.
        Robolectric.buildActivity(ActivityShopMain.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // On a forced update the negative button does nothing, so the dialog is still showing
        // afterwards.
        tap(dialog.findViewById(R.id.negative_btn));
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.positive_btn));
        // The positive button starts UpdateService instead of an activity, so the intent is read
        // from the application's started services.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
        assertTrue(download.getStringExtra("url").endsWith("page/download.html"));
    }

    @Test
    public void homeGridsFillFromTheServerAndEachTapLeadsOn() {
        View home = page(signInFromStart(SHOP, "shop123"), FragmentShopHome.class).getView();
        // The flash-sale grid has four entries; the third tap target below (index 3) is used by
        // another test as goods 8.
        AdapterView<?> flash = filled(home, R.id.grid_ms);
        assertEquals(4, flash.getAdapter().getCount());
        assertTrue(screenText(flash).contains("红富士苹果 5kg"));
        AdapterView<?> love = filled(home, R.id.grid_love);
        assertTrue(screenText(love.getChildAt(0)).contains("农夫山泉饮用天然水"));
        AdapterView<?> brands = filled(home, R.id.grid_pp);
        assertEquals(4, brands.getAdapter().getCount());

        // The second flash entry opens the detail of a different goods than the first, shown by
        // its product name.
        tap(flash.getChildAt(1));
        ActivityGoodsDetail detail = openNext(ActivityGoodsDetail.class);
        waitFor(() -> text(detail, R.id.text_product_name).length() > 0);
        assertEquals("农夫山泉饮用天然水 550ml×24瓶", text(detail, R.id.text_product_name));

        // A type cell does not open a page in this test; it only starts an intent whose keyword is
        // the type's name.
        tap(((AdapterView<?>) home.findViewById(R.id.grid_type)).getChildAt(3));
        assertEquals("新鲜水果", nextStarted().getStringExtra("keyword"));
        tap(brands.getChildAt(0));
        Intent brandList = nextStarted();
        assertEquals(ActivityList.class.getName(), brandList.getComponent().getClassName());
        assertEquals("农夫山泉", brandList.getStringExtra("keyword"));
        tap(home.findViewById(R.id.text_search));
        assertEquals(ActivityComSearch.class.getName(), nextStarted().getComponent().getClassName());
        tap(home.findViewById(R.id.btn_message));
        assertEquals(ActivityMessageCenter.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void categoryTabLeadsToAListAndItsBrandPageShowsTheServersBrands() {
        ActivityShopMain main = signInFromStart(SHOP, "shop123");
        // radio1 is the category tab; its FragmentType grid is read only after the tap has brought
        // it onto the page.
        tap(main.findViewById(R.id.radio1));
        AdapterView<?> subTypes = filled(page(main, FragmentType.class).getView(), R.id.gridView);
        assertEquals("鸡蛋", text(subTypes.getChildAt(0), R.id.text_name));
        tap(subTypes.getChildAt(0));
        ActivityList list = openNext(ActivityList.class);
        assertTrue(screenText(filled(list.getWindow().getDecorView(), R.id.listView)).contains("农家土鸡蛋 30枚"));

        // The brand switch sits inside FragmentShopClass, and its result is read from FragmentPP,
        // a separate page.
        tap(page(main, FragmentShopClass.class).getView().findViewById(R.id.radio_pinpai));
        AdapterView<?> brands = filled(page(main, FragmentPP.class).getView(), R.id.listView);
        assertEquals(8, brands.getAdapter().getCount());
        String shown = screenText(brands.getChildAt(1));
        // shown is passed as the message so a failure prints the row's text.
        assertTrue(shown, shown.contains("特仑苏") && shown.contains("早餐一盒好牛奶"));
    }

    @Test
    public void searchListsTheMatchingGoodsAndARowOpensItsDetail() {
        tap(page(signInFromStart(SHOP, "shop123"), FragmentShopHome.class).getView().findViewById(R.id.text_search));
        ActivityComSearch search = openNext(ActivityComSearch.class);
        ((TextView) search.findViewById(R.id.keyword)).setText("苹果");
        tap(search.findViewById(R.id.search_btn));
        ActivityList list = openNext(ActivityList.class);
        AdapterView<?> rows = filled(list.getWindow().getDecorView(), R.id.listView);
        // Two goods match the keyword, and the second row is the cheaper spec, 21.90.
        assertEquals(2, rows.getAdapter().getCount());

        tap(rows.getChildAt(1));
        ActivityGoodsDetail detail = openNext(ActivityGoodsDetail.class);
        waitFor(() -> text(detail, R.id.text_product_name).length() > 0);
        assertEquals("红富士苹果 2.5kg", text(detail, R.id.text_product_name));
        assertEquals("￥21.90", text(detail, R.id.text_money_new));
    }

    @Test
    public void aSearchThatMatchesNothingSaysSo() throws Exception {
        signedIn(SHOP);
        // The list is built with a keyword extra directly, which skips the search screen; the
        // keyword has no matching goods.
        ActivityList list = Robolectric.buildActivity(ActivityList.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityList.class).putExtra("keyword", "榴莲")).setup().get();
        waitFor(() -> list.findViewById(R.id.empty_view).isShown());
        // An empty result hides the list itself instead of showing it with no rows.
        assertEquals(View.GONE, list.findViewById(R.id.listView).getVisibility());
        assertTrue(screenText(list.findViewById(R.id.empty_view)).contains("暂无相关商品"));
    }

    @Test
    public void goodsDetailAddsToTheCartFavouritesAndBuysNow() {
        View home = page(signInFromStart(SHOP, "shop123"), FragmentShopHome.class).getView();
        tap(filled(home, R.id.grid_ms).getChildAt(3));
        ActivityGoodsDetail detail = openNext(ActivityGoodsDetail.class);
        // Waiting for "2" means the goods' cart count has loaded before adding; the tap below must
        // raise it to 3.
        waitFor(() -> text(detail, R.id.text_count).equals("2"));
        assertEquals("好丽友派 12枚", text(detail, R.id.text_product_name));

        tap(detail.findViewById(R.id.btn_add_car));
        waitFor(() -> text(detail, R.id.text_count).equals("3"));
        assertEquals("3", text(detail, R.id.text_count));

        CheckBox love = detail.findViewById(R.id.btn_collect);
        assertFalse(love.isChecked());
        String before = toast();
        tap(love);
        assertEquals("操作成功", nextToast(before));
        // Checks both the box and server.data, so the favourite for user 1 and goods 8 really
        // reached the server.
        assertTrue(love.isChecked() && inFavourites(1, 8));

        tap(detail.findViewById(R.id.btn_buy_now));
        // Buy now answers after a server call, so the test peeks until an intent is started and
        // then takes it.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent buy = shadowOf(detail).getNextStartedActivity();
        assertEquals("detail", buy.getStringExtra("from"));
        // The intent carries a serialized CreateOrder whose first line is goods 8, the goods shown
        // on this detail.
        assertEquals(8, ((CreateOrder) buy.getSerializableExtra("data")).getGoods().get(0).getGoods_id());
        ActivityConfirmOrder confirm = Robolectric.buildActivity(ActivityConfirmOrder.class, buy).setup().get();
        String shown = screenText(confirm.getWindow().getDecorView());
        assertTrue(shown, shown.contains("好丽友派 12枚") && shown.contains("杭州市西湖区文三路1号") && shown.contains("￥19.90"));

        // The order carries no payment: it is paid cash on delivery and waits for shipment.
        JsonArray orders = server.data.getAsJsonArray("orders");
        // The new order is expected to be appended, so it is read at the old size as its index.
        int ordersBefore = orders.size();
        tap(confirm.findViewById(R.id.btn_pay));
        waitFor(() -> orders.size() > ordersBefore);
        JsonObject order = orders.get(ordersBefore).getAsJsonObject();
        assertEquals(20, order.get("nState").getAsInt());
        assertEquals("5", order.get("strPayOnlineType").getAsString());
    }

    @Test
    public void aFavouriteTapsBackOut() throws Exception {
        signedIn(SHOP);
        ActivityGoodsDetail detail = Robolectric.buildActivity(ActivityGoodsDetail.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityGoodsDetail.class).putExtra("goodsId", 3)).setup().get();
        CheckBox love = detail.findViewById(R.id.btn_collect);
        waitFor(love::isChecked);
        // Two taps take the favourite off and put it back, leaving the server data as the test
        // found it.
        tap(love);
        waitFor(() -> !inFavourites(1, 3));
        assertFalse(love.isChecked() || inFavourites(1, 3));
        tap(love);
        waitFor(() -> inFavourites(1, 3));
        assertTrue(love.isChecked() && inFavourites(1, 3));
    }

    /** The ad on the pay-result screen opens its goods by guid, on the page of the user's side. */
    private <T extends android.app.Activity> T openAdvertisedGoods(Class<T> page) {
        // The pay-result screen is built with no extras; the caller picks which goods page to
        // expect, shop or supplier.
        ActivityOrderPaySuccess paid = Robolectric.buildActivity(ActivityOrderPaySuccess.class).setup().get();
        tap(filled(paid.getWindow().getDecorView(), R.id.gridView).getChildAt(0));
        T info = openNext(page);
        waitFor(() -> text(info, R.id.text_product_name).length() > 0);
        return info;
    }

    @Test
    public void goodsByGuidShowsTheGoodsFavouritesThemAndBuysNow() {
        signInFromStart(SHOP, "shop123");
        ActivityShopGoodsInfo info = openAdvertisedGoods(ActivityShopGoodsInfo.class);
        String shown = screenText(info.getWindow().getDecorView());
        assertEquals("红富士苹果", text(info, R.id.text_product_name));
        // The page lists both specs, 5kg and 2.5kg, while price and stock are those of the first.
        assertTrue(shown, shown.contains("￥39.90") && shown.contains("库存：120") && shown.contains("果园优选")
                && shown.contains("5kg/箱") && shown.contains("2.5kg/箱"));

        String before = toast();
        tap(info.findViewById(R.id.btn_collect));
        assertEquals("收藏成功", nextToast(before));
        assertTrue(((CheckBox) info.findViewById(R.id.btn_collect)).isChecked() && inFavourites(1, 1));
        // A second tap does not take the favourite off here; it only raises the already-collected
        // toast.
        tap(info.findViewById(R.id.btn_collect));
        assertEquals("亲，你已经收藏了该商品！", toast());

        // The brand row lists the brand's goods.
        tap(info.findViewById(R.id.lin_pinpai));
        ListView brand = openNext(ActivityCommonEvent.class).findViewById(R.id.listView);
        // The brand list loads after opening, so the test waits until the names equal the expected
        // three.
        waitFor(() -> names(brand).toString().equals("[红富士苹果, 红富士苹果, 农家土鸡蛋]"));

        tap(info.findViewById(R.id.btn_buy_now));
        waitFor(() -> shadowOf(info).peekNextStartedActivity() != null);
        ActivityShopConfirmOrder confirm = Robolectric.buildActivity(ActivityShopConfirmOrder.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        shown = screenText(confirm.getWindow().getDecorView());
        // The confirm screen shows the goods at 39.90 and the 500.00 balance that the profile test
        // also shows.
        assertTrue(shown, shown.contains("红富士苹果") && shown.contains("￥39.90") && shown.contains("可用￥500.00"));
    }

    /** Picks a spec on a goods page; returns how many images its pager then shows. */
    private static int chooseSpec(android.app.Activity info, int spec, String price) {
        // Taps the spec at index spec in the flow layout, then waits for the page to show that
        // spec's price, so the image count below is read only after the spec's data has been
        // applied.
        tap(((ViewGroup) info.findViewById(R.id.flow_layout_gg)).getChildAt(spec));
        waitFor(() -> text(info, R.id.text_money_new).equals(price));
        return ((ViewPager) info.findViewById(R.id.ads_pager)).getAdapter().getCount();
    }

    @Test
    public void aSupplierGetsTheSupplierPageWhereAnotherSpecReplacesTheImages() throws Exception {
        signedIn("13800000002");
        ActivitySupplierGoodsInfo info = openAdvertisedGoods(ActivitySupplierGoodsInfo.class);
        assertEquals(2, ((ViewPager) info.findViewById(R.id.ads_pager)).getAdapter().getCount());
        // Index 1 is the 21.90 spec; choosing it raises the image count from 2 to 3.
        assertEquals(3, chooseSpec(info, 1, "￥21.90"));
    }

    @Test
    public void goodsInfoOpenedWithAGuidLoadsItAndAnotherSpecReplacesTheImages() throws Exception {
        signedIn(SHOP);
        ActivityGoodsInfo info = Robolectric.buildActivity(ActivityGoodsInfo.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityGoodsInfo.class).putExtra("guid", "GD1002")).setup().get();
        waitFor(() -> text(info, R.id.text_product_name).length() > 0);
        assertEquals("￥21.90", text(info, R.id.text_money_new));
        assertEquals(3, ((ViewPager) info.findViewById(R.id.ads_pager)).getAdapter().getCount());
        assertEquals(2, chooseSpec(info, 0, "￥39.90"));
    }

    @Test
    public void profileTabShowsThisUsersOrderCountsAndBalance() {
        ActivityShopMain main = signInFromStart(SHOP, "shop123");
        tap(main.findViewById(R.id.radio3));
        View profile = page(main, FragmentShopUser.class).getView();
        // The balance arrives after the other profile fields, so waiting on it covers the whole
        // answer.
        waitFor(() -> text(profile, R.id.text_balance).contains("500"));
        // text_phone holds the store's name, as the assertion shows.
        assertEquals("一号便利店", text(profile, R.id.text_phone));
        assertEquals("账户余额500.00元", text(profile, R.id.text_balance));
        int[] counts = {R.id.count1, R.id.count2, R.id.count3, R.id.count4, R.id.count5};
        // Expected counts for count1 to count5, in that order.
        String[] expected = {"1", "2", "1", "1", "1"};
        for (int i = 0; i < counts.length; i++) {
            assertEquals(expected[i], text(profile, counts[i]));
        }
    }
}
