/*
 * Drives the splash activity under Robolectric and checks what follows it: the dialog shown on
 * launch, where agreeing leads with and without a stored user, that declining closes the splash,
 * that both links in the dialog text open ActivityXieYi titled with their own words, and that a
 * stored record with is_auto_update 2 or 0 sends the launch to an in-app web page or to a VIEW
 * intent. Each test starts with launch(), which keeps the splash in a field so later checks can
 * ask whether it is finishing.
 */
package com.evdatix.shop;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.evdatix.shop.app.ui.activity.ActivityLogin;
import com.evdatix.shop.app.ui.activity.ActivitySplash;
import com.evdatix.shop.app.ui.shop.ActivityShopMain;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The launch screen, its remote switch and the privacy dialog. */
public class LaunchTest extends AppTestSupport {

    /**
     * Set by launch() and read after taps, since only the activity itself can say whether it is
     * finishing.
     */
    private ActivitySplash splash;

    /**
     * Builds and sets up the splash, then runs its queued work before reading the dialog, so that
     * posted steps such as showing the dialog or redirecting have already happened.
     */
    private Dialog launch() {
        splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        settle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void privacyDialogShowsAndAgreeingOpensLogin() {
        Dialog dialog = launch();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        String text = ((TextView) dialog.findViewById(R.id.content)).getText().toString();
        assertTrue(text, text.contains("隐私政策") && text.contains("用户协议"));

        dialog.findViewById(R.id.dialog_positive).performClick();
        settle();
        // openNext takes the next started intent and builds it as ActivityLogin, so agreeing must
        // start the login screen rather than anything else.
        ActivityLogin login = openNext(ActivityLogin.class);
        assertTrue(login.findViewById(R.id.btn_login).isShown());
        assertTrue("back from the login must not return to a blank splash", splash.isFinishing());
    }

    @Test
    public void agreeingWithAStoredUserOpensTheShopMainScreenWithItsFourTabs() throws Exception {
        // Storing a user before launch is what switches the agree path from the login screen to
        // the shop main screen.
        signedIn("13800000001");
        launch().findViewById(R.id.dialog_positive).performClick();
        settle();
        ActivityShopMain main = openNext(ActivityShopMain.class);
        assertEquals(4, ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter().getCount());
        for (int id : new int[]{R.id.radio0, R.id.radio1, R.id.radio2, R.id.radio3}) {
            assertTrue(main.findViewById(id).isShown());
        }
        // Runs a further second of queued work to prove the main screen does not close itself once
        // loaded.
        settleFor(1000);
        assertTrue(!main.isFinishing());
    }

    @Test
    public void decliningClosesTheSplash() {
        launch().findViewById(R.id.dialog_cancle).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void eachAgreementLinkOpensItsPage() {
        TextView content = launch().findViewById(R.id.content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two spans are expected, one for each agreement named in the text.
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            link.onClick(content);
            Intent opened = nextStarted();
            assertEquals(ActivityXieYi.class.getName(), opened.getComponent().getClassName());
            String title = opened.getStringExtra("title");
            // The title extra must match the characters the span covers exactly, so each link
            // carries its own words.
            String linked = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            assertEquals(linked, title);
            ActivityXieYi page = Robolectric.buildActivity(ActivityXieYi.class, opened).setup().get();
            assertTrue(screenText(page.getWindow().getDecorView()).contains(title));
        }
    }

    @Test
    public void remoteSwitchOpensTheWebPageInTheAppOrOutside() {
        // Stored before launch so the splash reads it during setup; the value 2 selects the in-app
        // web page.
        putRecord("appid", "appid", "sp_001", "is_auto_update", "2", "url", "http://127.0.0.1/notice.html");
        launch();
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/notice.html", web.getStringExtra("url"));
        // The splash finishes after redirecting, so back does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void remoteSwitchZeroSendsTheUrlToAViewer() {
        putRecord("appid", "appid", "sp_001", "is_auto_update", "0", "url", "http://127.0.0.1/update.apk");
        launch();
        Intent view = nextStarted();
        // With the value 0 the URL goes out as a plain VIEW intent instead of WebViewActivity.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/update.apk", view.getDataString());
    }
}
