package com.evdatix.shop.app.ui.shop;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.evdatix.shop.R;
import com.evdatix.shop.adapter.MainContentPagerAdapter;
import com.evdatix.shop.app.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单 (shop side): one FragmentShopOrderList tab per order type; the tab index is the type
 * sent to the server (0 is every order). The "data" extra picks the first tab (1 待付款, 2 待发货,
 * 3 待收货, 4 待评价).
 */
public class ActivityShopUserOrder extends BaseActivity {
    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.tabHost)
    TabLayout tabLayout;

    private static final String[] TITLES = {"全部", "待付款", "待发货", "待收货", "待评价"};

    @Override
    protected void initView() {
        setContentView(R.layout.activity_user_order);
    }

    @Override
    protected void initData() {
        List<Fragment> fragments = new ArrayList<>();
        for (int type = 0; type < TITLES.length; type++) {
            fragments.add(FragmentShopOrderList.getInstance(type));
        }
        mViewPager.setAdapter(new MainContentPagerAdapter(getSupportFragmentManager(), fragments, TITLES));
        tabLayout.setupWithViewPager(mViewPager);
        int index = getIntent().getIntExtra("data", 0);
        if (index > 0 && index < TITLES.length) {
            mViewPager.setCurrentItem(index);
        }
    }
}
