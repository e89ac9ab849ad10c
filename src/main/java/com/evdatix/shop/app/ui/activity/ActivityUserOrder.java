package com.evdatix.shop.app.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.evdatix.shop.R;
import com.evdatix.shop.adapter.MainContentPagerAdapter;
import com.evdatix.shop.app.ui.fragment.FragmentOrderList;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单: one FragmentOrderList tab per order state. The "data" extra picks the first tab
 * (1 待付款, 2 待发货, 3 待收货, 4 待评价); without it the 全部 tab opens.
 */
public class ActivityUserOrder extends BaseActivity {
    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.tabHost)
    TabLayout tabLayout;

    // Sent as strState; an empty state asks for every order.
    private static final String[] STATES = {"", "10", "20", "30", "40"};
    private static final String[] TITLES = {"全部", "待付款", "待发货", "待收货", "待评价"};

    @Override
    protected void initView() {
        setContentView(R.layout.activity_user_order);
    }

    @Override
    protected void initData() {
        List<Fragment> fragments = new ArrayList<>();
        for (String state : STATES) {
            fragments.add(FragmentOrderList.getInstance(state));
        }
        mViewPager.setAdapter(new MainContentPagerAdapter(getSupportFragmentManager(), fragments, TITLES));
        tabLayout.setupWithViewPager(mViewPager);
        int index = getIntent().getIntExtra("data", 0);
        if (index > 0 && index < STATES.length) {
            mViewPager.setCurrentItem(index);
        }
    }
}
