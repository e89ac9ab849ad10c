/*
 * Host stand-in: starts the app as a device would, under Robolectric (the app's Android host here).
 * It starts the stand-in shop server, points the app at it, launches the manifest's launcher activity under
 * the application, lets it settle, prints the texts on screen (dialogs included) and writes target/screen.png.
 * Run: mvn -B -ntp test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false
 */
package host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdatix.shop.http.ServerHostUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.List;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Lets the app run for three seconds of wall time while idling the main looper in 50 ms steps. It
 * then prints the visible, non-empty texts of the activity's decor view, followed by those of the
 * latest dialog if it is showing. Into the PNG it paints the activity over white, then a
 * half-black veil, then the dialog centred horizontally at the bottom. The shop server is stopped
 * even when a step throws.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    @Test
    public void start() throws Exception {
        ShopServer server = new ShopServer(0).start();
        try {
            ServerHostUtil.setHostUrl(server.baseUrl());
            ServerHostUtil.HOST_IMG_URL = server.baseUrl();
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
            String name = found.get(0).activityInfo.name;
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            Activity activity = Robolectric.buildActivity(cls, main).setup().get();
            long end = System.currentTimeMillis() + 3000;
            while (System.currentTimeMillis() < end) {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                Thread.sleep(50);
            }
            System.out.println("== " + activity.getClass().getName());
            View root = activity.getWindow().getDecorView();
            printTexts(root);
            Dialog dialog = ShadowDialog.getLatestDialog();
            View dialogRoot = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
            if (dialogRoot != null) {
                System.out.println("== dialog");
                printTexts(dialogRoot);
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            root.draw(canvas);
            if (dialogRoot != null) {
                canvas.drawColor(0x80000000);
                canvas.save();
                canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, root.getHeight() - dialogRoot.getHeight());
                dialogRoot.draw(canvas);
                canvas.restore();
            }
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screen written to target/screen.png");
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i));
        }
    }
}
