/*
 * Walks from sign-in to each main screen the way a user reaches it and checks what ActivityMain,
 * ActivitySupplierMain and ActivityJpMain load from server.data: their tab pagers, home content
 * and profile figures. Tests that change server.data do so before signing in or building a screen,
 * because screens request their data while being set up. The two openers share the sign-in step
 * and the check that sign-in lands on ActivityShopMain, then build the target screen from an
 * intent. waitFor bridges the asynchronous answers before any assertion reads the views.
 */
package com.evdatix.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;

import com.evdatix.shop.app.event.HomeFragEvent;
import com.evdatix.shop.app.ui.activity.ActivityBHS;
import com.evdatix.shop.app.ui.activity.ActivityComProvider;
import com.evdatix.shop.app.ui.activity.ActivityComProviderList;
import com.evdatix.shop.app.ui.activity.ActivityCommonEvent;
import com.evdatix.shop.app.ui.activity.ActivityCommonEventTJ;
import com.evdatix.shop.app.ui.activity.ActivityCommonHTML;
import com.evdatix.shop.app.ui.activity.ActivityMain;
import com.evdatix.shop.app.ui.activity.ActivityUserOrder;
import com.evdatix.shop.app.ui.jp.ActivityJpMain;
import com.evdatix.shop.app.ui.shop.ActivityShopMain;
import com.evdatix.shop.app.ui.supplier.ActivitySupplierInfo;
import com.evdatix.shop.app.ui.supplier.ActivitySupplierMain;
import com.evdatix.shop.app.ui.supplier.ActivitySupplierUserOrder;
import com.evdatix.shop.app.ui.supplier.FragmentSupplierList;
import com.evdatix.shop.widget.UpdateDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The legacy main screen, the supplier main screen, the member main screen and the legacy home: from the
 * app's start, against the stand-in server; then the empty "常买" list and the update dialog.
 */
public class MainScreensTest extends AppTestSupport {

