/*
 * Shows refund records in four tabs, each a FragmentBackMoney created with a status code. initView
 * creates the fragments in the order 3, 0, 2, 1, and getPageTitle labels positions 0 to 3, so list
 * order alone ties each code to its title. setupWithViewPager links the tab layout to the pager so
 * that tab taps and swipes stay in step. initData does nothing.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.evdatix.shop.R;
import com.evdatix.shop.app.ui.fragment.FragmentBackMoney;

import java.util.ArrayList;
import java.util.List;

public class ActivityBackMoneyMain extends BaseActivity {
    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.tabHost)
    TabLayout tabLayout;

    private List<Fragment> mFragmentList = null;
    ViewPagerAdapter mAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_back_money_main);
        // Order matters: position N gets the fragment added Nth and the Nth title from
        // getPageTitle.
        mFragmentList = new ArrayList<>();
        mFragmentList.add(FragmentBackMoney.getInstance("3"));
        mFragmentList.add(FragmentBackMoney.getInstance("0"));
        mFragmentList.add(FragmentBackMoney.getInstance("2"));
        mFragmentList.add(FragmentBackMoney.getInstance("1"));

        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }
        });
        mViewPager.setCurrentItem(0);

        // Moves the pager to the picked tab; reselecting the current tab does nothing here.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Called after the adapter is set, so the tabs are built from getCount and getPageTitle.
        tabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void initData() {

    }

    /**
     * Serves fragments from the supplied list; the list is kept, not copied, so changes to
     * mFragmentList show through.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mList;

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.mList = list;
        }

        @Override
        public Fragment getItem(int position) {
            return mList.get(position);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return "全部";
            } else if (position == 1) {
                return "待退款";
            } else if (position == 2) {
                return "已退款";
            } else if (position == 3) {
                return "退款失败";
            }
            // Positions outside 0 to 3 get an empty title.
            return "";
        }
    }

}
