package com.evdatix.shop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.evdatix.shop.app.ui.activity.ActivityCheckStatus;
import com.evdatix.shop.app.ui.activity.ActivityLogin;
import com.evdatix.shop.app.ui.activity.ActivityRegistFirst;
import com.evdatix.shop.app.ui.activity.ActivityRegistThird;
import com.evdatix.shop.app.ui.activity.ActivityShowImage;
import com.evdatix.shop.app.ui.activity.ActivityUserAgreement;
import com.evdatix.shop.widget.ImageSelView;
import com.evdatix.shop.widget.ImgSelBtn;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J4 shop registration, J6 supplier application, J7 settings, J8 passwords, J9 account and phone,
 * J10 about and help, J25 web pages, J37 messages, invite and the image viewer.
 */
public class AccountScreensTest extends AppTestSupport {
    private static final String SHOP = "13800000001";

    /** A record of the server's table whose key has the value. */
    private JsonObject record(String table, String key, String value) {
        for (JsonElement e : server.data.getAsJsonArray(table)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A photo file, as the camera or the gallery leaves one. */
    private static File photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (InputStream in = ShopServer.class.getResourceAsStream("placeholder.png"); OutputStream out = new FileOutputStream(file)) {
            out.write(in.readAllBytes());
        }
        return file;
    }

    private static String loadedUrl(Activity screen, int webViewId) {
        return shadowOf((WebView) screen.findViewById(webViewId)).getLastLoadedUrl();
    }

    /** Taps the add button of the photo grid and picks the menu entry (0 camera, 1 album). */
    private static ShadowActivity.IntentForResult addPhoto(Activity screen, int which) {
        ImageSelView grid = screen.findViewById(R.id.image_sel_view);
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.sel_btn).performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(which);
        settle();
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    @Test
    public void shopOwnerRegistersWithLicencePhotos() throws Exception {
        ActivityLogin login = openLogin();
        login.findViewById(R.id.btn_regist).performClick();
        ActivityRegistFirst first = openNext(ActivityRegistFirst.class);
        type(first, R.id.text_phone, "13900000007");
        type(first, R.id.text_password, "owner77");
        first.findViewById(R.id.btn_next_step).performClick();
        waitFor(first::isFinishing);
        ActivityRegistThird third = openNext(ActivityRegistThird.class);

        third.findViewById(R.id.text_id_type).performClick();
        settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView types = popup.getContentView().findViewById(R.id.listView);
        types.getAdapter().getView(0, null, types).findViewById(R.id.container).performClick();
        settleFor(500);
        assertEquals("营业执照", ((android.widget.TextView) third.findViewById(R.id.text_id_type)).getText().toString());
        type(third, R.id.text_id_number, "91330100MA0000001X");

        // The camera writes its photo where the button asked.
        ShadowActivity.IntentForResult camera = addPhoto(third, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File dir = "photos".equals(output.getPathSegments().get(0)) ? third.getCacheDir() : third.getExternalCacheDir();
        assertTrue(photo("shot.jpg").renameTo(new File(dir, output.getLastPathSegment())));
        shadowOf(third).receiveResult(camera.intent, Activity.RESULT_OK, null);
        settle();

        // The album lets the system's picker choose and hands back the photo's path.
        ShadowActivity.IntentForResult albumStart = addPhoto(third, 1);
        ImgSelBtn.Album album = Robolectric.buildActivity(ImgSelBtn.Album.class, albumStart.intent).setup().get();
        Intent pick = shadowOf(album).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(album).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("picked.png"))));
        assertTrue(album.isFinishing());
        shadowOf(third).receiveResult(albumStart.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        settle();
        ImageSelView grid = third.findViewById(R.id.image_sel_view);
        assertEquals(2, grid.getImgUris().size());

        // A tap on a photo opens the viewer, which deletes it.
        grid.getChildAt(1).findViewById(R.id.img).performClick();
        ShadowActivity.IntentForResult show = shadowOf(third).getNextStartedActivityForResult();
        ActivityShowImage viewer = Robolectric.buildActivity(ActivityShowImage.class, show.intent).setup().get();
        viewer.findViewById(R.id.del_btn).performClick();
        viewer.findViewById(R.id.left_btn).performClick();
        shadowOf(third).receiveResult(show.intent, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        settle();
        assertEquals(1, grid.getImgUris().size());

        third.findViewById(R.id.text_agree).performClick();
        ActivityUserAgreement agreement = openNext(ActivityUserAgreement.class);
        waitFor(() -> loadedUrl(agreement, R.id.webView) != null);
        assertEquals(server.baseUrl() + "page/agreement.html", loadedUrl(agreement, R.id.webView));

        third.findViewById(R.id.btn_regist).performClick();
        assertEquals("资料提交成功，恭喜您注册成为店主", nextToast(toast()));
        ActivityCheckStatus status = openNext(ActivityCheckStatus.class);
        assertEquals(View.VISIBLE, status.findViewById(R.id.lin_check_is).getVisibility());
        assertEquals(View.GONE, status.findViewById(R.id.lin_check_false).getVisibility());

        JsonObject owner = record("users", "strAccount", "13900000007");
        assertEquals("0", owner.get("nCheckState").getAsString());
        assertEquals("1", owner.get("strCardType").getAsString());
        assertEquals("91330100MA0000001X", owner.get("strBusinessLicenseID").getAsString());
        assertEquals(1, owner.getAsJsonObject("imgs").size());
        assertEquals(1, server.data.getAsJsonArray("uploads").size());
    }
}
