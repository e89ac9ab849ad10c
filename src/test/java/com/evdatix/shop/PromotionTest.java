/*
 * Drives the flash-sale, group-buy, promotion column, recommended and event list screens under
 * Robolectric. Each screen is opened the way the app opens it, from a home-screen header or a page
 * bridge call made through pageCalls. The tests then check rows, countdowns, sorting, filtering,
 * paging and the intents that rows start. Most steps tap a control and then wait until rows(list)
 * reaches a count, since each answer arrives after the tap; settle() between taps lets pending
 * work finish, so that nextStarted gives the intent of the tap just made. The group-buy purchase
 * is followed into server.data, and two tests add goods or group buys to server.data before the
 * screen loads so that a second page exists.
 */
package com.evdatix.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.evdatix.shop.app.ui.activity.ActivityBPH;
import com.evdatix.shop.app.ui.activity.ActivityBPHOrderList;
import com.evdatix.shop.app.ui.activity.ActivityCommonEvent;
import com.evdatix.shop.app.ui.activity.ActivityCommonEventTJ;
import com.evdatix.shop.app.ui.activity.ActivityCommonHTML;
import com.evdatix.shop.app.ui.activity.ActivityEventList;
import com.evdatix.shop.app.ui.activity.ActivityOrderPaySuccess;
import com.evdatix.shop.app.ui.shop.ActivityShopBhs;
import com.evdatix.shop.app.ui.shop.ActivityShopConfirmBph;
import com.evdatix.shop.app.ui.shop.ActivityShopGoodsInfoBph;
import com.evdatix.shop.app.ui.shop.ActivityShopGoodsInfo;
import com.evdatix.shop.app.ui.shop.ActivityShopMain;
import com.evdatix.shop.widget.ConfirmDialogPassword;
import com.evdatix.shop.widget.TitleBar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Flash sale, group buys, promotion lists: from the app's start, against the stand-in server. */
public class PromotionTest extends AppTestSupport {

