/*
 * Runs the account screens as a user would under Robolectric: each test starts at the login
 * screen, a signed-in profile tab or a screen built from an intent, taps views, follows the
 * screens they start and checks toasts, texts and loaded URLs. After the actions it reads the
 * server's JSON in server.data to see what was stored, and some tests change that data to steer
 * the app, such as a newer version entry or a removed pay password. The private helpers bundle
 * repeated steps: tapping through to the opened screen, waiting for a new toast or a web load,
 * finding a record, writing a photo file and passing results between screens. The last test checks
 * that refused forms leave the stored data as it was.
 */
package com.evdatix.shop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.avos.avoscloud.AVObject;
import com.evdatix.shop.app.ui.activity.ActivityAboutCenter;
import com.evdatix.shop.app.ui.activity.ActivityAddProvider;
import com.evdatix.shop.app.ui.activity.ActivityAddProviderBefore;
import com.evdatix.shop.app.ui.activity.ActivityAddProviderStatus;
import com.evdatix.shop.app.ui.activity.ActivityBHS;
import com.evdatix.shop.app.ui.activity.ActivityBPH;
import com.evdatix.shop.app.ui.activity.ActivityCheckStatus;
import com.evdatix.shop.app.ui.activity.ActivityComProviderList;
import com.evdatix.shop.app.ui.activity.ActivityComSearch;
import com.evdatix.shop.app.ui.activity.ActivityCommonEvent;
import com.evdatix.shop.app.ui.activity.ActivityComWebView;
import com.evdatix.shop.app.ui.activity.ActivityGoodsInfo;
import com.evdatix.shop.app.ui.activity.ActivityCommonHTML;
import com.evdatix.shop.app.ui.activity.ActivityEditPassword;
import com.evdatix.shop.app.ui.activity.ActivityEditPayPassword;
import com.evdatix.shop.app.ui.activity.ActivityFindPayPsd;
import com.evdatix.shop.app.ui.activity.ActivityInviteRegist;
import com.evdatix.shop.app.ui.activity.ActivityLogin;
import com.evdatix.shop.app.ui.activity.ActivityMessageCenter;
import com.evdatix.shop.app.ui.activity.ActivityMessageList;
import com.evdatix.shop.app.ui.activity.ActivityRegistFirst;
import com.evdatix.shop.app.ui.activity.ActivityRegistThird;
import com.evdatix.shop.app.ui.activity.ActivitySetPayPsd;
import com.evdatix.shop.app.ui.activity.ActivityShowImage;
import com.evdatix.shop.app.ui.activity.ActivitySplash;
import com.evdatix.shop.app.ui.activity.ActivitySystemSetting;
import com.evdatix.shop.app.ui.activity.ActivityUserAddress;
import com.evdatix.shop.app.ui.activity.ActivityUserAgreement;
import com.evdatix.shop.app.ui.activity.ActivityUserCenter;
import com.evdatix.shop.app.ui.activity.ActivityUserCenterHelp;
import com.evdatix.shop.app.ui.activity.ActivityUserMoneyPackageNew;
import com.evdatix.shop.app.ui.shop.ActivityShopMain;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.utils.FileUtils;
import com.evdatix.shop.widget.ImageSelView;
import com.evdatix.shop.widget.ImgSelBtn;
import com.evdatix.shop.widget.UpdateDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shop registration, supplier application, settings, passwords, account and phone, about and help,
 * web pages, messages, invite and the image viewer: from the app's start,
 * against the stand-in server; then the forms' refusals.
 */
public class AccountScreensTest extends AppTestSupport {
    /**
     * The shop owner's account; the same number is asserted wherever the screens show the owner's
     * phone, and its sign-in password is shop123.
     */
    private static final String SHOP = "13800000001";

    /** From the app's start: signs the shop owner in and opens the profile tab of the main screen. */
    private ActivityShopMain profileTab() {
        ActivityLogin login = openLogin();
        signIn(login, SHOP, "shop123");
        ActivityShopMain main = openNext(ActivityShopMain.class);
        // Switches the main screen to its profile tab; the settle after it lets the tab's views
        // exist before callers look up rows such as settings or the account hub.
        main.findViewById(R.id.radio3).performClick();
        settle();
        return main;
    }

