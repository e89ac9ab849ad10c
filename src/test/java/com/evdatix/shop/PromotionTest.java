package com.evdatix.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evdatix.shop.app.ui.activity.ActivityCommonHTML;
import com.evdatix.shop.app.ui.activity.ActivitySplash;
import com.evdatix.shop.app.ui.fragment.FragmentBHSEntry;
import com.evdatix.shop.app.ui.shop.ActivityShopBhs;
import com.evdatix.shop.app.ui.shop.ActivityShopGoodsInfo;
import com.evdatix.shop.app.ui.shop.ActivityShopMain;
import com.evdatix.shop.widget.sticky.viewpager.StickHeaderListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J21 flash sale, J22 group buys, J23 promotion lists: from the app's start, against the stand-in server. */
public class PromotionTest extends AppTestSupport {

    private ActivityShopMain shopMain() throws Exception {
        signedIn("13800000001");
        Robolectric.buildActivity(ActivitySplash.class).setup();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        settle();
        return openNext(ActivityShopMain.class);
    }

    /** The page of a sticky-header screen whose tab carries the title. */
    private static ListView page(FragmentActivity screen, String title) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof StickHeaderListFragment && title.equals(((StickHeaderListFragment) f).getTitle())) {
                return ((StickHeaderListFragment) f).getScrollView();
            }
        }
        throw new AssertionError("no page " + title);
    }

    /** The list's rows as its adapter binds them (header and footer views left out). */
    static List<View> rows(ListView list) {
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = adapter.getHeadersCount(); i < adapter.getCount() - adapter.getFootersCount(); i++) {
            rows.add(adapter.getView(i, null, list));
        }
        return rows;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void flashSaleHeaderOpensTheColumnWithItsRunningAndComingGoods() throws Exception {
        ActivityShopMain main = shopMain();
        main.findViewById(R.id.lin_bhs).performClick();
        ActivityShopBhs bhs = openNext(ActivityShopBhs.class);
        ListView running = page(bhs, "正在疯抢中");
        waitFor(() -> rows(running).size() == 3);
        assertEquals("限时秒杀", ((com.evdatix.shop.widget.TitleBar) bhs.findViewById(R.id.title)).getTitleString());

        View apples = rows(running).get(0);
        assertEquals("红富士苹果", text(apples, R.id.goods_name));
        assertEquals("限量50", text(apples, R.id.text_total_sell));
        assertEquals("已售出20", text(apples, R.id.text_has_sell));
        assertEquals("￥29.90", text(apples, R.id.text_price_now));
        assertEquals(40, ((ProgressBar) apples.findViewById(R.id.progressbar)).getProgress());
        // The countdown runs to the end of the session, about two hours away.
        String counter = text(((HeaderViewListAdapter) running.getAdapter()).getView(1, null, running), R.id.counter);
        assertTrue(counter, counter.matches("01:59:\\d\\d|02:00:00"));

        apples.findViewById(R.id.container).performClick();
        Intent goods = nextStarted();
        assertEquals(ActivityShopGoodsInfo.class.getName(), goods.getComponent().getClassName());
        assertEquals("GD1001", goods.getStringExtra("guid"));

        bhs.findViewById(R.id.rel_header).performClick();
        String rules = screenText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        assertTrue(rules, rules.contains("每场限量，售完即止\n秒杀价商品每单限购一次"));
    }

    @Test
    public void comingFlashSaleGoodsShowButDoNotOpen() throws Exception {
        ActivityShopMain main = shopMain();
        main.findViewById(R.id.lin_bhs).performClick();
        ActivityShopBhs bhs = openNext(ActivityShopBhs.class);
        ListView coming = page(bhs, "即将开始");
        waitFor(() -> rows(coming).size() == 1);
        View beer = rows(coming).get(0);
        assertEquals("青岛啤酒经典", text(beer, R.id.goods_name));
        assertEquals("敬请期待", text(beer, R.id.text_has_sell));
        assertEquals("等开抢", text(beer, R.id.text_go));
        beer.findViewById(R.id.container).performClick();
        assertNull(nextStarted());
    }
}
