/*
 * Shows the user's top-up history as two tabs, each a FragmentUserChargeHistory page in a
 * ViewPager that is linked to a TabLayout. initView sets the layout. initData builds the pages and
 * needs mViewPager and tabLayout to be bound before it runs.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.evdatix.shop.R;
import com.evdatix.shop.adapter.MainContentPagerAdapter;
import com.evdatix.shop.app.ui.fragment.FragmentUserChargeHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值历史: every top-up record, and the promotion top-ups (nType 2) with their instalments.
 */
public class ActivityUserChargeHistory extends BaseActivity {
    /**
     * Titles pair with pages by position: index 0 goes with getInstance(0), and index 1 goes with
     * getInstance(2).
     */
    private static final String[] TITLES = {"全部记录", "活动充值"};
    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.tabHost)
    TabLayout tabLayout;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_user_charge_history);
    }

    @Override
    protected void initData() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(FragmentUserChargeHistory.getInstance(0));
        fragments.add(FragmentUserChargeHistory.getInstance(2));
        mViewPager.setAdapter(new MainContentPagerAdapter(getSupportFragmentManager(), fragments, TITLES));
        // The tabs take their labels from the adapter's page titles, so this call must follow
        // setAdapter.
        tabLayout.setupWithViewPager(mViewPager);
    }
}
