/*
 * Runs the checkout flows end to end: editing the cart, the shop and supplier confirm screens,
 * paying from balance and coupons, the pay password, and the pay-result screens. Before the app
 * runs, tests seed or edit server.data, the Gson tree the ShopServer answers from. They then drive
 * the screens with AppTestSupport's tap, openNext and waitFor, and read the same tree to check the
 * orders, balances and pay passwords the server recorded. buyAdvertisedGoods reaches a confirm
 * screen through the first ad on the pay-success screen. pickCoupon and the pay-password test pass
 * activity results back by hand with receiveResult.
 */
package com.evdatix.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evdatix.shop.app.ui.activity.ActivityConfirmOrder;
import com.evdatix.shop.app.ui.activity.ActivityGoodsDetail;
import com.evdatix.shop.app.ui.activity.ActivityOrderPayFailer;
import com.evdatix.shop.app.ui.activity.ActivityOrderPaySuccess;
import com.evdatix.shop.app.ui.activity.ActivitySelectFees;
import com.evdatix.shop.app.ui.activity.ActivitySetPayPsd;
import com.evdatix.shop.app.ui.fragment.FragmentCar;
import com.evdatix.shop.app.ui.shop.ActivityShopConfirmOrder;
import com.evdatix.shop.app.ui.shop.ActivityShopGoodsInfo;
import com.evdatix.shop.app.ui.shop.ActivityShopMain;
import com.evdatix.shop.app.ui.shop.ActivityShopUserOrder;
import com.evdatix.shop.app.ui.shop.FragmentShopHome;
import com.evdatix.shop.app.ui.supplier.ActivitySupplierConfirmOrder;
import com.evdatix.shop.app.ui.supplier.ActivitySupplierGoodsInfo;
import com.evdatix.shop.app.ui.supplier.ActivitySupplierUserOrder;
import com.evdatix.shop.widget.ConfirmDialogPassword;
import com.evdatix.shop.widget.DialogSettingPassword;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cart, confirm and pay, pay results. */
public class CheckoutTest extends AppTestSupport {
    private static final String SHOP = "13800000001";
    private static final String SUPPLIER = "13800000002";

