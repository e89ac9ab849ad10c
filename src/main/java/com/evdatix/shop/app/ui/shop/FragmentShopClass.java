/*
 * Shows two child pages, FragmentType then FragmentPP, in a ViewPager and keeps a two-button
 * RadioGroup in step with it in both directions. Selecting a page checks its button, and checking
 * a button moves the pager. initView builds all of this and must run before setFromHome, which
 * reads mViewPager. The search button opens ActivityComSearch.
 */
package com.evdatix.shop.app.ui.shop;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.OnClick;

import com.evdatix.shop.R;
import com.evdatix.shop.adapter.MainContentPagerAdapter;
import com.evdatix.shop.app.ui.activity.ActivityComSearch;
import com.evdatix.shop.app.ui.fragment.BaseFragment;
import com.evdatix.shop.app.ui.fragment.FragmentPP;
import com.evdatix.shop.app.ui.fragment.FragmentType;

import java.util.ArrayList;

public class FragmentShopClass extends BaseFragment {


    /**
     * The order pages are added in fixes the mapping used below: index 0 is the radio_fenlei page
     * and index 1 the radio_pinpai page.
     */
    ArrayList<Fragment> mFragments;
    public ViewPager mViewPager;
    public RadioGroup mRadioGroup;
    public RadioButton radio1;
    public RadioButton radio2;

    @OnClick({R.id.btn_search})
    void onClick(View v) {
        if (v.getId() == R.id.btn_search) {
            forward(ActivityComSearch.class);
        }
    }


    @Override
    protected void lazyLoad() {

    }


    @Override
    protected View initView(Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root's layout params are not applied here.
        View v = getInflater().inflate(R.layout.fragmen_class, null);
        radio1 = (RadioButton) v.findViewById(R.id.radio_fenlei);
        radio2 = (RadioButton) v.findViewById(R.id.radio_pinpai);
        mRadioGroup = (RadioGroup) v.findViewById(R.id.radio_group);
        mViewPager = (ViewPager) v.findViewById(R.id.viewPager);


        // The transformer leaves each page untouched; the true argument makes the pager draw pages
        // in reverse order.
        mViewPager.setPageTransformer(true, new ViewPager.PageTransformer() {

            @Override
            public void transformPage(View page, float position) {
            }
        });

        mFragments = new ArrayList<>();
        mFragments.add(new FragmentType());
        mFragments.add(new FragmentPP());
        // The child fragment manager ties the page fragments' lifecycle to this fragment rather
        // than to the activity.
        mViewPager.setAdapter(new MainContentPagerAdapter(getChildFragmentManager(), mFragments));

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With the two-page adapter above, only positions 0 and 1 occur.
                switch (position) {
                    case 0:
                        mRadioGroup.check(R.id.radio_fenlei);
                        break;
                    case 1:
                        mRadioGroup.check(R.id.radio_pinpai);

                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.radio_fenlei:
                        // The guard ends the round trip: a swipe to page 1 checks radio_pinpai,
                        // and this listener then finds the pager already on page 1 and returns
                        // instead of setting it again.
                        if(mViewPager.getCurrentItem()==0){
                            return;
                        }
                        mViewPager.setCurrentItem(0);
                        break;
                    case R.id.radio_pinpai:
                        if(mViewPager.getCurrentItem()==1){
                            return;
                        }
                        mViewPager.setCurrentItem(1);
                        break;
                }
            }
        });

        return v;
    }

    @Override
    protected void initData() {
        super.initData();


    }

    /**
     * Switches to the second page, and onPageSelected then checks radio_pinpai. Calling this
     * before initView throws NullPointerException because mViewPager is still null.
     */
    public void setFromHome() {
        if(mViewPager.getCurrentItem()==1){
            return;
        }
        mViewPager.setCurrentItem(1);


    }
}
