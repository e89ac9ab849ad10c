/*
 * Drives the app's order screens under Robolectric, from a signed-in start through the order
 * lists, the order detail screen and its actions, and the refund screens. Each test checks both
 * what each screen shows and the order and refund entries in server.data after each action.
 * orders() opens a list screen at the tab passed in its "data" extra. page() and list() pick a
 * pager page once its delayed first load has passed, and row() binds a row through its adapter so
 * its buttons answer taps. order() and copy() read and seed server.data: edits made before a
 * screen loads shape what it shows, while edits made after it loads make the server answer
 * differently from what the screen offers.
 */
package com.evdatix.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RatingBar;

import com.evdatix.shop.app.ui.activity.ActivityBPHOrderList;
import com.evdatix.shop.app.ui.activity.ActivityBackMoneyMain;
import com.evdatix.shop.app.ui.activity.ActivityConfirmOrderJP;
import com.evdatix.shop.app.ui.activity.ActivityMain;
import com.evdatix.shop.app.ui.activity.ActivityOrderBackMoney;
import com.evdatix.shop.app.ui.activity.ActivityOrderBackMoney1;
import com.evdatix.shop.app.ui.activity.ActivityOrderInfo;
import com.evdatix.shop.app.ui.activity.ActivityOrderPayFailer;
import com.evdatix.shop.app.ui.activity.ActivityOrderProductList;
import com.evdatix.shop.app.ui.activity.ActivityUserOrder;
import com.evdatix.shop.app.ui.shop.ActivityShopMain;
import com.evdatix.shop.app.ui.shop.ActivityShopUserOrder;
import com.evdatix.shop.app.ui.supplier.ActivitySupplierInfo;
import com.evdatix.shop.app.ui.supplier.ActivitySupplierOrderInfo;
import com.evdatix.shop.app.ui.supplier.ActivitySupplierUserOrder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order lists, order detail and its actions, refunds: from the app's start, against the stand-in server. */
public class OrdersTest extends AppTestSupport {
    /**
     * Phone numbers the tests sign in with: SHOP starts on ActivityShopMain, SUPPLIER opens the
     * supplier order screens and MEMBER the member ones.
     */
    private static final String SHOP = "13800000001", SUPPLIER = "13800000002", MEMBER = "13800000003";

    /** The shop user's 我的 tab, its counts in. */
    private View shopProfile() throws Exception {
        // Starts the app signed in as the shop user; radio3 is the tab that holds the order counts
        // and their entries.
        ActivityShopMain main = startSignedIn(SHOP);
        tap(main.findViewById(R.id.radio3));
        View profile = main.findViewById(R.id.count1).getRootView();
        // count5 filling in with "1" shows the counts have arrived; reading count1 to count4
        // before that would see the layout's unloaded text.
        waitFor(() -> text(profile, R.id.count5).equals("1"));
        return profile;
    }