    /** Taps the view and returns the screen it opened. */
    private static <T extends Activity> T tap(Activity screen, int id, Class<T> opened) {
        screen.findViewById(id).performClick();
        return openNext(opened);
    }

    /** Taps the view and returns the toast it brought. */
    private static String tapForToast(View parent, int id) {
        // Count taken before the click, so a toast shown earlier, even one with the same text, is
        // not taken as this tap's answer; the wait also covers toasts that come only after the
        // server replies.
        int shown = ShadowToast.shownToastCount();
        parent.findViewById(id).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return toast();
    }

    private static String tapForToast(Activity screen, int id) {
        // A screen is searched through its decor view; dialogs and popups pass their own view to
        // the other overload.
        return tapForToast(screen.getWindow().getDecorView(), id);
    }

    /** The URL the screen's web view loaded, once the server's answer came. */
    private static String loadedUrl(Activity screen) {
        // Screens may load the page only after a server reply, so this waits until any URL has
        // been loaded before reading it.
        WebView web = screen.findViewById(R.id.webView);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    /** A record of the server's table whose key has the value. */
    private JsonObject record(String table, String key, String value) {
        // Scans the table's array and returns the first match, or null when none matches; every
        // record scanned needs the key, since a missing member gives null and the call on it
        // throws.
        for (JsonElement e : server.data.getAsJsonArray(table)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A photo file, as the camera or the gallery leaves one. */
    private static File photo(File dir, String name) throws Exception {
        File file = new File(dir, name);
        // Copies the PNG resource next to ShopServer into the file, so the photo has real bytes;
        // the registration test needs this when it checks that the upload's size is above zero.
        try (InputStream in = ShopServer.class.getResourceAsStream("placeholder.png"); OutputStream out = new FileOutputStream(file)) {
            out.write(in.readAllBytes());
        }
        return file;
    }

    /** Taps the add button of the photo grid and picks the menu entry (0 camera, 1 album). */
    private static ShadowActivity.IntentForResult addPhoto(Activity screen, int which) {
        ImageSelView grid = screen.findViewById(R.id.image_sel_view);
        // The add button is in the grid's last cell, after any photos, so this finds it however
        // many photos are already there.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.sel_btn).performClick();
        // The camera or album choice is the latest AlertDialog; clicking an item starts the
        // matching screen for a result, which is returned for the caller to answer.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(which);
        settle();
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    /** Answers a screen's request for a result with what the opened screen set. */
    private static void answer(Activity screen, Intent request, Activity opened) {
        // Gives the opened screen's result code and intent to the requesting screen, as the system
        // would once the opened one finishes; the settle lets the screen act on it.
        shadowOf(screen).receiveResult(request, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        settle();
    }

    @Test
    public void shopOwnerRegistersWithLicencePhotos() throws Exception {
        // Registration starts from the login screen's register button; the first step's success
        // toast comes with the next step's screen opened.
        ActivityRegistFirst first = tap(openLogin(), R.id.btn_regist, ActivityRegistFirst.class);
        type(first, R.id.text_phone, "13900000007");
        type(first, R.id.text_password, "owner77");
        assertEquals("注册成功", tapForToast(first, R.id.btn_next_step));
        ActivityRegistThird third = openNext(ActivityRegistThird.class);

        third.findViewById(R.id.text_id_type).performClick();
        settle();
        // The licence type list is a popup, found as the application's latest popup window; its
        // first row is picked and the wait lets the popup close and the field update.
        ListView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
        types.getChildAt(0).findViewById(R.id.container).performClick();
        settleFor(500);
        assertEquals("营业执照", text(third, R.id.text_id_type));
        type(third, R.id.text_id_number, "91330100MA0000001X");

        // The camera writes its photo to the file that the content URI it was given names.
        ShadowActivity.IntentForResult camera = addPhoto(third, 0);
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The folder follows the URI: a first path segment of "photos" means the screen's cache
        // dir, any other its external cache dir; the file is written there before the result comes
        // back with a null intent, as a camera given EXTRA_OUTPUT may answer.
        photo("photos".equals(output.getPathSegments().get(0)) ? third.getCacheDir() : third.getExternalCacheDir(), output.getLastPathSegment());
        shadowOf(third).receiveResult(camera.intent, Activity.RESULT_OK, null);
        settle();

        // The album lets the system's picker choose and hands back the photo's path.
        ShadowActivity.IntentForResult albumStart = addPhoto(third, 1);
        // The album screen is built from the request the grid started; it asks the picker with
        // ACTION_PICK, gets a file URI back, and its own result is then passed on to the
        // registration screen.
        ImgSelBtn.Album album = Robolectric.buildActivity(ImgSelBtn.Album.class, albumStart.intent).setup().get();
        Intent pick = shadowOf(album).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picked = photo(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
        shadowOf(album).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        answer(third, albumStart.intent, album);
        ImageSelView grid = third.findViewById(R.id.image_sel_view);
        // One photo from the camera and one from the album.
        assertEquals(2, grid.getImgUris().size());

        // A tap on a photo opens the viewer, which deletes it.
        grid.getChildAt(1).findViewById(R.id.img).performClick();
        // The tap started the viewer for a result; building it from that intent, deleting and
        // leaving through the left button gives the result that, passed back, leaves one photo in
        // the grid.
        ShadowActivity.IntentForResult show = shadowOf(third).getNextStartedActivityForResult();
        ActivityShowImage viewer = Robolectric.buildActivity(ActivityShowImage.class, show.intent).setup().get();
        viewer.findViewById(R.id.del_btn).performClick();
        viewer.findViewById(R.id.left_btn).performClick();
        answer(third, show.intent, viewer);
        assertEquals(1, grid.getImgUris().size());

        // The agreement link opens the agreement screen, which loads the agreement page from the
        // server's base URL.
        assertEquals(server.baseUrl() + "page/agreement.html", loadedUrl(tap(third, R.id.text_agree, ActivityUserAgreement.class)));

        // Submitting sends the form and photo; the status screen that follows shows the pending
        // box and hides the refused box.
        assertEquals("资料提交成功，恭喜您注册成为店主", tapForToast(third, R.id.btn_regist));
        ActivityCheckStatus status = openNext(ActivityCheckStatus.class);
        assertEquals(View.VISIBLE, status.findViewById(R.id.lin_check_is).getVisibility());
        assertEquals(View.GONE, status.findViewById(R.id.lin_check_false).getVisibility());

        // The stored owner has check state 0, card type 1 for the first row of the type list, the
        // licence number as typed, and img1 naming an uploads record whose size is above zero, so
        // the photo's bytes reached the server.
        JsonObject owner = record("users", "strAccount", "13900000007");
        assertEquals("0", owner.get("nCheckState").getAsString());
        assertEquals("1", owner.get("strCardType").getAsString());
        assertEquals("91330100MA0000001X", owner.get("strBusinessLicenseID").getAsString());
        String stored = owner.getAsJsonObject("imgs").get("img1").getAsString();
        assertTrue(record("uploads", "strName", stored).get("nSize").getAsInt() > 0);

        // Registered, the owner is signed in: 返回首页 opens his main screen, whose cart tab loads his cart.
        ActivityShopMain main = tap(status, R.id.btn_goto_index, ActivityShopMain.class);
        // Opens the cart tab; the wait lets its load run before the signed-in user is checked.
        main.findViewById(R.id.radio2).performClick();
        settleFor(500);
        assertEquals("13900000007", Global.getUser().getStrAccount());
    }

    @Test
    public void supplierApplicationIsHeldByTheServer() {
        // The supplier path needs no sign-in: the login screen's link opens an intro page from the
        // server, whose right button opens the form.
        ActivityAddProviderBefore intro = tap(openLogin(), R.id.add_provider, ActivityAddProviderBefore.class);
        assertEquals(server.baseUrl() + "page/supplier-intro.html", loadedUrl(intro));
        ActivityAddProvider apply = tap(intro, R.id.right_btn, ActivityAddProvider.class);
        assertEquals(server.baseUrl() + "page/supplier-agreement.html", loadedUrl(tap(apply, R.id.agree, ActivityUserAgreement.class)));

        type(apply, R.id.text_company, "鲜果贸易有限公司");
        type(apply, R.id.text_name, "李四");
        type(apply, R.id.text_phone, "13700000005");
        type(apply, R.id.text_address, "杭州市萧山区5号");
        type(apply, R.id.text_scope, "水果批发");
        ((CheckBox) apply.findViewById(R.id.check)).setChecked(true);
        assertEquals("资料提交成功", tapForToast(apply, R.id.regist_btn));
        openNext(ActivityAddProviderStatus.class);
        // The application is found by company name; the phone is stored as strPhone and the scope
        // field as strRemark.
        JsonObject held = record("supplierApplications", "strComName", "鲜果贸易有限公司");
        assertEquals("13700000005", held.get("strPhone").getAsString());
        assertEquals("水果批发", held.get("strRemark").getAsString());
    }

    @Test
    public void settingsCheckForUpdatesClearTheCacheOpenTheAgreementsAndLogOut() throws Exception {
        ActivitySystemSetting settings = tap(profileTab(), R.id.btn_setting, ActivitySystemSetting.class);
        // Installed version name as the settings row shows it.
        assertEquals("当前版本名称：1.0", text(settings, R.id.text_update_info));
        assertEquals("当前已经是最近版本，无需更新", tapForToast(settings, R.id.lin_update));
        // Raising the first version entry to 2.0 makes the next check open the update dialog, not
        // the up-to-date toast; the dialog shows the server's version and is left through its
        // negative button.
        server.data.getAsJsonArray("versions").get(0).getAsJsonObject().addProperty("strVersion", "2.0");
        settings.findViewById(R.id.lin_update).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        UpdateDialog update = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals("2.0", update.version.getText().toString());
        update.negative_btn.performClick();

        // This file must be gone once the cache is cleared; mkdirs returns false for a folder that
        // already exists, so the check needs a storage path without that folder.
        File cached = new File(FileUtils.getAbsoluteStoragePath(), "goods/1.png");
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        settings.findViewById(R.id.lin_clear).performClick();
        // The clear row asks first; the confirm dialog's positive button clears and brings the
        // toast.
        assertEquals("缓存已清空", tapForToast(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.positive_btn));
        assertFalse(cached.exists());

        // Both agreement rows open the same screen, told apart by the title extra.
        assertEquals("用户协议", tap(settings, R.id.lin_yonghu, ActivityXieYi.class).getIntent().getStringExtra("title"));
        assertEquals("隐私政策", tap(settings, R.id.lin_yin, ActivityXieYi.class).getIntent().getStringExtra("title"));
        // Logging out opens the login screen, finishes settings and clears the global user.
        tap(settings, R.id.lin_log_out, ActivityLogin.class);
        assertTrue(settings.isFinishing());
        assertNull(Global.getUser());
    }

    @Test
    public void loginPasswordChangeLetsOnlyTheNewOneSignIn() {
        // After a successful change the app opens login and clears the user; the old password is
        // then refused with the text signIn returns, and only the new one gets through, finishing
        // the login screen.
        ActivityUserCenter centre = tap(profileTab(), R.id.lin_user, ActivityUserCenter.class);
        ActivityEditPassword edit = tap(centre, R.id.rel_password, ActivityEditPassword.class);
        type(edit, R.id.text_password_old, "shop123");
        type(edit, R.id.text_password, "renewed2");
        type(edit, R.id.text_password_confirm, "renewed2");
        assertEquals("密码修改成功", tapForToast(edit, R.id.btn_edit));
        ActivityLogin login = openNext(ActivityLogin.class);
        assertNull(Global.getUser());
        assertEquals("账号或密码错误", signIn(login, SHOP, "shop123"));
        signIn(login, SHOP, "renewed2");
        assertTrue(login.isFinishing());
    }

    @Test
    public void payPasswordIsChangedFoundWithTheTextedCodeAndSetWhenNoneIs() {
        ActivityUserMoneyPackageNew wallet = tap(profileTab(), R.id.rel_user_center_money, ActivityUserMoneyPackageNew.class);
        ActivityEditPayPassword change = tap(wallet, R.id.lin_edit_password, ActivityEditPayPassword.class);
        // The account's stored pay password starts as 123456.
        type(change, R.id.text_password_old, "123456");
        type(change, R.id.text_password_new, "654321");
        type(change, R.id.text_password_confirm, "654321");
        assertEquals("支付密码修改成功", tapForToast(change, R.id.btn_edit));
        // owner is the live object inside server.data, so later checks on it see the server's
        // later changes without looking the record up again.
        JsonObject owner = record("users", "strAccount", SHOP);
        assertEquals("654321", owner.get("strPayPwd").getAsString());

        ActivityFindPayPsd find = tap(wallet, R.id.lin_find_password, ActivityFindPayPsd.class);
        // The find screen fills in the account's phone by itself.
        assertEquals(SHOP, text(find, R.id.text_phone));
        assertEquals("验证码下发成功，请注意查收", tapForToast(find, R.id.btn_code));
        // The code the server sent to that number, read from the server.
        type(find, R.id.text_verify, server.lastCode(SHOP));
        type(find, R.id.text_password, "111111");
        type(find, R.id.text_password_confirm, "111111");
        assertEquals("您的支付密码找回成功", tapForToast(find, R.id.btn_find_password));
        assertEquals("111111", owner.get("strPayPwd").getAsString());

        // The checkout's dialog opens the setting screen, with no extras, for an account without one.
        owner.remove("strPayPwd");
        // Built with no intent after strPayPwd was removed; the pay password set here is stored
        // and RESULT_OK is left for the opening screen.
        ActivitySetPayPsd set = Robolectric.buildActivity(ActivitySetPayPsd.class).setup().get();
        type(set, R.id.text_password, "222222");
        type(set, R.id.text_password_confirm, "222222");
        assertEquals("支付密码设置成功", tapForToast(set, R.id.btn_ensure));
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        assertEquals("222222", owner.get("strPayPwd").getAsString());
    }

    /** Opens the phone popup of the address screen and types the numbers; returns its content. */
    private static View editPhone(ActivityUserAddress address, String phone) {
        // The edit button opens a popup; both numbers are set straight on its text views and its
        // content is returned, so callers tap its commit button through the View overload of
        // tapForToast.
        address.findViewById(R.id.btn_edit).performClick();
        settle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) popup.findViewById(R.id.text_phone)).setText(phone);
        ((TextView) popup.findViewById(R.id.text_phone_more)).setText("0571-88880000");
        return popup;
    }

    @Test
    public void accountHubShowsTheAddressAndThePhoneIsChanged() {
        ActivityUserCenter centre = tap(profileTab(), R.id.lin_user, ActivityUserCenter.class);
        // The hub shows the account number; the address screen shows the shop's name, phone and
        // address as the server holds them.
        assertEquals(SHOP, text(centre, R.id.text_uname));
        ActivityUserAddress address = tap(centre, R.id.rel_address, ActivityUserAddress.class);
        assertEquals("便利店一号", text(address, R.id.text_uname));
        assertEquals(SHOP, text(address, R.id.text_phone));
        assertEquals("杭州市西湖区文三路1号", text(address, R.id.text_address));

        // Committing updates both the phone shown and the stored record; the second number is
        // stored as strUrgentPhone.
        assertEquals("资料修改成功", tapForToast(editPhone(address, "13911112222"), R.id.btn_commit));
        assertEquals("13911112222", text(address, R.id.text_phone));
        JsonObject owner = record("users", "strAccount", SHOP);
        assertEquals("13911112222", owner.get("strPhone").getAsString());
        assertEquals("0571-88880000", owner.get("strUrgentPhone").getAsString());
    }

    @Test
    public void aboutAndHelpOpen() {
        // About opens from the login screen before sign-in and again from the profile tab.
        tap(openLogin(), R.id.goto_about, ActivityAboutCenter.class);
        ActivityShopMain main = profileTab();
        tap(main, R.id.rel_user_center_about, ActivityAboutCenter.class);
        assertEquals(server.baseUrl() + "page/help.html", loadedUrl(tap(main, R.id.rel_user_center_help, ActivityUserCenterHelp.class)));
    }

    /** Calls the page's bridge as its script would. */
    private static void call(Object bridge, String name, String... args) throws Exception {
        // Takes the first public method with that name and argument count, so every argument here
        // is a String; setAccessible lets the call through when the bridge's class is not public,
        // such as an anonymous class, and no match throws NoSuchMethodException, failing the test.
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                m.invoke(bridge, (Object[]) args);
                return;
            }
        }
        throw new NoSuchMethodException(name);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void webPagesLoadAndTheBridgeOpensTheScreensItNames() throws Exception {
        // With an appid record saved through AVObject naming this url, the splash screen opens
        // WebViewActivity at that url; the record is deleted once that is checked.
        AVObject remoteSwitch = new AVObject("appid");
        remoteSwitch.put("appid", "sp_001");
        remoteSwitch.put("is_auto_update", "2");
        remoteSwitch.put("url", server.baseUrl() + "page/notice.html");
        remoteSwitch.save();
        Robolectric.buildActivity(ActivitySplash.class).setup();
        settle();
        assertEquals(server.baseUrl() + "page/notice.html", loadedUrl(openNext(WebViewActivity.class)));
        remoteSwitch.delete();

        // Signs in, so the page screen has an account and the password typed at sign-in.
        profileTab();
        // A page of the app's server without ".html" is signed with the account and the MD5 of the password
        // typed at sign-in; a page of another host is not.
        Intent other = new Intent(RuntimeEnvironment.getApplication(), ActivityCommonHTML.class).putExtra("url", "http://pages.example/news");
        assertEquals("http://pages.example/news", loadedUrl(Robolectric.buildActivity(ActivityCommonHTML.class, other).setup().get()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCommonHTML.class).putExtra("url", server.baseUrl() + "page/news");
        ActivityCommonHTML page = Robolectric.buildActivity(ActivityCommonHTML.class, intent).setup().get();
        // MD5 of shop123 as lowercase hex; %032x pads it to 32 digits, since BigInteger drops
        // leading zeros.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest("shop123".getBytes("UTF-8"))));
        // The signed query carries account, app=app and pwd, in that order.
        assertEquals(server.baseUrl() + "page/news?account=" + SHOP + "&app=app&pwd=" + md5, loadedUrl(page));

        // The bridge object the page screen registered under the name AndroidWebView.
        Object bridge = shadowOf((WebView) page.findViewById(R.id.webView)).getJavascriptInterface("AndroidWebView");
        // Each row holds the screen expected, the bridge method and then its arguments;
        // copyOfRange makes the arguments after the first two a String[], empty for invitation and
        // search.
        Object[][] calls = {{ActivityUserCenterHelp.class, "navLink", "5"}, {ActivityAboutCenter.class, "navLink", "6"},
                {ActivityInviteRegist.class, "navLink", "7"}, {ActivityInviteRegist.class, "invitation"},
                {ActivityComSearch.class, "search"}, {ActivityBHS.class, "cloum", "秒杀"}, {ActivityBPH.class, "cloum", "拼货"},
                {ActivityComProviderList.class, "goldSupplier", "more"},
                {ActivityCommonHTML.class, "HomeBanner", "活动", server.baseUrl() + "page/event.html"}};
        for (Object[] c : calls) {
            call(bridge, (String) c[1], Arrays.copyOfRange(c, 2, c.length, String[].class));
            // The opened screen must still be running.
            assertFalse(openNext((Class<Activity>) c[0]).isFinishing());
        }
        // Goods lists by keyword, category and brand: the list screen loads the goods the link names.
        String[][] lists = {{"goodsList", "%E8%8B%B9%E6%9E%9C", "[红富士苹果, 红富士苹果]"},
                {"classify", "T06", "[农夫山泉饮用天然水, 特仑苏纯牛奶, 青岛啤酒经典]"}, {"brand", "PP07", "[红富士苹果, 红富士苹果, 农家土鸡蛋]"}};
        for (String[] l : lists) {
            call(bridge, l[0], l[1]);
            ListView goods = openNext(ActivityCommonEvent.class).findViewById(R.id.listView);
            waitFor(() -> names(goods).toString().equals(l[2]));
        }
        // closePage finishes the page screen itself.
        call(bridge, "closePage");
        assertTrue(page.isFinishing());

        // The other page screen's goods link opens the goods it names.
        Intent web = new Intent(RuntimeEnvironment.getApplication(), ActivityComWebView.class).putExtra("flag", 10)
                .putExtra("title", "活动").putExtra("url", server.baseUrl() + "page/event.html");
        // This screen is built with flag 10, a title and the event page; its own bridge's goods
        // call opens goods info with the id in the guid extra.
        ActivityComWebView webPage = Robolectric.buildActivity(ActivityComWebView.class, web).setup().get();
        call(shadowOf((WebView) webPage.findViewById(R.id.webView)).getJavascriptInterface("AndroidWebView"), "goods", "GD1001");
        assertEquals("GD1001", opened(ActivityGoodsInfo.class).getIntent().getStringExtra("guid"));
    }

    @Test
    public void messagesAndInviteOpen() {
        // Both message rows open the message list; the profile tab's share row opens the invite
        // screen.
        ActivityShopMain main = profileTab();
        ActivityMessageCenter messages = tap(main, R.id.btn_message, ActivityMessageCenter.class);
        tap(messages, R.id.rel_1, ActivityMessageList.class);
        tap(messages, R.id.rel_2, ActivityMessageList.class);
        tap(main, R.id.rel_user_center_share, ActivityInviteRegist.class);
    }

    @Test
    public void imageViewerPagesAndDeletesPhotos() {
        // Three photos, starting at index 0, with the delete button shown; the counter reads
        // position / count.
        ArrayList<String> photos = new ArrayList<>(Arrays.asList("file:///a.png", "file:///b.png", "file:///c.png"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityShowImage.class)
                .putStringArrayListExtra("data", photos).putExtra("initIndex", 0).putExtra("showDel", true);
        ActivityShowImage viewer = Robolectric.buildActivity(ActivityShowImage.class, intent).setup().get();
        assertEquals("1 / 3", text(viewer, R.id.image_num));
        ((ViewPager) viewer.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertEquals("2 / 3", text(viewer, R.id.image_num));
        // Deleting b at position 2 leaves a and c; the viewer stays on the second slot, now c, so
        // 2 / 2.
        viewer.findViewById(R.id.del_btn).performClick();
        assertEquals("2 / 2", text(viewer, R.id.image_num));
        viewer.findViewById(R.id.left_btn).performClick();
        // Leaving puts the remaining list into the result's data extra.
        assertEquals(Arrays.asList("file:///a.png", "file:///c.png"), shadowOf(viewer).getResultIntent().getStringArrayListExtra("data"));
    }

    @Test
    public void formsRefuseWhatIsMissingOrWrong() throws Exception {
        // The screens below are built directly for a signed-in owner instead of being reached
        // through taps.
        signedIn(SHOP);
        // The old login password wrong.
        ActivityEditPassword edit = Robolectric.buildActivity(ActivityEditPassword.class).setup().get();
        type(edit, R.id.text_password_old, "guess");
        type(edit, R.id.text_password, "renewed2");
        type(edit, R.id.text_password_confirm, "renewed2");
        // The wrong old password is refused: the screen stays open and the stored password is
        // still shop123.
        assertEquals("原密码错误", tapForToast(edit, R.id.btn_edit));
        assertFalse(edit.isFinishing());
        assertEquals("shop123", record("users", "strAccount", SHOP).get("password").getAsString());

        // The supplier agreement not ticked: nothing is sent.
        ActivityAddProvider apply = Robolectric.buildActivity(ActivityAddProvider.class).setup().get();
        for (int id : new int[]{R.id.text_company, R.id.text_name, R.id.text_phone, R.id.text_address, R.id.text_scope}) {
            type(apply, id, "x");
        }
        assertEquals("请同意用户注册协议", tapForToast(apply, R.id.regist_btn));
        settleFor(300);
        // has looks for the table itself, so it must not exist at all; the wait before gives a
        // request time to arrive had one been sent.
        assertFalse(server.data.has("supplierApplications"));

        // No licence type picked: nothing is uploaded.
        Intent licence = new Intent(RuntimeEnvironment.getApplication(), ActivityRegistThird.class).putExtra("phone", SHOP).putExtra("password", "shop123");
        ActivityRegistThird third = Robolectric.buildActivity(ActivityRegistThird.class, licence).setup().get();
        type(third, R.id.text_id_number, "91330100MA0000001X");
        // Without a type the form is refused before any upload, so no uploads table appears.
        assertEquals("请选择营业执照类型", tapForToast(third, R.id.btn_regist));
        settleFor(300);
        assertFalse(server.data.has("uploads"));

        // A short phone number.
        ActivityUserAddress address = Robolectric.buildActivity(ActivityUserAddress.class).setup().get();
        // Seven digits are refused: the stored and shown phone both stay as before.
        assertEquals("请输入11位有效手机号码", tapForToast(editPhone(address, "1391111"), R.id.btn_commit));
        settleFor(300);
        assertEquals(SHOP, record("users", "strAccount", SHOP).get("strPhone").getAsString());
        assertEquals(SHOP, text(address, R.id.text_phone));
    }
}
