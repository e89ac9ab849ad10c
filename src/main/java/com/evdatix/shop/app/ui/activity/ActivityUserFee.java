/*
 * Shows the user's fee records in three swipeable tabs backed by fragments, and asks the server
 * for filter data so the first tab's title can show a count. initView sets the layout and sends
 * the request with the user's account. It then builds the three fragments and the adapter, and
 * links the TabLayout to the pager. When the reply tagged TAG_GET_FILTER_DATA arrives, OnResponse
 * writes UsableNum into the first title and refreshes the adapter.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.evdatix.shop.R;
import com.evdatix.shop.app.ui.fragment.FragmentUserFee;
import com.evdatix.shop.app.ui.fragment.FragmentUserFeeNormal;
import com.evdatix.shop.global.Global;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityUserFee extends BaseActivity {
    protected static final int TAG_GET_FILTER_DATA = 1;
    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.tabHost)
    TabLayout tabLayout;
    private List<Fragment> mFragmentList = null;
    ViewPagerAdapter mAdapter;
    /**
     * Last usable count read from the server; it is 0 until the filter reply arrives.
     */
    private  int number = 0;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_user_fee);
        RequestParams params = new RequestParams();
        params.put("strAccount", Global.getUser().getStrAccount());
        // OnResponse uses mAdapter, which is only assigned a few lines below, so the reply must
        // not be handled before initView finishes.
        getApiEngine().getFeeFilterData(params, TAG_GET_FILTER_DATA);
        mFragmentList = new ArrayList<>();
        // The fragment positions 0, 1 and 2 must line up with the three entries of the adapter's
        // title array.
        mFragmentList.add(FragmentUserFee.getInstance("0"));
        mFragmentList.add(FragmentUserFeeNormal.getInstance("1"));
        mFragmentList.add(FragmentUserFeeNormal.getInstance("2"));
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(),
                mFragmentList);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

        });
        mViewPager.setCurrentItem(0);
        // Selecting a tab moves the pager to the same position.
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
        // setupWithViewPager builds the tabs from the adapter's page titles and rebuilds them when
        // the adapter reports a change. That is how the count in the first title reaches the
        // screen.
        tabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void initData() {

    }

    private class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Titles are read by position, so the array length must stay equal to the fragment count
         * or getPageTitle throws.
         */
        String title[] = new String[]{"未使用", "已过期", "已使用"};
        private java.util.List<Fragment> mList;

        public ViewPagerAdapter(FragmentManager fm, java.util.List<Fragment> list) {
            super(fm);
            mList = list;
        }

        @Override
        public Fragment getItem(int index) {
            return mList.get(index);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
        /**
         * A null array is ignored and the old titles are kept. The caller must call
         * notifyDataSetChanged before the tabs show the new text.
         */
        public void setTitle(String[] newTitle){
            if(newTitle == null)
                return;
            title = newTitle;
        }
    }

    @Override
    public void OnResponse(JSONObject jsonObject, int tag, Object extraData) throws JSONException {
        super.OnResponse(jsonObject, tag, extraData);
        if(tag == TAG_GET_FILTER_DATA){
            if(jsonObject.has("UsableNum")){
                // optInt gives 0 for a non-numeric value. Example: UsableNum 3 makes the first
                // title 未使用(3), and the other two titles stay fixed.
                number = jsonObject.optInt("UsableNum");
                mAdapter.setTitle(new String[]{"未使用(" + number + ")", "已过期", "已使用"});
                mAdapter.notifyDataSetChanged();
            }
        }
    }
    @Override
    public void onFailure(JSONObject jsonObject, int tag) throws JSONException {
        super.onFailure(jsonObject, tag);
    }

}