    /** A member's (or a supplier's) order list on a tab, opened as his profile's entry opens it. */
    private <T extends Activity> T orders(String phone, Class<T> screen, int tab) throws Exception {
        startSignedIn(phone);
        // The tab goes in the "data" extra, as the profile's entry passes it. setup() runs the
        // screen through create, start and resume, and settle() lets its first requests answer.
        T orders = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("data", tab)).setup().get();
        settle();
        return orders;
    }

    /** The pager's page at the position, shown. */
    private static View page(Activity screen, int position) {
        ViewPager pager = screen.findViewById(R.id.pager);
        pager.setCurrentItem(position);
        // Past the lists' delayed first load: a later load is one that an action asked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private static ListView list(Activity screen, int position, int id) {
        return page(screen, position).findViewById(id);
    }

    /** The row as the list's adapter binds it, its buttons answering. */
    private static View row(ListView list, int position) {
        // Passing null as the recycled view makes the adapter inflate and bind a fresh row on each
        // call, so a row read after a reload shows the reloaded data; the row is never attached to
        // the list.
        return list.getAdapter().getView(position, null, list);
    }

    /** Taps the row's order, which opens its detail screen. */
    private static <T extends Activity> T openRow(View row, Class<T> detail) {
        tap(row.findViewById(R.id.container));
        return openNext(detail);
    }

    /** The list's empty view, as its state footer shows it. */
    private static String footerText(ListView list) {
        // The state footer is the adapter's last position, so getCount() - 1 picks it; its text is
        // read whole through screenText.
        return screenText(list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list));
    }

    private static View popup() {
        // The content of the most recently shown popup window, which is the confirm or appraisal
        // popup that the last tap opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private JsonObject order(String ticket) {
        // Scans the server's order list and returns the live entry, so property edits on it change
        // what the server answers next, as the refusal tests need; an unknown ticket fails the
        // test.
        for (JsonElement e : server.data.getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("strTicketNum").getAsString().equals(ticket)) return e.getAsJsonObject();
        }
        throw new AssertionError("no order " + ticket);
    }

    /** A copy of the order under a new ticket, in the state. */
    private JsonObject copy(String ticket, String newTicket, int state) {
        // deepCopy keeps the seeded order untouched when the copy's fields are changed.
        JsonObject copy = order(ticket).deepCopy();
        copy.addProperty("strTicketNum", newTicket);
        copy.addProperty("nState", state);
        // Appended to the server's orders, the copy counts in any list loaded after this; the
        // returned copy can take more edits, such as a zero fPayYE.
        server.data.getAsJsonArray("orders").add(copy);
        return copy;
    }

    private int cartNum(int userId, int goodsId) {
        for (JsonElement e : server.data.getAsJsonArray("carts")) {
            JsonObject line = e.getAsJsonObject();
            // The first cart line matching both the user and the goods gives the count; with no
            // matching line the result is 0.
            if (line.get("userId").getAsInt() == userId && line.get("goodsId").getAsInt() == goodsId) return line.get("num").getAsInt();
        }
        return 0;
    }

    /** Taps a button whose answer closes the detail screen, and returns the toast it shows. */
    private static String closes(View button, Activity detail) {
        // The toast shown before the tap is kept, so that nextToast returns only one shown after
        // it and not one left from an earlier step.
        String before = toast();
        tap(button);
        // The server's answer arrives after the tap, so finishing is awaited; the assertion then
        // fails the test if the screen never began to finish.
        waitFor(detail::isFinishing);
        assertTrue(detail.isFinishing());
        return nextToast(before);
    }

    @Test
    public void shopOrderTabsAgreeWithTheProfileCountsAndReceivingMovesAShippedOrderOn() throws Exception {
        // Opens the shop user's profile with its counts loaded, so each tab's row count can be
        // checked against them.
        View profile = shopProfile();
        int[] entries = {R.id.lin_wait_pay, R.id.lin_wait_receive, R.id.lin_have_receive, R.id.lin_have_finish};
        int[] counts = {R.id.count1, R.id.count2, R.id.count3, R.id.count4};
        ListView shipped = null;
        // Entry i's list is page i + 1 of the screen it opens, and its row count must equal the
        // profile count beside that entry.
        for (int i = 0; i < entries.length; i++) {
            tap(profile.findViewById(entries[i]));
            ListView list = list(openNext(ActivityShopUserOrder.class), i + 1, R.id.listView);
            expectRows(list, Integer.parseInt(text(profile, counts[i])));
            // The third entry's list, page 3, is the one whose first order is received below.
            if (i == 2) shipped = list;
        }
        View row = row(shipped, 0);
        assertEquals("订单号:T20240525004", text(row, R.id.text_order_num));
        assertEquals("￥96.00", text(row, R.id.text_price));
        String before = toast();
        // text_ensure on the row receives the order without opening its detail, and the server
        // moves it to state 40.
        tap(row.findViewById(R.id.text_ensure));
        assertEquals("确认收货操作成功，恭喜订单完成啦", nextToast(before));
        assertEquals(40, order("T20240525004").get("nState").getAsInt());

        // Reopening from the same entry reloads both pages. Page 3, now without orders, shows its
        // empty view in place of the refresh layout, and page 4 has gained the received order, two
        // rows in all.
        tap(profile.findViewById(R.id.lin_have_receive));
        ActivityShopUserOrder again = openNext(ActivityShopUserOrder.class);
        View none = page(again, 3);
        waitFor(() -> none.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.smartRefreshLayout).getVisibility());
        assertTrue(screenText(none).contains("暂无订单"));
        expectRows(list(again, 4, R.id.listView), 2);
    }

    @Test
    public void aMemberOpensAShippedOrderSeesItsGoodsAddressAndTotalsAndConfirmsReceipt() throws Exception {
        // Tab 3 of the member's order screen holds one order, the one opened below.
        ListView list = expectRows(list(orders(MEMBER, ActivityUserOrder.class, 3), 3, R.id.list), 1);
        assertEquals("paid with the freight, less the coupon", "56.00", text(row(list, 0), R.id.text_real_pay));
        ActivityOrderInfo detail = openRow(row(list, 0), ActivityOrderInfo.class);
        // Waiting for the order number shows the detail's answer has been bound before its other
        // fields are read.
        waitFor(() -> text(detail, R.id.item_order_number).equals("T20240526013"));
        assertEquals("待收货", text(detail, R.id.text_state));
        assertEquals("会员小王", text(detail, R.id.text_uname));
        assertEquals("杭州市上城区3号", text(detail, R.id.text_address));
        assertEquals("共3件商品小计：￥59.0", text(detail, R.id.text_total_info));
        assertEquals("+￥5.0", text(detail, R.id.item_order_freight));
        assertEquals("-￥56.0", text(detail, R.id.item_order_balance));
        assertEquals("放门卫室", text(detail, R.id.text_remark));
        // The detail lists the order's two goods lines, and btn_go_buy stays hidden since the
        // order shows 待收货, not 待付款.
        assertEquals(2, ((AdapterView<?>) detail.findViewById(R.id.list)).getAdapter().getCount());
        assertFalse(detail.findViewById(R.id.btn_go_buy).isShown());
        // 全部 lists the order's goods.
        tap(detail.findViewById(R.id.lin_go_list));
        // The goods screen counts items, not lines: one of the first goods plus two of the second
        // make the 3 in its total.
        ActivityOrderProductList goods = openNext(ActivityOrderProductList.class);
        ListView all = goods.findViewById(R.id.listView);
        assertEquals(2, all.getAdapter().getCount());
        assertEquals("农夫山泉饮用天然水", text(row(all, 0), R.id.goods_name));
        assertEquals("黑芝麻汤圆", text(row(all, 1), R.id.goods_name));
        assertEquals("2", text(row(all, 1), R.id.goods_item_count));
        assertEquals("共计3件商品，总计￥54.00", text(goods, R.id.text_money));

        // Confirming receipt ends the detail screen and moves the order to state 40, after which
        // the list opened first reloads without it.
        assertEquals("确认收货成功", closes(detail.findViewById(R.id.btn_ensure_get), detail));
        assertEquals(40, order("T20240526013").get("nState").getAsInt());
        expectRows(list, 0);
    }

    @Test
    public void aMembersReceivedOrderIsAppraisedThenBoughtAgain() throws Exception {
        ActivityUserOrder orders = orders(MEMBER, ActivityUserOrder.class, 4);
        // Tab 4 holds the member's one received order, the one the detail opens.
        ActivityOrderInfo detail = openRow(row(expectRows(list(orders, 4, R.id.list), 1), 0), ActivityOrderInfo.class);
        // The appraisal button shows only once the detail's answer is bound.
        waitFor(() -> detail.findViewById(R.id.btn_go_apprive).isShown());
        tap(detail.findViewById(R.id.btn_go_apprive));
        ((RatingBar) popup().findViewById(R.id.ratingbar_1)).setRating(4);
        // Committing sends the popup's rating as sQuality, "4.0" for four stars, and moves the
        // order to state 99.
        assertEquals("订单评价成功", closes(popup().findViewById(R.id.btn_commit), detail));
        JsonObject appraised = order("T20240518014");
        assertEquals(99, appraised.get("nState").getAsInt());
        assertEquals("4.0", appraised.getAsJsonObject("appraisal").get("sQuality").getAsString());
        // The popup asks for stars alone: no text goes with them.
        assertEquals("", appraised.getAsJsonObject("appraisal").get("strContent").getAsString());

        // Tab 0 lists all four of the member's orders; row 2 is the one that shows 已完成.
        ListView all = expectRows(list(orders, 0, R.id.list), 4);
        View done = row(all, 2);
        assertEquals("已完成", text(done, R.id.text_order_status));
        ActivityOrderInfo again = openRow(done, ActivityOrderInfo.class);
        waitFor(() -> again.findViewById(R.id.btn_buy_again).isShown());
        tap(again.findViewById(R.id.btn_buy_again));
        // The next activity's start is awaited, because buying again first asks the server to add
        // the order's goods to the cart.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(ActivityMain.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(1, cartNum(3, 1));
    }

    @Test
    public void aMembersUnpaidOrderIsPaidFromTheBalanceAndOnlineThenCancelled() throws Exception {
        // A copy in state 10 with nothing yet paid from the balance, so the balance part below
        // starts from zero.
        copy("T20240529011", "T20240603015", 10).addProperty("fPayYE", 0);
        // A balance of 5.0 on the third user makes the balance part on the confirm screen -￥5.00.
        server.data.getAsJsonArray("users").get(2).getAsJsonObject().addProperty("balance", 5.0);
        ActivityUserOrder orders = orders(MEMBER, ActivityUserOrder.class, 1);
        ListView list = expectRows(list(orders, 1, R.id.list), 1);
        ActivityOrderInfo detail = openRow(row(list, 0), ActivityOrderInfo.class);
        waitFor(() -> detail.findViewById(R.id.btn_go_buy).isShown());
        assertEquals("待付款", text(detail, R.id.text_state));

        // 去支付 asks the server to confirm the order again and opens the confirm screen with it.
        tap(detail.findViewById(R.id.btn_go_buy));
        ActivityConfirmOrderJP screen = opened(ActivityConfirmOrderJP.class);
        assertTrue(screenText(screen.getWindow().getDecorView()).contains("好丽友派"));
        // Worked split: the order's 19.90 less the 5.00 from the balance leaves 14.90 to pay
        // online.
        assertEquals("￥19.90", text(screen, R.id.total_money));
        assertEquals("-￥5.00", text(screen, R.id.text_balance_pay));
        assertEquals("￥14.90", text(screen, R.id.text_online_pay));

        // The balance pays its part; the rest goes to the payment SDK, whose unpaid answer leaves the order unpaid.
        enterPayPassword(screen, "123456");
        opened(ActivityOrderPayFailer.class);
        assertEquals("支付失败", toast());
        // The balance part stays recorded on the order although the online part failed, and the
        // order stays in state 10.
        assertEquals(5.0, order("T20240603015").get("fPayYE").getAsDouble(), 0.001);
        assertEquals(10, order("T20240603015").get("nState").getAsInt());

        // The detail screen is still open behind the failure screen, so its cancel button is
        // tapped and then confirmed in the popup.
        tap(detail.findViewById(R.id.btn_remove_order));
        assertEquals("订单取消成功", closes(popup().findViewById(R.id.btn_ensure), detail));
        assertEquals(-10, order("T20240603015").get("nState").getAsInt());
        // The cancelled order leaves the unpaid tab, whose footer then shows the empty text.
        expectRows(list, 0);
        assertTrue(footerText(list).contains("暂无订单"));
    }

    @Test
    public void eachStateShowsItsButtonsInTheMembersList() throws Exception {
        // States set on the seven copies; the names array below pairs each one with the status its
        // row shows.
        int[] states = {10, 20, 30, 40, 99, -10, -30};
        // Each copy gets an add time later than the one before it and later than the seeded
        // orders, so copy i lands at row 6 - i of the newest-first list.
        for (int i = 0; i < states.length; i++) copy("T20240529011", "T2099010100" + i, states[i]).addProperty("dtAddTime", "2099-01-01 00:00:0" + i);
        // The member's four own orders and the seven copies make eleven; the first page shows ten.
        ListView all = expectRows(list(orders(MEMBER, ActivityUserOrder.class, 0), 0, R.id.list), 10);
        String[] names = {"待付款", "待发货", "待收货", "待评价", "已完成", "已关闭", "退款中"};
        int[] buttons = {R.id.btn_go_pay, R.id.btn_remove_order, R.id.btn_ensure_get, R.id.btn_comment, R.id.btn_back_money, R.id.btn_buy_again};
        // One string per state and one character per entry of buttons, in that order, with 1 for
        // visible. For example, state 10 shows go_pay and remove_order ("110000"), and state 30
        // shows ensure_get and back_money ("001010").
        String[] shown = {"110000", "000011", "001010", "000101", "000001", "000001", "000001"};
        for (int i = 0; i < states.length; i++) {
            View row = row(all, states.length - 1 - i);
            assertEquals(names[i], text(row, R.id.text_order_status));
            StringBuilder visible = new StringBuilder();
            for (int b : buttons) visible.append(row.findViewById(b).getVisibility() == View.VISIBLE ? '1' : '0');
            assertEquals(names[i], shown[i], visible.toString());
        }
        // The end of the list brings the member's next page of orders.
        all.setSelection(9);
        expectRows(all, 11);
    }

    @Test
    public void cancellingAnOrderThatIsNoLongerUnpaidIsRefused() throws Exception {
        copy("T20240529011", "T20240603015", 10);
        ListView list = expectRows(list(orders(MEMBER, ActivityUserOrder.class, 1), 1, R.id.list), 1);
        // The server moves the order on after the list has loaded it, so the row still offers
        // cancelling while the server no longer allows it.
        order("T20240603015").addProperty("nState", 20);
        tap(row(list, 0).findViewById(R.id.btn_remove_order));
        String before = toast();
        tap(popup().findViewById(R.id.btn_ensure));
        assertEquals("订单状态已改变，不能取消", nextToast(before));
        // The refused cancel leaves the order in the state the server holds.
        assertEquals(20, order("T20240603015").get("nState").getAsInt());
    }

    @Test
    public void aSupplierCancelsAnUnpaidOrderThenReceivesAppraisesAndBuysAgain() throws Exception {
        // The supplier's screen opens on tab 1, the unpaid orders.
        ActivitySupplierUserOrder orders = orders(SUPPLIER, ActivitySupplierUserOrder.class, 1);
        ListView unpaid = expectRows(list(orders, 1, R.id.list), 1);
        ActivitySupplierOrderInfo detail = openRow(row(unpaid, 0), ActivitySupplierOrderInfo.class);
        waitFor(() -> text(detail, R.id.text_state).equals("待付款"));
        assertEquals("黑芝麻汤圆", text(detail, R.id.name_single));
        assertEquals("杭州市余杭区2号仓库", text(detail, R.id.text_address));
        assertEquals("共2件商品小计：￥25.00", text(detail, R.id.text_total_info));
        tap(detail.findViewById(R.id.btn_remove_order));
        assertEquals("订单取消成功", closes(popup().findViewById(R.id.btn_ensure), detail));
        assertEquals(-10, order("T20240602009").get("nState").getAsInt());
        // The cancelled order leaves the unpaid list.
        expectRows(unpaid, 0);

        // Tab 3 holds the order to receive. Once received, it is the one row of tab 4, where it is
        // appraised without the rating being touched.
        ActivitySupplierOrderInfo shipped = openRow(row(expectRows(list(orders, 3, R.id.list), 1), 0), ActivitySupplierOrderInfo.class);
        waitFor(() -> shipped.findViewById(R.id.btn_ensure_get).isShown());
        assertEquals("确认收货成功", closes(shipped.findViewById(R.id.btn_ensure_get), shipped));
        ActivitySupplierOrderInfo received = openRow(row(expectRows(list(orders, 4, R.id.list), 1), 0), ActivitySupplierOrderInfo.class);
        waitFor(() -> received.findViewById(R.id.btn_go_apprive).isShown());
        tap(received.findViewById(R.id.btn_go_apprive));
        assertEquals("订单评价成功", closes(popup().findViewById(R.id.btn_commit), received));
        assertEquals(99, order("T20240527010").get("nState").getAsInt());

        // Tab 0 lists two orders; row 1 is the one that offers buying again.
        ActivitySupplierOrderInfo done = openRow(row(expectRows(list(orders, 0, R.id.list), 2), 1), ActivitySupplierOrderInfo.class);
        waitFor(() -> done.findViewById(R.id.btn_buy_again).isShown());
        tap(done.findViewById(R.id.btn_buy_again));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // As a supplier, buying again opens the supplier info screen with its code, not the main
        // screen.
        Intent supplier = nextStarted();
        assertEquals(ActivitySupplierInfo.class.getName(), supplier.getComponent().getClassName());
        assertEquals("S02", supplier.getStringExtra("supplierCode"));
        assertEquals(5, cartNum(2, 3));
    }

    @Test
    public void aSuppliersCashOnDeliveryOrderIsCancelledBeforeItShips() throws Exception {
        // The order's fields are edited before the list loads, so the tab 2 row is bound from
        // them: it offers cancelling and no refund.
        JsonObject cod = order("T20240602009");
        cod.addProperty("nState", 20);
        cod.addProperty("strSource", "2");
        cod.addProperty("strPayOnlineType", "5");
        View row = row(expectRows(list(orders(SUPPLIER, ActivitySupplierUserOrder.class, 2), 2, R.id.list), 1), 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_remove_order).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.btn_back_money).getVisibility());
        tap(row.findViewById(R.id.btn_remove_order));
        String before = toast();
        tap(popup().findViewById(R.id.btn_ensure));
        // Cancelling here goes through the row's own button and popup, without opening the detail.
        assertEquals("订单取消成功", nextToast(before));
        assertEquals(-10, cod.get("nState").getAsInt());
    }

    @Test
    public void theShortRefundScreenAsksForTheUsersOrderWithTheChosenReason() throws Exception {
        // The user is only signed in, not started from the main screen; the refund screen is built
        // directly with the ticket in its "data" extra.
        signedIn(MEMBER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityOrderBackMoney1.class).putExtra("data", "T20240529011");
        ActivityOrderBackMoney1 refund = Robolectric.buildActivity(ActivityOrderBackMoney1.class, intent).setup().get();
        // Row 1 of the reason list is the reason the stored refund must carry.
        tap(row(refund.findViewById(R.id.listView), 1).findViewById(R.id.container));
        String before = toast();
        tap(refund.findViewById(R.id.btn_back_money));
        assertEquals("退款申请提交成功", nextToast(before));
        JsonArray refunds = server.data.getAsJsonArray("refunds");
        // The newest refund entry is the last in the server's array.
        assertEquals("商家缺货", refunds.get(refunds.size() - 1).getAsJsonObject().get("strReson").getAsString());
    }

    @Test
    public void aRefundOfAPaidOrderIsAskedAndListedAsWaiting() throws Exception {
        // Tab 2 holds the member's one paid order.
        ActivityUserOrder orders = orders(MEMBER, ActivityUserOrder.class, 2);
        ListView paid = expectRows(list(orders, 2, R.id.list), 1);
        ActivityOrderInfo detail = openRow(row(paid, 0), ActivityOrderInfo.class);
        waitFor(() -> detail.findViewById(R.id.btn_back_money).isShown());
        tap(detail.findViewById(R.id.btn_back_money));
        // The popup's confirm leads to the full refund screen, which shows the order's 19.90 and
        // hides radio2.
        tap(popup().findViewById(R.id.btn_ensure));
        ActivityOrderBackMoney refund = openNext(ActivityOrderBackMoney.class);
        assertEquals("￥19.90", text(refund, R.id.text_moeny));
        assertFalse(refund.findViewById(R.id.radio2).isShown());
        tap(row(refund.findViewById(R.id.listView), 2).findViewById(R.id.container));
        // The server's state is set back to 10 before submitting, so the refusal path runs; it is
        // then set to 20 so the same screen's second submit succeeds.
        order("T20240529011").addProperty("nState", 10);
        String before = toast();
        tap(refund.findViewById(R.id.btn_back_money));
        assertEquals("该订单不能申请退款", nextToast(before));
        assertTrue("a refused refund can be asked again", refund.findViewById(R.id.btn_back_money).isEnabled());
        order("T20240529011").addProperty("nState", 20);
        before = toast();
        tap(refund.findViewById(R.id.btn_back_money));
        assertEquals("退款申请提交成功", nextToast(before));
        // Success ends both the refund screen and the detail behind it, and the order goes to
        // state -30.
        assertTrue(refund.isFinishing());
        assertTrue(detail.isFinishing());
        assertEquals(-30, order("T20240529011").get("nState").getAsInt());
        expectRows(paid, 0);
        ListView all = list(orders, 0, R.id.list);
        // The all tab reloads without a tap; its first row is awaited until it shows the refunding
        // order.
        waitFor(() -> rowCount(all) > 0 && text(row(all, 0), R.id.text_order_status).equals("退款中"));
        assertEquals("T20240529011", text(row(all, 0), R.id.text_order_number));

        // The refund list screen is built without an intent: tabs 0 and 1 both show the new refund
        // as waiting, and tab 2 shows none.
        ActivityBackMoneyMain refunds = Robolectric.buildActivity(ActivityBackMoneyMain.class).setup().get();
        for (int tab : new int[]{0, 1}) {
            View row = row(expectRows(list(refunds, tab, R.id.listView), 1), 0);
            assertEquals("交易号：T20240529011", text(row, R.id.text_order_number));
            assertEquals("待客服确认", text(row, R.id.text_state));
            assertEquals("退款金额￥19.90", text(row, R.id.text_money));
        }
        expectRows(list(refunds, 2, R.id.listView), 0);
        // The refund at index 1 carries the reason picked from row 2 of the list, with nBackFun 0.
        JsonObject asked0 = server.data.getAsJsonArray("refunds").get(1).getAsJsonObject();
        assertEquals("买错了", asked0.get("strReson").getAsString());
        assertEquals(0, asked0.get("nBackFun").getAsInt());
    }

    @Test
    public void groupBuyOrdersListWithTheirGroupsProgress() throws Exception {
        // The group-buy order list shows a copy in state 20 that is marked with strOrderType "2"
        // and the group buy PH001.
        JsonObject order = copy("T20240529011", "P20240601120000", 20);
        order.addProperty("strOrderType", "2");
        order.addProperty("groupBuy", "PH001");
        startSignedIn(MEMBER);
        ActivityBPHOrderList screen = Robolectric.buildActivity(ActivityBPHOrderList.class).setup().get();
        View row = row(expectRows(screen.findViewById(R.id.list), 1), 0);
        assertEquals("订单号：P20240601120000", text(row, R.id.text_order_number));
        assertEquals("好丽友派", text(row, R.id.text_name));
        assertEquals("待发货", text(row, R.id.text_state));
        // The progress text comes from the group buy's own data: 36 sold of the 100 it needs.
        assertEquals("已拼36件，满100件成团", text(row, R.id.text_discript));
    }
}
