package com.evdatix.shop;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.avos.avoscloud.AVObject;
import com.evdatix.shop.app.domain.User;
import com.evdatix.shop.app.ui.activity.ActivityLogin;
import com.evdatix.shop.app.ui.activity.ActivitySplash;
import com.evdatix.shop.app.ui.shop.ActivityShopMain;
import com.evdatix.shop.app.ui.activity.ActivityCommonHTML;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.http.HttpEngine;
import com.evdatix.shop.http.ServerHostUtil;
import com.evdatix.shop.utils.ButtonUtils;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.widget.ConfirmDialogPassword;
import com.evdatix.shop.widget.sticky.viewpager.StickHeaderListFragment;
import com.loopj.android.http.AsyncHttpClient;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in server for each test, points the app at it and offers the steps a user's tests need. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected ShopServer server;
    private final List<AVObject> records = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new ShopServer(0).start();
        ServerHostUtil.setHostUrl(server.baseUrl());
        ServerHostUtil.HOST_IMG_URL = server.baseUrl();
        // Global binds its preferences once per class loader; give it this test's application.
        Application app = RuntimeEnvironment.getApplication();
        setStatic(Global.class, "mPreferences", app.getSharedPreferences("info", 0));
        setStatic(Global.class, "user", null);
        // The double-tap guard keeps its last tap across tests, whose clocks all start at the same time.
        setStatic(ButtonUtils.class, "lastButtonId", -1);
    }

    @After
    public void stopServer() throws Exception {
        // Requests the test left under way would answer in the next test, or retry against the stopped
        // server, each retry moving on the clock that all tests share: let them end first.
        Field client = HttpEngine.class.getDeclaredField("client");
        client.setAccessible(true);
        ThreadPoolExecutor requests = (ThreadPoolExecutor) ((AsyncHttpClient) client.get(null)).getThreadPool();
        waitFor(() -> requests.getCompletedTaskCount() == requests.getTaskCount());
        for (AVObject r : records) r.delete();
        ARouter.getInstance().destroy();
        server.stop();
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** A LeanCloud record, as the remote switch would hold it. */
    protected void putRecord(String className, String... keyValues) {
        AVObject r = new AVObject(className);
        for (int i = 0; i < keyValues.length; i += 2) r.put(keyValues[i], keyValues[i + 1]);
        r.save();
        records.add(r);
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive from loopj's pool thread). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Lets the clock run too: Picasso and others post their answers with a delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean() || System.currentTimeMillis() > end) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    protected static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper for a while, letting answers from the server come in. */
    protected static void settleFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Every text on screen below the view. */
    protected static String screenText(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(screenText(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast other than the one shown before, and returns it. */
    protected static String nextToast(String before) {
        waitFor(() -> toast() != null && !toast().equals(before));
        return toast();
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the screen the app asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T openNext(Class<T> expected) {
        Intent intent = nextStarted();
        assertNotNull("no screen was opened", intent);
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        settle();
        return activity;
    }

    /** Waits for the app to open a screen, then opens it. */
    protected static <T extends Activity> T opened(Class<T> type) {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return openNext(type);
    }

    /** A user stored as a sign-in leaves it. */
    protected User signedIn(String phone) throws Exception {
        User u = JsonHelper.getObject(new JSONObject(server.user(phone)), User.class);
        Global.setUser(u);
        return u;
    }

    /** Pays with the pay password in ConfirmDialogPassword. */
    protected static ConfirmDialogPassword enterPayPassword(Activity confirm, String password) {
        tap(confirm.findViewById(R.id.btn_pay));
        ConfirmDialogPassword dialog = (ConfirmDialogPassword) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.pswView)).getChildAt(1)).setText(password);
        tap(dialog.findViewById(R.id.positive_btn));
        return dialog;
    }

    /** From the app's start with the user already signed in: agreeing to the privacy dialog opens the shop main screen. */
    protected ActivityShopMain startSignedIn(String phone) throws Exception {
        signedIn(phone);
        Robolectric.buildActivity(ActivitySplash.class).setup();
        settle();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive));
        return openNext(ActivityShopMain.class);
    }

    /** From the app's start: agrees, signs in on the login screen and lands on the shop main screen. */
    protected ActivityShopMain signInFromStart(String phone, String password) {
        signIn(openLogin(), phone, password);
        ActivityShopMain main = openNext(ActivityShopMain.class);
        settleFor(300);
        return main;
    }

    /** From the app's start: agrees to the privacy dialog and opens the login screen. */
    protected ActivityLogin openLogin() {
        Robolectric.buildActivity(ActivitySplash.class).setup();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        settle();
        return openNext(ActivityLogin.class);
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Types the pair and taps sign in; returns the toast it brought, if any. */
    protected static String signIn(ActivityLogin login, String phone, String password) {
        int shown = ShadowToast.shownToastCount();
        type(login, R.id.text_account, phone);
        type(login, R.id.text_password, password);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> login.isFinishing() || ShadowToast.shownToastCount() > shown);
        return ShadowToast.shownToastCount() > shown ? toast() : null;
    }

    /** A web page of the shop, whose script calls the app's bridge: the page is the caller. */
    protected void pageCalls(String method, String argument) throws Exception {
        Intent page = new Intent(RuntimeEnvironment.getApplication(), ActivityCommonHTML.class)
                .putExtra("title", "首页").putExtra("url", server.baseUrl() + "page/home.html");
        ActivityCommonHTML html = Robolectric.buildActivity(ActivityCommonHTML.class, page).setup().get();
        Object bridge = shadowOf((WebView) html.findViewById(R.id.webView)).getJavascriptInterface("AndroidWebView");
        Method call = bridge.getClass().getMethod(method, String.class);
        call.setAccessible(true);
        call.invoke(bridge, argument);
    }

    /** The page of a sticky-header screen whose tab carries the title. */
    protected static ListView page(FragmentActivity screen, String title) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof StickHeaderListFragment && title.equals(((StickHeaderListFragment) f).getTitle())) {
                return ((StickHeaderListFragment) f).getScrollView();
            }
        }
        throw new AssertionError("no page " + title);
    }

    /** The list's rows as its adapter binds them (header and footer views left out). */
    protected static List<View> rows(ListView list) {
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = adapter.getHeadersCount(); i < adapter.getCount() - adapter.getFootersCount(); i++) {
            rows.add(adapter.getView(i, null, list));
        }
        return rows;
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The goods names the list shows, in order. */
    protected static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (View row : rows(list)) names.add(text(row, R.id.goods_name));
        return names;
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** A tap; the looper then runs, as ButterKnife's listeners take no second tap until it has. */
    protected static void tap(View view) {
        view.performClick();
        settle();
    }

    /** The rows a list holds, its headers and state footer aside. */
    protected static int rowCount(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    protected static ListView expectRows(ListView list, int n) {
        waitFor(() -> rowCount(list) == n);
        assertEquals(screenText(list), n, rowCount(list));
        return list;
    }

    /** The screen's fragment of the type, also where a page holds it among its own. */
    protected static <T extends Fragment> T page(FragmentActivity screen, Class<T> type) {
        T found = page(screen.getSupportFragmentManager(), type);
        if (found == null) throw new AssertionError("no " + type.getSimpleName());
        return found;
    }

    private static <T extends Fragment> T page(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = f.isAdded() ? page(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }
}