    /**
     * From the app's start: signs the user in (sign-in always opens the shop main screen) and opens the main
     * screen as the empty order list's button does.
     */
    private <T extends Activity> T signInAndOpen(String phone, String password, Class<T> main) {
        // nextStarted consumes the shop main screen's intent here, so later nextStarted calls in
        // the test see only launches that come after sign-in.
        signIn(openLogin(), phone, password);
        assertEquals(ActivityShopMain.class.getName(), nextStarted().getComponent().getClassName());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), main);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        T screen = Robolectric.buildActivity(main, intent).setup().get();
        settle();
        return screen;
    }

    /**
     * From the app's start: signs the user in, opens his order list on a tab where he has no orders, as his
     * profile's entry does, and taps the empty list's button, which opens the main screen.
     */
    private <T extends Activity> T openFromAnEmptyOrderTab(String phone, String password, Class<? extends Activity> orders, int tab, Class<T> main) {
        signIn(openLogin(), phone, password);
        assertEquals(ActivityShopMain.class.getName(), nextStarted().getComponent().getClassName());
        // The data extra picks the starting tab; the same index then selects the fragment whose
        // empty list is read.
        Intent entry = new Intent(RuntimeEnvironment.getApplication(), orders).putExtra("data", tab);
        ViewPager pager = Robolectric.buildActivity(orders, entry).setup().get().findViewById(R.id.pager);
        ListView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.list);
        // The empty-state row is the adapter's last item, inflated fresh with a null convertView
        // rather than taken from the list's visible children.
        ViewGroup state = (ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        waitFor(() -> screenText(state).contains("暂无订单"));
        // The button is found by position, second child of the row's first child, so a change to
        // that row's layout breaks this lookup.
        Button go = (Button) ((ViewGroup) state.getChildAt(0)).getChildAt(1);
        assertEquals("去逛逛", go.getText().toString());
        // tapOpens has already checked that the intent targets main; building from that same
        // intent keeps whatever extras and flags the button set.
        T screen = Robolectric.buildActivity(main, tapOpens(go, main)).setup().get();
        settle();
        return screen;
    }

    /**
     * Gathers all text in the window; the two-argument text(screen, id) used elsewhere reads a
     * single view instead.
     */
    private static String text(Activity screen) {
        return screenText(screen.getWindow().getDecorView());
    }

    private static ViewPager pager(Activity screen) {
        return screen.findViewById(R.id.viewpager);
    }

    /** Taps the view and checks the screen it opened, returning the intent. */
    private static Intent tapOpens(View view, Class<?> opened) {
        // Settling after the click lets any posted startActivity run before nextStarted reads it;
        // a different target class fails the assertion.
        view.performClick();
        settle();
        Intent intent = nextStarted();
        assertEquals(opened.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Gives the shop owner an order of as many more kinds of goods, so his "常买" list grows. */
    private void buyMoreKinds(int kinds) {
        // New ids are derived from the current goods count, so each copy gets a fresh id; with 5
        // goods, three calls' worth of copies get ids 6, 7 and 8 and strGuid GD26, GD27, GD28.
        JsonArray goods = server.data.getAsJsonArray("goods");
        JsonArray lines = new JsonArray();
        for (int i = 0; i < kinds; i++) {
            // Deep copies keep the template good, the first in the array, unchanged while the
            // copy's fields are overwritten.
            JsonObject g = goods.get(0).getAsJsonObject().deepCopy();
            int id = goods.size() + 1;
            g.addProperty("id", id);
            g.addProperty("strGuid", "GD2" + id);
            g.addProperty("name", "加购商品" + id);
            goods.add(g);
            JsonObject line = new JsonObject();
            line.addProperty("goodsId", id);
            line.addProperty("num", 1);
            lines.add(line);
        }
        // The first order is copied, keeping its other fields, and given only the new lines; it is
        // appended, so existing orders stay as they were.
        JsonObject order = server.data.getAsJsonArray("orders").get(0).getAsJsonObject().deepCopy();
        order.add("lines", lines);
        server.data.getAsJsonArray("orders").add(order);
    }

    /** The 我的 tab: the account, the balance, and the unpaid and paid order counts. */
    private static void assertProfile(Activity main, String account, String balance, String unpaid, String paid) {
        // The balance is the value waited on; the account and both counts are read right after, so
        // they must be filled no later than it.
        waitFor(() -> text(main, R.id.text_balance).equals(balance));
        assertEquals(balance, text(main, R.id.text_balance));
        assertEquals(account, text(main, R.id.text_phone));
        assertEquals(unpaid, text(main, R.id.count1));
        assertEquals(paid, text(main, R.id.count2));
    }

    @Test
    public void legacyMainOpensWithItsFourTabsAndTheEventSwitchesThem() {
        // The shop user, his received order appraised, empties 待评价.
        server.data.getAsJsonArray("orders").get(4).getAsJsonObject().addProperty("nState", 99);
        // Tab 4 is the one the order just changed to nState 99 empties; the shop user signs in
        // with this password.
        ActivityMain main = openFromAnEmptyOrderTab("13800000001", "shop123", ActivityUserOrder.class, 4, ActivityMain.class);
        // The frequently bought goods and the search hint come in two answers.
        waitFor(() -> text(main).contains("好丽友派") && !text(main, R.id.text_search).isEmpty());
        assertEquals(4, pager(main).getAdapter().getCount());
        // The search hint is read only after the wait above, since it arrives in its own answer.
        assertEquals("红富士苹果", text(main, R.id.text_search));

        main.findViewById(R.id.radio1).performClick();
        assertEquals(1, pager(main).getCurrentItem());
        waitFor(() -> text(main).contains("早餐一盒好牛奶"));
        assertTrue(text(main).contains("蔬菜蛋品") && text(main).contains("特仑苏"));
        main.findViewById(R.id.radio3).performClick();
        assertEquals(3, pager(main).getCurrentItem());
        assertProfile(main, "13800000001", "账户余额500.00元", "1", "2");

        // The tab change is asserted with no settle, so the event's handling must run on the
        // posting thread.
        EventBus.getDefault().post(new HomeFragEvent(2));
        assertEquals(2, pager(main).getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.radio2)).isChecked());
    }

    @Test
    public void legacyHomeShowsItsFloorsNoticeAndPagesTheFrequentlyBoughtGoods() {
        // With three added kinds the list holds 12 entries: a first page of 10, then a last page
        // of 2 after 加载更多.
        buyMoreKinds(3);
        ActivityMain main = signInAndOpen("13800000001", "shop123", ActivityMain.class);
        ListView love = main.findViewById(R.id.list_love);
        // The frequently bought goods and the floors (banner, notice) come in two answers.
        waitFor(() -> love.getAdapter().getCount() == 10 && !text(main, R.id.text_notice).isEmpty());
        assertEquals("端午节期间正常配送", text(main, R.id.text_notice));
        assertTrue(text(main).contains("应季鲜果"));

        // The floors: three pictures that open their columns, then a row of brand pictures.
        ListView floors = main.findViewById(R.id.list_010);
        assertEquals(2, floors.getAdapter().getCount());
        // Reading rows with getChildAt relies on the list having laid out its rows during setup
        // and the waits.
        assertEquals("推荐", tapOpens(floors.getChildAt(0).findViewById(R.id.image_001), ActivityCommonEventTJ.class).getStringExtra("strColumnName"));
        assertEquals("满返", tapOpens(floors.getChildAt(0).findViewById(R.id.image_002), ActivityCommonEvent.class).getStringExtra("strColumnName"));
        ViewGroup brands = floors.getChildAt(1).findViewById(R.id.list_003);
        assertEquals(4, brands.getChildCount());
        assertEquals("好丽友", tapOpens(brands.getChildAt(1).findViewById(R.id.container), ActivityCommonEvent.class).getStringExtra("strColumnName"));
        // The expected URL is built from the server's base address, so the page link must be
        // resolved against it.
        assertEquals(server.baseUrl() + "page/news.html", tapOpens(main.findViewById(R.id.levelMain_003), ActivityCommonHTML.class).getStringExtra("url"));

        // 加载更多 adds the last page, then says there is no more.
        main.findViewById(R.id.lin_more).performClick();
        waitFor(() -> love.getAdapter().getCount() == 12);
        assertEquals(12, love.getAdapter().getCount());
        // After the last page the more row hides and lin_empty shows, so lin_empty doubles as the
        // end-of-list marker.
        assertFalse(main.findViewById(R.id.lin_more).isShown());
        assertTrue(main.findViewById(R.id.lin_empty).isShown());

        tapOpens(main.findViewById(R.id.lin_bhs), ActivityBHS.class);
        assertEquals("推荐", tapOpens(main.findViewById(R.id.text_more_btj), ActivityCommonEventTJ.class).getStringExtra("strColumnName"));
        tapOpens(main.findViewById(R.id.levelMain_009_title), ActivityComProviderList.class);
    }

    @Test
    public void supplierMainShowsItsHomeAndTheServersSuppliers() {
        // The supplier user has no orders on tab 2 of his own order list, which supplies the empty
        // button.
        ActivitySupplierMain main = openFromAnEmptyOrderTab("13800000002", "supp123", ActivitySupplierUserOrder.class, 2, ActivitySupplierMain.class);
        ListView suppliers = main.findViewById(R.id.listView);
        // The banner's pager is its first child; its adapter stays null until the banner answer
        // arrives, which the wait below depends on.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // The suppliers, the notice, the search hint and the banner come in four answers.
        waitFor(() -> suppliers.getAdapter().getCount() == 2 && text(main).contains("供应商结算周期")
                && !text(main, R.id.text_search).isEmpty() && banner.getAdapter() != null);
        assertEquals("红富士苹果", text(main, R.id.text_search));
        assertEquals("供应商结算周期调整为每周一次", text(main, R.id.text_notice));
        assertEquals(2, banner.getAdapter().getCount());
        assertTrue(text(main).contains("城北粮油副食批发"));
        assertEquals(server.baseUrl() + "page/supplier-news-1.html", tapOpens(main.findViewById(R.id.lin_news), ActivityCommonHTML.class).getStringExtra("url"));

        // The second supplier row must carry code S02 in the supplierCode extra.
        Intent info = tapOpens(suppliers.getChildAt(1).findViewById(R.id.container), ActivitySupplierInfo.class);
        assertEquals("S02", info.getStringExtra("supplierCode"));
        // Building the info screen from that intent checks it accepts the code instead of closing
        // at once.
        assertFalse(Robolectric.buildActivity(ActivitySupplierInfo.class, info).setup().get().isFinishing());

        // On this screen the title switches to tab 1 in place, whereas the legacy home's same view
        // opens ActivityComProviderList.
        main.findViewById(R.id.levelMain_009_title).performClick();
        settle();
        assertEquals(1, pager(main).getCurrentItem());
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof FragmentSupplierList) {
                // The tab loads its suppliers itself.
                waitFor(() -> screenText(tab.getView()).contains("鲜果供应商\n次日达"));
                assertTrue(screenText(tab.getView()).contains("鲜果供应商\n次日达"));
            }
        }
        main.findViewById(R.id.radio2).performClick();
        assertEquals(2, pager(main).getCurrentItem());
        assertProfile(main, "13800000002", "账户余额1200.00元", "1", "0");
    }

    @Test
    public void aMembersLegacyMainHasAPageForEachTab() throws Exception {
        // signedIn stores the member directly, so the screen is built without going through the
        // login screen.
        signedIn("13800000003");
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        assertEquals(4, pager(main).getAdapter().getCount());
        main.findViewById(R.id.radio3).performClick();
        assertEquals(3, pager(main).getCurrentItem());
    }

    @Test
    public void memberMainOpensFromASuppliersCartButton() {
        signIn(openLogin(), "13800000003", "member123");
        assertEquals(ActivityShopMain.class.getName(), nextStarted().getComponent().getClassName());
        // A goods page's 供应商 row opens the supplier's page with its code.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), ActivityComProvider.class).putExtra("sGuid", "S02");
        ActivityComProvider provider = Robolectric.buildActivity(ActivityComProvider.class, page).setup().get();
        // The supplier page's cart button must open ActivityJpMain, whose intent is then used to
        // build it.
        Intent opened = tapOpens(provider.findViewById(R.id.goto_car), ActivityJpMain.class);
        ActivityJpMain main = Robolectric.buildActivity(ActivityJpMain.class, opened).setup().get();
        settle();
        assertEquals(4, pager(main).getAdapter().getCount());

        main.findViewById(R.id.radio3).performClick();
        assertEquals(3, pager(main).getCurrentItem());
        assertProfile(main, "13800000003", "账户余额80.00元", "0", "1");
        Intent orders = tapOpens(main.findViewById(R.id.lin_wait_receive), ActivityUserOrder.class);
        // lin_wait_receive passes 2 as the data extra, and the order list opens its pager on that
        // same page.
        assertEquals(2, orders.getIntExtra("data", 0));
        assertEquals(2, ((ViewPager) Robolectric.buildActivity(ActivityUserOrder.class, orders).setup().get().findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void anEmptyFrequentlyBoughtListShowsItsEmptyView() {
        JsonArray orders = server.data.getAsJsonArray("orders");
        // Walking backwards keeps removals from shifting indices not yet visited; every order with
        // userId 1 is removed.
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (orders.get(i).getAsJsonObject().get("userId").getAsInt() == 1) orders.remove(i);
        }
        ActivityMain main = signInAndOpen("13800000001", "shop123", ActivityMain.class);
        waitFor(() -> main.findViewById(R.id.lin_empty).isShown());
        assertTrue(main.findViewById(R.id.lin_empty).isShown());
        assertFalse(main.findViewById(R.id.lin_more).isShown());
        // Both states are checked: the empty view shows, the more row hides and the list adapter
        // holds no items.
        assertEquals(0, ((ListView) main.findViewById(R.id.list_love)).getAdapter().getCount());
    }

    @Test
    public void theLegacyAndSupplierMainsShowTheUpdateDialogForAnotherVersion() throws Exception {
        // Changing strVersion to 2.0 before any screen is built is what triggers the update dialog
        // on both screens.
        server.data.getAsJsonArray("versions").get(0).getAsJsonObject().addProperty("strVersion", "2.0");
        signedIn("13800000002");
        for (Class<? extends Activity> main : new Class[]{ActivityMain.class, ActivitySupplierMain.class}) {
            // Resetting before each screen keeps getLatestDialog from returning the previous
            // iteration's dialog.
            ShadowDialog.reset();
            Robolectric.buildActivity(main).setup();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
            UpdateDialog update = (UpdateDialog) ShadowDialog.getLatestDialog();
            assertTrue(main.getName(), update.isShowing());
            // The dialog's version view must show the server's version string as given.
            assertEquals("2.0", update.version.getText().toString());
        }
    }
}
