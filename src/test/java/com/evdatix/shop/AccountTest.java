/*
 * Drives the sign-in, sign-up and password-reset screens from the splash screen onward, using the
 * ShopServer that AppTestSupport starts for each test. Each test types into fields, clicks, and
 * then waits on a toast or a finishing screen. It then checks the app's state (Global's user and
 * the "info" preferences) and what the server kept, such as the last texted code.
 */
package com.evdatix.shop;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.evdatix.shop.app.ui.activity.ActivityFindPwd;
import com.evdatix.shop.app.ui.activity.ActivityLogin;
import com.evdatix.shop.app.ui.activity.ActivityRegistFirst;
import com.evdatix.shop.app.ui.shop.ActivityShopMain;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.widget.DialogLoginError;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Sign in, sign up, forgotten password: from the app's start, against the stand-in server. */
public class AccountTest extends AppTestSupport {
    private static final String SHOP = "13800000001";
    private static final String MEMBER = "13800000003";

    @Test
    public void signInStoresTheUserAndOpensTheMainScreen() {
        ActivityLogin login = openLogin();
        signIn(login, SHOP, "shop123");
        // A sign-in that succeeds finishes the login screen, and signIn's wait returns on that
        // rather than on a toast.
        assertTrue(login.isFinishing());
        // openNext consumes the started intent and asserts that it names ActivityShopMain, so
        // later calls only see newer intents.
        openNext(ActivityShopMain.class);
        assertEquals(SHOP, Global.getUser().getStrAccount());
        // The stored entry only has to contain the account, so the test needs no knowledge of its
        // format.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("info", 0).getString("user", "").contains(SHOP));

        // A second sign-in serves the second user.
        ActivityLogin again = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        // The first login screen is finishing, so a new one is built directly and the splash
        // screen is not run again.
        signIn(again, MEMBER, "member123");
        assertEquals(MEMBER, Global.getUser().getStrAccount());
        // This value is read from the second user's record, which shows that Global replaced the
        // first user.
        assertEquals(40, Global.getUser().getRunVersion());
    }

    @Test
    public void signInRefusals() {
        ActivityLogin login = openLogin();
        // An empty password is refused with a toast, and signIn returns that text because the
        // toast count rose.
        assertEquals("账号或密码不可以为空", signIn(login, SHOP, ""));
        // Nothing was sent: the sign-in progress dialog never showed.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // The wrong-password refusal leaves the screen open, and Global's user stays null as
        // startServer set it.
        assertEquals("账号或密码错误", signIn(login, SHOP, "wrong"));
        assertFalse(login.isFinishing());
        assertNull(Global.getUser());
    }

    @Test
    public void signUpCreatesAnAccountThatCanSignIn() {
        ActivityLogin login = openLogin();
        login.findViewById(R.id.btn_regist).performClick();
        ActivityRegistFirst regist = openNext(ActivityRegistFirst.class);
        type(regist, R.id.text_phone, "13900000009");
        type(regist, R.id.text_password, "fresh99");
        regist.findViewById(R.id.btn_next_step).performClick();
        // Passing null means any toast counts, since this is the first toast of the test.
        assertEquals("注册成功", nextToast(null));
        assertTrue(regist.isFinishing());

        // The login screen built before registering is reused to sign in with the new pair.
        signIn(login, "13900000009", "fresh99");
        assertTrue(login.isFinishing());
        assertEquals("13900000009", Global.getUser().getStrAccount());
    }

    @Test
    public void signUpRefusals() {
        ActivityRegistFirst regist = Robolectric.buildActivity(ActivityRegistFirst.class).setup().get();
        // Only the main looper runs here, so this ten-digit number is refused without any server
        // answer.
        type(regist, R.id.text_phone, "2390000000");
        type(regist, R.id.text_password, "fresh99");
        regist.findViewById(R.id.btn_next_step).performClick();
        settle();
        assertEquals("请输入11位有效手机号码", toast());

        // SHOP already exists, so registering it fails, and the phone-number toast is passed as
        // the one to skip.
        type(regist, R.id.text_phone, SHOP);
        regist.findViewById(R.id.btn_next_step).performClick();
        assertEquals("注册失败", nextToast(toast()));
        assertFalse(regist.isFinishing());
    }

    /** Three failed sign-ins bring the dialog that leads to the password reset. */
    private ActivityFindPwd failThreeTimes(ActivityLogin login) {
        // Three refusals in a row bring up DialogLoginError, which the next lines assert.
        for (int i = 0; i < 3; i++) {
            signIn(login, SHOP, "forgotten");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogLoginError && dialog.isShowing());
        dialog.findViewById(R.id.positive_btn).performClick();
        return openNext(ActivityFindPwd.class);
    }

    @Test
    public void forgottenPasswordIsResetWithTheTextedCode() {
        ActivityLogin login = openLogin();
        ActivityFindPwd find = failThreeTimes(login);
        type(find, R.id.text_phone, SHOP);
        // Asking for a code has the server keep one for the phone, and lastCode reads it back
        // below.
        find.findViewById(R.id.btn_code).performClick();
        assertEquals("验证码下发成功，请注意查收", nextToast(toast()));
        type(find, R.id.text_verify, server.lastCode(SHOP));
        type(find, R.id.text_password, "renewed1");
        type(find, R.id.text_password_confirm, "renewed1");
        find.findViewById(R.id.btn_find_password).performClick();
        assertEquals("您的密码找回成功", nextToast(toast()));
        assertTrue(find.isFinishing());

        // The new password signing in, which finishes the login screen, shows that the reset
        // reached the server.
        signIn(login, SHOP, "renewed1");
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWrongCodeIsRefused() {
        ActivityFindPwd find = Robolectric.buildActivity(ActivityFindPwd.class).setup().get();
        type(find, R.id.text_phone, SHOP);
        find.findViewById(R.id.btn_code).performClick();
        // Waiting for the code-sent toast makes sure lastCode is read after the server has kept a
        // code.
        nextToast(toast());
        String code = server.lastCode(SHOP);
        // This always types a code different from the real one: if the real code is 000000, it
        // types 111111 instead.
        type(find, R.id.text_verify, code.equals("000000") ? "111111" : "000000");
        type(find, R.id.text_password, "renewed1");
        type(find, R.id.text_password_confirm, "renewed1");
        find.findViewById(R.id.btn_find_password).performClick();
        assertEquals("验证码错误", nextToast(toast()));
        assertFalse(find.isFinishing());
    }
}
