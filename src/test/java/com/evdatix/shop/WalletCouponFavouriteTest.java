/*
 * Checks the screens reached from the shop profile: the wallet with its balance, offers and
 * top-up, the monthly statement, top-up history and full statement, the coupon tabs and filters,
 * and the favourites list with opening and removing. fromProfile starts the app signed in, opens
 * the profile tab and taps an entry, and the other helpers find rows and tappable views by the
 * text they show. Several tests read server.data after acting (top-ups, balance, favourites) or
 * add to it before opening a screen, so what the server holds is checked along with what the
 * screens show.
 */
package com.evdatix.shop;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evdatix.shop.app.ui.activity.ActivityChargeFailer;
import com.evdatix.shop.app.ui.activity.ActivityChargeIntro;
import com.evdatix.shop.app.ui.activity.ActivityUserChargeHistory;
import com.evdatix.shop.app.ui.activity.ActivityUserFee;
import com.evdatix.shop.app.ui.activity.ActivityUserLoveList;
import com.evdatix.shop.app.ui.activity.ActivityUserMoneyList;
import com.evdatix.shop.app.ui.activity.ActivityUserMoneyPackageDetail;
import com.evdatix.shop.app.ui.activity.ActivityUserMoneyPackageNew;
import com.evdatix.shop.app.ui.shop.ActivityShopGoodsInfo;
import com.evdatix.shop.app.ui.shop.ActivityShopMain;
import com.evdatix.shop.widget.DialogChargeEvent;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet and top-up, statements and top-up history, coupons, favourites: from the shop profile. */
public class WalletCouponFavouriteTest extends AppTestSupport {

    /** Starts the app with the shop user signed in, opens the profile tab and taps one of its entries. */
    private <T extends Activity> T fromProfile(int entry, Class<T> screen) throws Exception {
        ActivityShopMain main = startSignedIn("13800000001");
        // settle lets the profile tab's page come up before its entry is looked up in the main
        // screen's views.
        main.findViewById(R.id.radio3).performClick();
        settle();
        main.findViewById(entry).performClick();
        return openNext(screen);
    }

