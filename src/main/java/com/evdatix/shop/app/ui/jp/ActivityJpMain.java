/*
 * Hosts four fragment pages and keeps the radio tabs and the pager in step in both directions. It
 * registers with EventBus after BaseActivity.onCreate has run initView, initData and initEvent.
 * Back on any tab but the first returns to the first tab.
 */
package com.evdatix.shop.app.ui.jp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.evdatix.shop.R;
import com.evdatix.shop.adapter.MainContentPagerAdapter;
import com.evdatix.shop.app.event.jp.JpHomeFragEvent;
import com.evdatix.shop.app.ui.activity.BaseFragmentActivity;
import com.evdatix.shop.app.ui.shop.FragmentShopCar;
import com.evdatix.shop.app.ui.shop.FragmentShopClass;
import com.evdatix.shop.app.ui.shop.FragmentShopHome;
import com.evdatix.shop.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Member-side (run version 40) main screen: home, categories, cart and the member's own tab, on
 * the shop main screen's layout. JpHomeFragEvent switches the tab.
 */
public class ActivityJpMain extends BaseFragmentActivity {

    private NoScrollViewPager mViewPager;
    private RadioGroup mRadioGroup;
    /**
     * Index i must match the fragment added i-th in initData; onPageSelected indexes this array
     * directly with the page position.
     */
    private static final int[] RADIOS = {R.id.radio0, R.id.radio1, R.id.radio2, R.id.radio3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering only after super.onCreate means no event can arrive before mViewPager
        // exists.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // BaseActivity leaves EventBus alone because isNeedRegistEvent stays false, so this is the
        // only unregister.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_main);
        mViewPager = (NoScrollViewPager) findViewById(R.id.viewpager);
        mViewPager.setNoScroll(true);
        mRadioGroup = (RadioGroup) findViewById(R.id.tabgroup);
    }

    @Override
    protected void initData() {
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new FragmentShopHome());
        fragments.add(new FragmentShopClass());
        fragments.add(new FragmentShopCar());
        fragments.add(new FragmentJpUser());
        // With four pages, a limit of 3 keeps every page alive whichever tab is shown.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(new MainContentPagerAdapter(getSupportFragmentManager(), fragments));
    }

    @Override
    protected void initEvent() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < RADIOS.length; i++) {
                    // The current-item check stops a loop: setCurrentItem fires onPageSelected,
                    // which checks the same radio again, and this guard then does nothing.
                    if (RADIOS[i] == checkedId && mViewPager.getCurrentItem() != i) {
                        mViewPager.setCurrentItem(i);
                    }
                }
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mRadioGroup.check(RADIOS[position]);
            }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Handling back here without calling super keeps Activity's own back handling from
        // finishing the screen; every key-up returns true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mViewPager.getCurrentItem() != 0) {
                mViewPager.setCurrentItem(0);
            } else {
                moveTaskToBack(false);
            }
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeFragChange(JpHomeFragEvent event) {
        // The position is not range-checked; ViewPager clamps an out-of-range item to the first or
        // last page.
        if (mViewPager.getCurrentItem() != event.getPosition()) {
            mViewPager.setCurrentItem(event.getPosition());
        }
    }
}