    /** Picks an option of a group in the filter drawer, as a tap on it does. */
    private static void pick(Activity screen, int group, String option) {
        // The drawer lists one row per filter group, and each row holds its own list of options.
        ListView groups = screen.findViewById(R.id.list_condition);
        AdapterView<?> options = groups.getAdapter().getView(group, null, groups).findViewById(R.id.list);
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            // Rows are bound fresh with no recycled view. Every option whose text matches is
            // clicked, and a text that matches none leaves the filter unchanged.
            View row = options.getAdapter().getView(i, null, options);
            if (text(row, R.id.content).equals(option)) row.findViewById(R.id.container).performClick();
        }
    }

    /** A promotion column as a page's bridge opens it, once its rows came. */
    private ActivityCommonEvent column(String name, int rows) throws Exception {
        signedIn("13800000001");
        // The page bridge's "cloum" call with the column's name opens the promotion column screen.
        pageCalls("cloum", name);
        ActivityCommonEvent event = openNext(ActivityCommonEvent.class);
        ListView list = event.findViewById(R.id.listView);
        // Returns only once the column's first rows have arrived, so callers start from a loaded
        // list.
        waitFor(() -> rows(list).size() == rows);
        return event;
    }

    /** Taps a control and waits for the list to show the given number of rows. */
    private static void tapAndWait(View control, ListView list, int rows) {
        control.performClick();
        waitFor(() -> rows(list).size() == rows);
        // settle() after the count is reached lets the rest of the answer's work finish before the
        // next tap.
        settle();
    }

    /** The shop home's flash-sale header, tapped: the flash-sale screen, once the tab's rows came. */
    private ActivityShopBhs flashSale(String tab, int rows) throws Exception {
        // lin_bhs is the flash-sale header on the shop home screen.
        startSignedIn("13800000001").findViewById(R.id.lin_bhs).performClick();
        ActivityShopBhs bhs = openNext(ActivityShopBhs.class);
        // The rows and the column's title come in two answers.
        waitFor(() -> rows(page(bhs, tab)).size() == rows && !((TitleBar) bhs.findViewById(R.id.title)).getTitleString().isEmpty());
        return bhs;
    }

    @Test
    public void flashSaleHeaderOpensTheColumnWithItsRunningAndComingGoods() throws Exception {
        ActivityShopBhs bhs = flashSale("正在疯抢中", 3);
        ListView running = page(bhs, "正在疯抢中");
        assertEquals("限时秒杀", ((TitleBar) bhs.findViewById(R.id.title)).getTitleString());

        View apples = rows(running).get(0);
        assertEquals("红富士苹果", text(apples, R.id.goods_name));
        assertEquals("限量50", text(apples, R.id.text_total_sell));
        assertEquals("已售出20", text(apples, R.id.text_has_sell));
        assertEquals("￥29.90", text(apples, R.id.text_price_now));
        // Progress is the sold share of the limit: 20 of 50 is 40.
        assertEquals(40, ((ProgressBar) apples.findViewById(R.id.progressbar)).getProgress());
        // The countdown runs to the end of the session, about two hours away.
        String counter = text(((HeaderViewListAdapter) running.getAdapter()).getView(1, null, running), R.id.counter);
        // Either pattern passes: a full two hours, or a few seconds less once time has run since
        // the load; the countdown header sits at position 1 of the header adapter.
        assertTrue(counter, counter.matches("01:59:\\d\\d|02:00:00"));

        apples.findViewById(R.id.container).performClick();
        // The row's tap starts the goods screen with the goods' guid; the intent is read without
        // building that screen.
        Intent goods = nextStarted();
        assertEquals(ActivityShopGoodsInfo.class.getName(), goods.getComponent().getClassName());
        assertEquals("GD1001", goods.getStringExtra("guid"));

        // The header tap shows the rules in a popup window, which is read after settle().
        bhs.findViewById(R.id.rel_header).performClick();
        settle();
        String rules = screenText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        assertTrue(rules, rules.contains("每场限量，售完即止\n秒杀价商品每单限购一次"));
    }

    @Test
    public void comingFlashSaleGoodsShowButDoNotOpen() throws Exception {
        // The coming tab shows one goods item, with a waiting label in place of its sales.
        View beer = rows(page(flashSale("即将开始", 1), "即将开始")).get(0);
        assertEquals("青岛啤酒经典", text(beer, R.id.goods_name));
        assertEquals("敬请期待", text(beer, R.id.text_has_sell));
        assertEquals("等开抢", text(beer, R.id.text_go));
        beer.findViewById(R.id.container).performClick();
        // No activity starts, because coming goods cannot be opened yet.
        assertNull(nextStarted());
    }
    @Test
    public void theFlashSaleScreenShowsItsTwoTabsOnceWhenRecreated() throws Exception {
        startSignedIn("13800000001").findViewById(R.id.lin_bhs).performClick();
        // The screen is built from the intent that the header tap started, so recreate() can run
        // on its controller.
        ActivityController<ActivityShopBhs> bhs = Robolectric.buildActivity(ActivityShopBhs.class, nextStarted()).setup();
        waitFor(() -> rows(page(bhs.get(), "正在疯抢中")).size() == 3);
        bhs.recreate();
        waitFor(() -> rows(page(bhs.get(), "正在疯抢中")).size() == 3);
        // After recreating, the fragment manager holds two fragments, one per tab, rather than the
        // restored ones plus new ones.
        assertEquals(2, bhs.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void groupBuysFromThePageBridgeOpenTheirGoodsWhichIsBoughtThroughTheConfirmScreen() throws Exception {
        signedIn("13800000001");
        // The "cloum" call with this name opens the group-buy screen.
        pageCalls("cloum", "拼货");
        ActivityBPH bph = openNext(ActivityBPH.class);
        ListView running = page(bph, "正在拼货中");
        waitFor(() -> rows(running).size() == 2);
        View milk = rows(running).get(0);
        assertEquals("特仑苏纯牛奶", text(milk, R.id.goods_name));
        assertEquals("限量100件", text(milk, R.id.text_total_sell));
        assertEquals("已售出36件", text(milk, R.id.text_has_sell));
        // The end time shows whole days and hours left; the hour count is left open.
        assertTrue(text(milk, R.id.text_end_time), text(milk, R.id.text_end_time).matches("剩余1天\\d+小时"));
        String counter = text(((HeaderViewListAdapter) running.getAdapter()).getView(1, null, running), R.id.counter);
        // This countdown runs from twelve hours, with the same allowance for elapsed seconds.
        assertTrue(counter, counter.matches("11:59:\\d\\d|12:00:00"));

        milk.findViewById(R.id.container).performClick();
        ActivityShopGoodsInfoBph detail = openNext(ActivityShopGoodsInfoBph.class);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.text_product_name).equals("特仑苏纯牛奶"));
        assertEquals("满100件拼成", text(detail.getWindow().getDecorView(), R.id.text_total_count));
        assertEquals("2", text(detail.getWindow().getDecorView(), R.id.goods_item_count));

        detail.findViewById(R.id.lin_ph_ruler).performClick();
        Intent rules = nextStarted();
        assertEquals(ActivityCommonHTML.class.getName(), rules.getComponent().getClassName());
        // The rules link opens the HTML screen on the server's group-buy rules page.
        assertEquals(server.baseUrl() + "page/groupbuy-rules.html", rules.getStringExtra("url"));
        // settle() between taps lets nextStarted give the intent of the next tap.
        settle();
        detail.findViewById(R.id.lin_order).performClick();
        assertEquals(ActivityBPHOrderList.class.getName(), nextStarted().getComponent().getClassName());
        settle();
        detail.findViewById(R.id.lin_pinpai).performClick();
        Intent brand = nextStarted();
        assertEquals(ActivityCommonEvent.class.getName(), brand.getComponent().getClassName());
        assertEquals("PP02", brand.getStringExtra("strPPCode"));

        settle();
        // One tap on the add button raises the count from 2 to 3.
        detail.findViewById(R.id.goods_add_btn).performClick();
        settle();
        detail.findViewById(R.id.btn_buy_now).performClick();
        ActivityShopConfirmBph confirm = opened(ActivityShopConfirmBph.class);
        View screen = confirm.getWindow().getDecorView();
        assertEquals("特仑苏纯牛奶", text(screen, R.id.text_goods_name));
        assertEquals("x3", text(screen, R.id.text_goods_count));
        // Three items make 156.0 in all, and the balance pays the whole of it.
        assertEquals("￥156.0", text(screen, R.id.total_money));
        assertEquals("-￥156.00", text(screen, R.id.text_balance_pay));
        // The shop user has a pay password: paying asks for it, as the checkout does; the balance covers it all.
        confirm.findViewById(R.id.btn_pay).performClick();
        settle();
        // The pay password goes into child 1 of the dialog's pswView, the EditText, before
        // positive_btn submits it.
        ConfirmDialogPassword password = (ConfirmDialogPassword) ShadowDialog.getLatestDialog();
        assertTrue(password.isShowing());
        ((EditText) ((ViewGroup) password.findViewById(R.id.pswView)).getChildAt(1)).setText("123456");
        password.findViewById(R.id.positive_btn).performClick();
        opened(ActivityOrderPaySuccess.class);
        JsonArray orders = server.data.getAsJsonArray("orders");
        // The new order is the last one in the server's array.
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("PH001", order.get("groupBuy").getAsString());
        assertEquals(20, order.get("nState").getAsInt());
        assertEquals(156.0, order.get("fPayYE").getAsDouble(), 0.001);
        // The shop user's balance ends at 344.0, its starting balance less the 156.0 paid; the
        // group buy's sold count goes from 36 to 39 with the three bought.
        assertEquals(344.0, server.data.getAsJsonArray("users").get(0).getAsJsonObject().get("balance").getAsDouble(), 0.001);
        assertEquals(39, server.data.getAsJsonArray("groupBuys").get(0).getAsJsonObject().get("sold").getAsInt());
    }

    @Test
    public void promotionColumnSortsFiltersAndPagesOn() throws Exception {
        ActivityCommonEvent event = column("满返", 6);
        ListView list = event.findViewById(R.id.listView);
        waitFor(() -> "满返专区".equals(((TitleBar) event.findViewById(R.id.title)).getTitleString()));
        // The column's rows in their default order.
        assertEquals("[红富士苹果, 农夫山泉饮用天然水, 特仑苏纯牛奶, 青岛啤酒经典, 好丽友派, 冷冻虾仁]", names(list).toString());
        assertEquals("19.90", text(rows(list).get(4), R.id.goods_item_price));

        // Position 1 of the header adapter is the sort bar.
        View sortBar = ((HeaderViewListAdapter) list.getAdapter()).getView(1, null, list);
        sortBar.findViewById(R.id.price_normal).performClick();
        // The first tap sorts by rising price, cheapest first. The second tap reverses it,
        // bringing 特仑苏纯牛奶, last in the rising order, to the top.
        waitFor(() -> names(list).get(0).equals("好丽友派"));
        assertEquals("[好丽友派, 农夫山泉饮用天然水, 红富士苹果, 冷冻虾仁, 青岛啤酒经典, 特仑苏纯牛奶]", names(list).toString());
        settle();
        sortBar.findViewById(R.id.price_normal).performClick();
        waitFor(() -> names(list).get(0).equals("特仑苏纯牛奶"));

        // Picking an option only marks it; btn_ensure applies the filter and reloads the list to
        // three rows.
        pick(event, 1, "乳品冷饮");
        tapAndWait(event.findViewById(R.id.btn_ensure), list, 3);
        assertEquals("[特仑苏纯牛奶, 青岛啤酒经典, 农夫山泉饮用天然水]", names(list).toString());
        // Reset clears the pick, and applying again brings back all six rows.
        event.findViewById(R.id.btn_reset).performClick();
        settle();
        tapAndWait(event.findViewById(R.id.btn_ensure), list, 6);

        // Twelve goods make two pages: scrolling to the end of the first loads the second.
        for (int id = 11; id <= 16; id++) {
            // Each copy takes a new id and guid and is added to the column's goods, so the column
            // grows from six goods to twelve.
            JsonObject copy = server.data.getAsJsonArray("goods").get(id - 11).getAsJsonObject().deepCopy();
            copy.addProperty("id", id);
            copy.addProperty("strGuid", "GD10" + id);
            server.data.getAsJsonArray("goods").add(copy);
            server.data.getAsJsonArray("columns").get(2).getAsJsonObject().getAsJsonArray("goods").add(id);
        }
        // The reload shows the first page of ten.
        tapAndWait(event.findViewById(R.id.btn_ensure), list, 10);
        // Scrolling to the last row and then reporting the idle scroll state is what the list's
        // scroll listener needs to load the second page, which brings the two remaining goods.
        list.setSelection(list.getCount() - 1);
        settle();
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> rows(list).size() == 12);
        assertEquals(12, rows(list).size());
    }

    @Test
    public void recommendedListShowsItsGoodsAndOpensThem() throws Exception {
        ActivityShopMain main = startSignedIn("13800000001");
        main.findViewById(R.id.text_more_btj).performClick();
        ActivityCommonEventTJ tj = openNext(ActivityCommonEventTJ.class);
        ListView list = tj.findViewById(R.id.listView);
        // The recommended list shows seven goods; row 2 is checked field by field.
        waitFor(() -> rows(list).size() == 7);
        View row = rows(list).get(2);
        assertEquals("特仑苏纯牛奶", text(row, R.id.goods_name));
        assertEquals("59.90", text(row, R.id.goods_item_price));
        assertEquals("250ml×12盒/箱", text(row, R.id.goods_item_standard));
        row.findViewById(R.id.container).performClick();
        Intent goods = nextStarted();
        assertEquals(ActivityShopGoodsInfo.class.getName(), goods.getComponent().getClassName());
        assertEquals("GD1004", goods.getStringExtra("guid"));
    }

    @Test
    public void eventListRowsOpenTheirPages() throws Exception {
        signedIn("13800000001");
        pageCalls("navLink", "1");
        ActivityEventList events = openNext(ActivityEventList.class);
        ListView list = events.findViewById(R.id.listView);
        // The event list's adapter holds three positions, and row 1 opens its page.
        waitFor(() -> list.getAdapter().getCount() == 3);
        list.getAdapter().getView(1, null, list).findViewById(R.id.container).performClick();
        Intent page = nextStarted();
        assertEquals(ActivityCommonHTML.class.getName(), page.getComponent().getClassName());
        assertEquals("好丽友满减", page.getStringExtra("title"));
        // The page's URL is built on the server's base URL.
        assertEquals(server.baseUrl() + "page/event-orion.html", page.getStringExtra("url"));
    }

    @Test
    public void aFilterThatMatchesNothingEmptiesTheList() throws Exception {
        ActivityCommonEvent event = column("满返", 6);
        ListView list = event.findViewById(R.id.listView);
        // Options from groups 0 and 1 that no goods have together leave zero rows once applied.
        pick(event, 0, "好丽友");
        pick(event, 1, "乳品冷饮");
        tapAndWait(event.findViewById(R.id.btn_ensure), list, 0);
        assertEquals(0, rows(list).size());
    }
    @Test
    public void groupBuyLoadMoreAddsOnlyTheNextPage() throws Exception {
        JsonArray buys = server.data.getAsJsonArray("groupBuys");
        // Ten copies of the first group buy, each with its own guid, join the two running ones for
        // twelve in all.
        for (int i = 0; i < 10; i++) {
            JsonObject copy = buys.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("strGuid", "PH1" + i);
            buys.add(copy);
        }
        signedIn("13800000001");
        pageCalls("cloum", "拼货");
        ListView running = page(openNext(ActivityBPH.class), "正在拼货中");
        // The first page holds ten.
        waitFor(() -> rows(running).size() == 10);
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) running.getAdapter();
        // The last adapter position is the load-more footer.
        View more = adapter.getView(adapter.getCount() - 1, null, running);
        more.performClick();
        waitFor(() -> rows(running).size() > 10);
        // Waiting a little longer lets any further load finish, so the count checks that exactly
        // the next two came and none came twice.
        settleFor(300);
        assertEquals(12, rows(running).size());
        // The footer then reports that all data is loaded.
        assertEquals("全部数据加载完毕", text(more, R.id.text_more));
    }
}