    /** The row on screen that shows the text. */
    private static View row(ListView list, String text) {
        // Only laid-out children are searched, so the text must be on screen; when no child shows
        // it, the error lists the whole list's text.
        waitFor(() -> screenText(list).contains(text));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (screenText(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text + " in " + screenText(list));
    }

    /** Taps a text as a user does: the nearest view around it that answers taps. */
    private static void tap(View root, String text) {
        // Finds the label, then climbs its parents to the first view with a click listener, the
        // label itself if it has one, and clicks that.
        waitFor(() -> find(root, text) != null);
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        settle();
    }

    private static View find(View v, String text) {
        // Matches the whole text, not a part, and skips hidden views; the search goes depth first
        // and returns the first match.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void walletShowsBalanceSpendingAndTheOffersForAnAmount() throws Exception {
        ActivityUserMoneyPackageNew wallet = fromProfile(R.id.rel_user_center_money, ActivityUserMoneyPackageNew.class);
        ListView offers = wallet.findViewById(R.id.list_charge_event);
        // The balance, the spending total and the two offer rows come from separate answers, so
        // the test waits for all three.
        waitFor(() -> !text(wallet, R.id.text_all_balance).isEmpty() && !text(wallet, R.id.text_money_all).isEmpty() && rowCount(offers) == 2);
        // 500.00 to spend and 20.00 of a top-up's gift still to come; spending this month and in all.
        assertEquals("520.00", text(wallet, R.id.text_all_balance));
        assertEquals("500.00", text(wallet, R.id.text_balance));
        assertEquals("20.00", text(wallet, R.id.text_moeny_later));
        assertEquals("35.50", text(wallet, R.id.text_money_month));
        assertEquals("453.90", text(wallet, R.id.text_money_all));
        assertTrue(screenText(offers).contains("充500送30") && screenText(offers).contains("充1000送80"));

        wallet.findViewById(R.id.text_go_info).performClick();
        ActivityChargeIntro intro = openNext(ActivityChargeIntro.class);
        ListView introList = intro.findViewById(R.id.listView);
        expectRows(introList, 2);
        // The introduction lists the same two offers that the wallet shows.
        assertTrue(screenText(introList).contains("分期时间：自充值时间起120天"));

        ((TextView) wallet.findViewById(R.id.text_charge_number)).setText("600");
        wallet.findViewById(R.id.text_get_counter).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogChargeEvent);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogChargeEvent);
        // For 600 the 500-and-30 offer applies: 600 plus 30 gives 630.00, paid in four parts, one
        // row each.
        waitFor(() -> screenText(dialog.findViewById(R.id.listView)).contains("到账600.0"));
        String shown = screenText(dialog.getWindow().getDecorView());
        assertTrue(shown, shown.contains("「充500送30」，共到账630.00元，分4次到账"));
        assertEquals(4, rowCount(dialog.findViewById(R.id.listView)));
    }

    @Test
    public void topUpNeedsAnAmountAndAnUnpaidOneLeavesTheBalance() throws Exception {
        ActivityUserMoneyPackageNew wallet = fromProfile(R.id.rel_user_center_money, ActivityUserMoneyPackageNew.class);
        // Taps go through a debouncer that lets the next tap in once the main thread has run.
        tap(wallet, R.id.btn_charge);
        assertEquals("请输入充值金额", toast());
        tap(wallet, R.id.text_get_counter);
        // Asking for offers with no amount also gives a toast, the second one, and opens no popup.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        // An amount no offer reaches gets no offer.
        ((TextView) wallet.findViewById(R.id.text_charge_number)).setText("100");
        tap(wallet, R.id.text_get_counter);
        // 100 is below the smallest offer's 500.00, so no offer is given.
        assertEquals("单笔充值满500.00元可参加充值活动", nextToast("请输入充值金额"));

        tap(wallet, R.id.btn_charge);
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(screenText(pay.getContentView()).contains("充值金额￥100"));
        pay.getContentView().findViewById(R.id.btn_pay).performClick();
        // The payment fails, and the screen moves on to the failure page.
        assertEquals("支付失败", nextToast(toast()));
        openNext(ActivityChargeFailer.class);

        JsonObject topUp = null;
        // Keeps the last top-up, the one just made; an empty array would leave topUp null.
        for (JsonElement e : server.data.getAsJsonArray("topups")) topUp = e.getAsJsonObject();
        assertEquals(100, topUp.get("fMoney").getAsInt());
        assertFalse(topUp.get("paid").getAsBoolean());
        // The failed top-up is stored unpaid and the user's balance stays at 500.
        assertEquals(500.0, server.data.getAsJsonArray("users").get(0).getAsJsonObject().get("balance").getAsDouble(), 0);
    }

    @Test
    public void statementsAndTopUpHistory() throws Exception {
        ActivityUserMoneyPackageNew wallet = fromProfile(R.id.rel_user_center_money, ActivityUserMoneyPackageNew.class);
        wallet.findViewById(R.id.right_btn).performClick();
        ActivityUserMoneyPackageDetail month = openNext(ActivityUserMoneyPackageDetail.class);
        ListView entries = month.findViewById(R.id.listView);
        expectRows(entries, 3);
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the + 1: in March it gives 2 and the title shows 3.
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月", text(month, R.id.text_1));
        assertEquals("入账￥110.00", text(month, R.id.text_2));
        assertEquals("出账￥-35.50", text(month, R.id.text_3));
        assertTrue("each line shows what it was for", screenText(entries).contains("充值活动第2期到账 CZ1002"));

        wallet.findViewById(R.id.lin_charge_history).performClick();
        ActivityUserChargeHistory history = openNext(ActivityUserChargeHistory.class);
        ViewPager pager = history.findViewById(R.id.pager);
        // fragment() takes the page's fragment from the pager's adapter, and its list is found in
        // that fragment's view.
        ListView all = ((ViewGroup) fragment(pager, 0).getView()).findViewById(R.id.listView);
        expectRows(all, 3);
        // The offer top-up's four stages make one row, its stages folded away until asked for.
        View grouped = row(all, "CZ1002");
        View stages = grouped.findViewById(R.id.noscroll_listView);
        assertFalse(stages.isShown());
        // The stage list only shows after tapping the expand text in the grouped row.
        tap(grouped, "查看分期明细");
        assertTrue(stages.isShown());
        waitFor(() -> screenText(stages).contains("第4期到期时间"));
        assertTrue(screenText(stages).contains("第4期到期时间"));
        // Two of the four stages have been paid.
        assertTrue(screenText(grouped).contains("2/4期已到账"));

        ((TabLayout) history.findViewById(R.id.tabHost)).getTabAt(1).select();
        settle();
        ListView offerTopUps = ((ViewGroup) fragment(pager, 1).getView()).findViewById(R.id.listView);
        expectRows(offerTopUps, 1);
        assertTrue(screenText(offerTopUps).contains("充500送30"));

        wallet.findViewById(R.id.lin_order_history).performClick();
        ActivityUserMoneyList statement = openNext(ActivityUserMoneyList.class);
        ListView lines = statement.findViewById(R.id.list);
        expectRows(lines, 12);
        assertTrue(screenText(lines.getChildAt(0)).contains("门店消费"));
    }

    private static Fragment fragment(ViewPager pager, int page) {
        // The cast expects a FragmentPagerAdapter; getItem is asked for the given page.
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page);
    }

    @Test
    public void couponsByStatus() throws Exception {
        ActivityUserFee coupons = fromProfile(R.id.rel_user_center_fee, ActivityUserFee.class);
        TabLayout tabs = coupons.findViewById(R.id.tabHost);
        ViewPager pager = coupons.findViewById(R.id.pager);
        // The first tab's title carries the unused count, which arrives with the coupons;
        // contentEquals compares it with the CharSequence the tab holds.
        waitFor(() -> "未使用(3)".contentEquals(tabs.getTabAt(0).getText()));
        assertEquals("未使用(3)", tabs.getTabAt(0).getText().toString());
        ListView unused = fragment(pager, 0).getView().findViewById(R.id.list);
        expectRows(unused, 3);
        assertTrue(screenText(unused).contains("满100减10") && screenText(unused).contains("特仑苏立减15"));

        // Each of the other tabs lists its own coupon: the expired one, then the used one.
        String[][] others = {{"已过期", "满60减6"}, {"已使用", "满50减8"}};
        // Tabs 1 and 2 map to others[0] and others[1] through tab - 1.
        for (int tab = 1; tab <= 2; tab++) {
            tabs.getTabAt(tab).select();
            settle();
            ListView list = fragment(pager, tab).getView().findViewById(R.id.list);
            expectRows(list, 1);
            assertEquals(others[tab - 1][0], tabs.getTabAt(tab).getText().toString());
            assertTrue(screenText(list).contains(others[tab - 1][1]));
        }
    }

    @Test
    public void couponFiltersNarrowTheListDownToNone() throws Exception {
        ActivityUserFee coupons = fromProfile(R.id.rel_user_center_fee, ActivityUserFee.class);
        View page = fragment(coupons.findViewById(R.id.pager), 0).getView();
        ListView list = page.findViewById(R.id.list);
        expectRows(list, 3);

        // Each filter is set with two taps: its label opens the choices and the second tap picks
        // one.
        tap(page, "全部类型");
        tap(page, "商品券");
        expectRows(list, 1);
        assertTrue(screenText(list).contains("特仑苏立减15"));

        tap(page, "全部来源");
        // Filters add up: the type filter left one coupon, and this source filter removes that
        // last one too.
        tap(page, "注册赠送");
        waitFor(() -> rowCount(list) == 0 && screenText(list).contains("暂无优惠券"));
        assertEquals(0, rowCount(list));
        assertTrue(screenText(list).contains("暂无优惠券"));
    }

    @Test
    public void favouritesListOpenAndRemove() throws Exception {
        // A favourite added on a goods detail (goods 6 is out of stock).
        JsonObject added = new JsonObject();
        added.addProperty("userId", 1);
        added.addProperty("goodsId", 6);
        // The favourite is added to server.data before the list opens, so the list shows two rows.
        server.data.getAsJsonArray("favourites").add(added);

        ActivityUserLoveList love = fromProfile(R.id.rel_user_center_love, ActivityUserLoveList.class);
        ListView list = love.findViewById(R.id.list);
        expectRows(list, 2);
        View gone = row(list, "海飞丝去屑洗发露");
        View water = row(list, "农夫山泉饮用天然水");
        // The out-of-stock marker shows only on the goods that is out of stock.
        assertTrue(gone.findViewById(R.id.img_has_down).isShown());
        assertFalse(water.findViewById(R.id.img_has_down).isShown());

        water.performClick();
        ActivityShopGoodsInfo goods = openNext(ActivityShopGoodsInfo.class);
        // The row opens the goods page by guid, GD1003 for this one.
        assertEquals("GD1003", goods.getIntent().getStringExtra("guid"));
        waitFor(() -> screenText(goods.getWindow().getDecorView()).contains("550ml×24瓶"));
        assertTrue(screenText(goods.getWindow().getDecorView()).contains("550ml×24瓶"));

        // Removing asks first, and only the dialog's positive button removes the favourite.
        gone.findViewById(R.id.btn_cancel).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(screenText(confirm.getWindow().getDecorView()).contains("您确定要从收藏夹移除该件商品吗？"));
        confirm.findViewById(R.id.positive_btn).performClick();
        assertEquals("已取消收藏", nextToast(toast()));
        expectRows(list, 1);
        assertFalse(screenText(list).contains("海飞丝"));
        // JsonArray.contains compares by content, so this checks that no equal row is left on the
        // server.
        assertFalse(server.data.getAsJsonArray("favourites").contains(added));
    }

    @Test
    public void removingTheLastFavouriteLeavesTheEmptyList() throws Exception {
        ActivityUserLoveList love = fromProfile(R.id.rel_user_center_love, ActivityUserLoveList.class);
        ListView list = love.findViewById(R.id.list);
        // Only one favourite is there at first; removing it leaves none.
        row(list, "农夫山泉饮用天然水").findViewById(R.id.btn_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_btn).performClick();
        expectRows(list, 0);
        waitFor(() -> screenText(list).contains("暂无收藏的商品"));
        assertTrue(screenText(list).contains("暂无收藏的商品"));
    }
}