    /**
     * Returns the account's own object from server.data, not a copy. Properties added through it
     * therefore change what the server answers, and reads see the server's later updates.
     */
    private JsonObject user(String account) {
        for (JsonElement e : server.data.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("strAccount").getAsString().equals(account)) return e.getAsJsonObject();
        }
        // An unknown account fails the test instead of returning null.
        throw new AssertionError("no user " + account);
    }

    private JsonArray orders() {
        return server.data.getAsJsonArray("orders");
    }

    private JsonObject lastOrder() {
        // The newest order is the array's last element; with no orders, get throws.
        return orders().get(orders().size() - 1).getAsJsonObject();
    }

    /** The order made last: its state and the part paid from the balance; the balance the user has left. */
    private void assertOrderMade(String account, int state, double fromBalance, double balanceLeft) {
        // The tests here expect 20 after a full payment and 10 when the online part was left
        // unpaid.
        assertEquals(state, lastOrder().get("nState").getAsInt());
        // The 0.001 tolerance absorbs double rounding, for example in 500 − 34.90 = 465.10.
        assertEquals(fromBalance, lastOrder().get("fPayYE").getAsDouble(), 0.001);
        assertEquals(balanceLeft, user(account).get("balance").getAsDouble(), 0.001);
    }

    private void addCoupon(int userId, String guid, double money, double condition) {
        // The coupon JSON is built by concatenation: the guid doubles as the name, the validity is
        // fixed, and used starts false. Doubles print as 50.0, which is valid JSON.
        server.data.getAsJsonArray("coupons").add(JsonParser.parseString("{\"strGuid\": \"" + guid + "\", \"userId\": " + userId
                + ", \"strCouponName\": \"" + guid + "\", \"fCouponMoney\": " + money + ", \"fCondition\": " + condition
                + ", \"validity\": \"2030-12-31\", \"used\": false}"));
    }

    /** The pay-result screen's ad opens its goods on the page of the user's side; 立即购买 there confirms it. */
    private <T extends Activity> T buyAdvertisedGoods(Class<? extends Activity> goodsPage, Class<T> confirmPage) {
        // The pay-success screen is built with no intent, and its ads grid fills from the server.
        ActivityOrderPaySuccess paid = Robolectric.buildActivity(ActivityOrderPaySuccess.class).setup().get();
        AdapterView<?> ads = paid.findViewById(R.id.gridView);
        waitFor(() -> ads.getChildCount() > 0);
        tap(ads.getChildAt(0));
        // The goods page depends on the signed-in side, so the caller passes the shop or supplier
        // class.
        Activity goods = openNext(goodsPage);
        // Both conditions depend on the goods answer, so 立即购买 is tapped only after the name is
        // shown and the button is enabled.
        waitFor(() -> text(goods, R.id.text_product_name).length() > 0 && goods.findViewById(R.id.btn_buy_now).isEnabled());
        tap(goods.findViewById(R.id.btn_buy_now));
        // opened waits for the confirm screen's intent before building it, rather than expecting
        // it to be there already.
        return opened(confirmPage);
    }

    /** Picks a coupon in ActivitySelectFees and hands it back to the confirm screen. */
    private static void pickCoupon(Activity confirm, int row) {
        tap(confirm.findViewById(R.id.lin_fee_select));
        // The request is kept so the picker's result can be handed back for that same intent.
        Intent request = nextStarted();
        ActivitySelectFees fees = Robolectric.buildActivity(ActivitySelectFees.class, request).setup().get();
        AdapterView<?> list = fees.findViewById(R.id.listView);
        // This waits until the list has reached the wanted row index.
        waitFor(() -> list.getChildCount() > row);
        tap(list.getChildAt(row));
        // The picker's result code and intent are delivered to the confirm screen by hand with
        // receiveResult.
        shadowOf(confirm).receiveResult(request, shadowOf(fees).getResultCode(), shadowOf(fees).getResultIntent());
        settle();
    }

    @Test
    public void cartShowsGoodsAddedFromTheirDetailsChangesCountsAndOrdersTheTickedLines() {
        // JsonObject.add replaces the existing carts member, so the cart starts empty on the
        // server.
        server.data.add("carts", new JsonArray());
        ActivityShopMain main = signInFromStart(SHOP, "shop123");
        AdapterView<?> flash = page(main, FragmentShopHome.class).getView().findViewById(R.id.grid_ms);
        waitFor(() -> flash.getChildCount() == 4);
        // Indexes 0 and 3 pick the first and last of the four flash goods, and each is added from
        // its detail screen.
        for (int goods : new int[]{0, 3}) {
            tap(flash.getChildAt(goods));
            ActivityGoodsDetail detail = openNext(ActivityGoodsDetail.class);
            waitFor(() -> text(detail, R.id.text_product_name).length() > 0);
            // The size is taken before the add, so the wait below ends only once the server has
            // stored the new cart line.
            int before = server.data.getAsJsonArray("carts").size();
            tap(detail.findViewById(R.id.btn_add_car));
            waitFor(() -> server.data.getAsJsonArray("carts").size() > before);
        }

        tap(main.findViewById(R.id.radio2));
        View cart = page(main, FragmentCar.class).getView();
        AdapterView<?> lines = cart.findViewById(R.id.listView);
        waitFor(() -> lines.getChildCount() == 2);
        String shown = screenText(lines);
        assertTrue(shown, shown.contains("红富士苹果 5kg") && shown.contains("好丽友派 12枚"));
        // The count and total cover only the ticked lines: two goods together cost 59.80.
        assertEquals("2", text(cart, R.id.goods_count));
        assertEquals("59.80", text(cart, R.id.goods_total_money));
        tap(lines.getChildAt(0).findViewById(R.id.goods_add_btn));
        waitFor(() -> text(cart, R.id.goods_count).equals("3"));
        assertEquals("99.70", text(cart, R.id.goods_total_money));
        tap(lines.getChildAt(0).findViewById(R.id.goods_cut_btn));
        waitFor(() -> text(cart, R.id.goods_count).equals("2"));
        tap(lines.getChildAt(1).findViewById(R.id.checkbox));
        waitFor(() -> text(cart, R.id.goods_count).equals("1"));
        assertEquals("39.90", text(cart, R.id.goods_total_money));

        int ordersBefore = orders().size();
        tap(cart.findViewById(R.id.pay_btn));
        ActivityConfirmOrder confirm = opened(ActivityConfirmOrder.class);
        shown = screenText(confirm.getWindow().getDecorView());
        assertTrue(shown, shown.contains("红富士苹果 5kg") && !shown.contains("好丽友派") && shown.contains("￥39.90"));
        tap(confirm.findViewById(R.id.btn_pay));
        opened(ActivityOrderPaySuccess.class);
        assertEquals("下单成功", toast());
        assertEquals(ordersBefore + 1, orders().size());
        // Checks the server's record of the new order: its state, its pay type, and the goods of
        // its first line.
        assertEquals(20, lastOrder().get("nState").getAsInt());
        assertEquals("5", lastOrder().get("strPayOnlineType").getAsString());
        assertEquals(1, lastOrder().getAsJsonArray("lines").get(0).getAsJsonObject().get("goodsId").getAsInt());

        // Leaving the cart tab and coming back shows only the line that was not ordered.
        tap(main.findViewById(R.id.radio0));
        tap(main.findViewById(R.id.radio2));
        waitFor(() -> lines.getChildCount() == 1);
        assertTrue(screenText(lines).contains("好丽友派 12枚"));
    }

    @Test
    public void payingFromTheBalanceAsksThePayPasswordAndLowersTheBalance() {
        signInFromStart(SHOP, "shop123");
        ActivityShopConfirmOrder confirm = buyAdvertisedGoods(ActivityShopGoodsInfo.class, ActivityShopConfirmOrder.class);
        String shown = screenText(confirm.getWindow().getDecorView());
        assertTrue(shown, shown.contains("红富士苹果") && shown.contains("5kg/箱"));
        // 39.90 with no delivery fee, minus the 5.00 coupon, leaves 34.90 taken from the 500.00
        // balance.
        assertEquals("￥39.90", text(confirm, R.id.total_money));
        assertEquals("+￥0.00", text(confirm, R.id.text_send_money));
        assertEquals("可用￥500.00", text(confirm, R.id.text_balance));
        assertEquals("-￥5.00", text(confirm, R.id.text_bxd_coupon));
        assertEquals("-￥34.90", text(confirm, R.id.text_balance_pay));

        int ordersBefore = orders().size();
        enterPayPassword(confirm, "123456");
        opened(ActivityOrderPaySuccess.class);
        assertEquals("订单支付成功", toast());
        assertEquals(ordersBefore + 1, orders().size());
        // 500.00 − 34.90 leaves 465.10.
        assertOrderMade(SHOP, 20, 34.90, 465.10);
    }

    @Test
    public void aWrongPayPasswordIsRefusedAndMakesNoOrder() throws Exception {
        // signedIn stores the user directly, which skips the splash and login screens.
        signedIn(SHOP);
        ActivityShopConfirmOrder confirm = buyAdvertisedGoods(ActivityShopGoodsInfo.class, ActivityShopConfirmOrder.class);
        int ordersBefore = orders().size();
        // The previous toast is kept so nextToast waits for the refusal and does not return an
        // older toast.
        String before = toast();
        ConfirmDialogPassword dialog = enterPayPassword(confirm, "000000");
        assertEquals("支付密码错误", nextToast(before));
        assertTrue(dialog.isShowing());
        // After the refusal the dialog stays open with its password field emptied.
        assertEquals("", dialog.getPassword());
        assertEquals(ordersBefore, orders().size());
        // The tolerance is exact because the balance must be untouched.
        assertEquals(500.0, user(SHOP).get("balance").getAsDouble(), 0);
    }

    @Test
    public void aBalanceTooSmallLeavesTheRestOnlineWhereTheUnpaidAnswerLeavesTheOrderUnpaid() throws Exception {
        // With a balance of 10, the 34.90 due after the coupon leaves 24.90 to pay online. The
        // default pay setting is changed before signing in so the popup opens with WeChat ticked.
        user(SHOP).addProperty("balance", 10.0);
        user(SHOP).addProperty("onLinePayDefault", 3);
        signedIn(SHOP);
        ActivityShopConfirmOrder confirm = buyAdvertisedGoods(ActivityShopGoodsInfo.class, ActivityShopConfirmOrder.class);
        assertEquals("￥24.90", text(confirm, R.id.text_online_pay));
        enterPayPassword(confirm, "123456");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        CheckBox weixin = popup.getContentView().findViewById(R.id.check_weixin);
        CheckBox alipay = popup.getContentView().findViewById(R.id.check_alipay);
        assertTrue(weixin.isChecked());
        assertFalse(alipay.isChecked());
        // The two pay choices are exclusive: ticking Alipay unticks WeChat.
        tap(alipay);
        assertTrue(alipay.isChecked());
        assertFalse(weixin.isChecked());

        tap(popup.getContentView().findViewById(R.id.btn_pay));
        opened(ActivityOrderPayFailer.class);
        assertEquals("支付失败", toast());
        // The balance part (10.0) was taken even though the online part stayed unpaid.
        assertOrderMade(SHOP, 10, 10.0, 0.0);
    }

    @Test
    public void aUserWithNoPayPasswordSetsOneBeforePaying() throws Exception {
        // This account has no pay password, so the confirm screen first shows
        // DialogSettingPassword.
        signedIn("13800000004");
        ActivityShopConfirmOrder confirm = buyAdvertisedGoods(ActivityShopGoodsInfo.class, ActivityShopConfirmOrder.class);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof DialogSettingPassword && ask.isShowing());
        tap(ask.findViewById(R.id.btn_ensure));
        Intent request = nextStarted();
        ActivitySetPayPsd set = Robolectric.buildActivity(ActivitySetPayPsd.class, request).setup().get();
        ((TextView) set.findViewById(R.id.text_password)).setText("112233");
        ((TextView) set.findViewById(R.id.text_password_confirm)).setText("112233");
        tap(set.findViewById(R.id.btn_ensure));
        // The set-password screen finishes once the server accepts the new password.
        waitFor(set::isFinishing);
        // The result goes back with no data intent, and the confirm screen then dismisses its
        // dialog.
        shadowOf(confirm).receiveResult(request, shadowOf(set).getResultCode(), null);
        settle();
        assertFalse(ask.isShowing());

        enterPayPassword(confirm, "112233");
        opened(ActivityOrderPaySuccess.class);
        assertEquals("112233", user("13800000004").get("strPayPwd").getAsString());
        // 39.90 taken with 60.10 left means a starting balance of 100.00 and no coupon applied.
        assertOrderMade("13800000004", 20, 39.90, 60.10);
    }

    @Test
    public void aSupplierPaysThroughItsConfirmScreenWithTheCouponPicked() throws Exception {
        // CPT1 takes 50 off with condition 0; CPT2 takes 5 off with condition 30.
        addCoupon(2, "CPT1", 50, 0);
        addCoupon(2, "CPT2", 5, 30);
        signedIn(SUPPLIER);
        ActivitySupplierConfirmOrder confirm = buyAdvertisedGoods(ActivitySupplierGoodsInfo.class, ActivitySupplierConfirmOrder.class);
        assertEquals("-￥50.00", text(confirm, R.id.text_bxd_coupon));
        // This row leaves nothing to pay from the balance, because its coupon covers the 39.90
        // price.
        pickCoupon(confirm, 0);
        assertEquals("-￥0.00", text(confirm, R.id.text_balance_pay_info));
        pickCoupon(confirm, 1);
        assertEquals("-￥5.00", text(confirm, R.id.text_bxd_coupon));
        assertEquals("-￥34.90", text(confirm, R.id.text_balance_pay_info));
        assertEquals("￥0.00", text(confirm, R.id.text_online_pay));

        enterPayPassword(confirm, "123456");
        opened(ActivityOrderPaySuccess.class);
        // 34.90 is taken from the balance with 1165.10 left, and fPayCoupon below records the 5.00
        // coupon.
        assertOrderMade(SUPPLIER, 20, 34.90, 1165.10);
        assertEquals(5.0, lastOrder().get("fPayCoupon").getAsDouble(), 0.001);
    }

    @Test
    public void aCouponCoveringEverythingThenASmallerOneStillPaysFromTheBalanceOnTheShopScreen() throws Exception {
        addCoupon(1, "CPT1", 50, 0);
        signedIn(SHOP);
        ActivityShopConfirmOrder confirm = buyAdvertisedGoods(ActivityShopGoodsInfo.class, ActivityShopConfirmOrder.class);
        // After a coupon that covers everything, picking row 1 must bring the balance part back to
        // 34.90 rather than leave it at zero.
        pickCoupon(confirm, 0);
        assertEquals("-￥0.00", text(confirm, R.id.text_balance_pay_info));
        pickCoupon(confirm, 1);
        assertEquals("-￥34.90", text(confirm, R.id.text_balance_pay_info));
        assertEquals("￥0.00", text(confirm, R.id.text_online_pay));
    }

    @Test
    public void nothingTickedInTheCartIsNotCheckedOut() throws Exception {
        // The cart's only line is unticked on the server before the app loads it.
        server.data.getAsJsonArray("carts").get(0).getAsJsonObject().addProperty("is_select", 0);
        signedIn(SHOP);
        ActivityShopMain main = Robolectric.buildActivity(ActivityShopMain.class).setup().get();
        tap(main.findViewById(R.id.radio2));
        View cart = page(main, FragmentCar.class).getView();
        waitFor(() -> ((AdapterView<?>) cart.findViewById(R.id.listView)).getChildCount() == 1);
        assertEquals("0.00", text(cart, R.id.goods_total_money));
        // Any earlier started intent is drained so the assertNull below reflects only the pay tap.
        nextStarted();
        tap(cart.findViewById(R.id.pay_btn));
        // This gives any asynchronous start 300 ms to appear before asserting that none happened.
        settleFor(300);
        assertEquals("您还没有选择要结算的商品哦", toast());
        assertNull(nextStarted());
    }

    @Test
    public void bothResultScreensShowTheServersAdsAndOpenTheOrdersOfTheUsersSide() throws Exception {
        // Each row holds: the user, the result screen, the ad type to look up, the goods screen
        // the ad opens, and the orders screen the link opens.
        Object[][] cases = {
                {SHOP, ActivityOrderPaySuccess.class, "AB010S", ActivityShopGoodsInfo.class, ActivityShopUserOrder.class},
                {SUPPLIER, ActivityOrderPayFailer.class, "AB010T", ActivitySupplierGoodsInfo.class, ActivitySupplierUserOrder.class}};
        for (Object[] c : cases) {
            signedIn((String) c[0]);
            @SuppressWarnings("unchecked")
            Activity result = Robolectric.buildActivity((Class<? extends Activity>) c[1]).setup().get();
            AdapterView<?> ads = result.findViewById(R.id.gridView);
            waitFor(() -> ads.getChildCount() > 0);
            tap(ads.getChildAt(0));
            Intent goods = nextStarted();
            assertEquals(((Class<?>) c[3]).getName(), goods.getComponent().getClassName());
            // Finds the first ad of the row's type in the server data and takes its URL.
            String url = server.data.getAsJsonArray("ads").asList().stream().map(JsonElement::getAsJsonObject)
                    .filter(a -> a.get("AdType").getAsString().equals(c[2])).findFirst().get().get("strADUrl").getAsString();
            // The guid extra must be the text after "guid=" in that URL; for example "...?guid=G1"
            // gives "G1".
            assertEquals(url.substring(url.indexOf("guid=") + 5), goods.getStringExtra("guid"));
            // The orders link opens the orders screen of the user's side and finishes the result
            // screen.
            tap(result.findViewById(R.id.text_forwards_order));
            assertEquals(((Class<?>) c[4]).getName(), nextStarted().getComponent().getClassName());
            assertTrue(result.isFinishing());
        }
    }
}
