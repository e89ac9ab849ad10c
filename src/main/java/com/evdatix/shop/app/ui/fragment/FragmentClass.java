/*
 * Shows a search entry and two pages, FragmentType and FragmentPP, in a ViewPager kept in step
 * with a two-button RadioGroup. Paging checks the matching radio button, and checking a radio
 * button moves the pager, so either control drives the other. The early returns in the radio
 * listener stop each change from causing a redundant move. setFromHome jumps to the second page
 * and needs initView to have run first.
 */
package com.evdatix.shop.app.ui.fragment;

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

import java.util.ArrayList;

public class FragmentClass extends BaseFragment {
    /**
     * Public fields that are set in initView and stay null until it runs.
     */
    public RadioGroup mRadioGroup;
    public ViewPager mViewPager;

    public RadioButton radio1;
    public RadioButton radio2;

    // 对象
    ArrayList<Fragment> mFragments;


    /**
     * The search button opens ActivityComSearch; FragmentClass_ViewBinding wires this click.
     */
    @OnClick(R.id.btn_search)
    void onClick(View view) {
        if (view.getId() == R.id.btn_search) {
            forward(ActivityComSearch.class);
        }
    }

    @Override
    protected View initView(Bundle savedInstanceState) {
        View view = getInflater().inflate(R.layout.fragmen_class, null);
        radio1 = (RadioButton) view.findViewById(R.id.radio_fenlei);
        radio2 = (RadioButton) view.findViewById(R.id.radio_pinpai);
        mRadioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
        mViewPager = (ViewPager) view.findViewById(R.id.viewPager);
        // The empty transformer leaves page positions untouched, while true asks the pager to draw
        // its pages in reverse order.
        mViewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View view, float position) {
            }
        });
        // 2个Fragment对象
        mFragments = new ArrayList<Fragment>();
        // The order of adding fixes the index mapping: page 0 is FragmentType behind radio_fenlei,
        // and page 1 is FragmentPP behind radio_pinpai.
        mFragments.add(new FragmentType());
        mFragments.add(new FragmentPP());
        // The child fragment manager is used because these pages live inside this fragment.
        MainContentPagerAdapter adapter = new MainContentPagerAdapter(getChildFragmentManager(), mFragments);
        mViewPager.setAdapter(adapter);
        // ViewPager添加监听器
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swiping to page 1 checks radio_pinpai, which fires onCheckedChanged; that
                // listener sees the pager already on 1 and returns.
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
            public void onPageScrollStateChanged(int arg0) {
            }
        });
         // RadioGroup选中改变监听器
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Returns when the pager already shows the chosen page, which ends the loop
                // between the two listeners.
                switch (checkedId) {
                    case R.id.radio_fenlei:
                        if (mViewPager.getCurrentItem() == 0)
                            return;
                        mViewPager.setCurrentItem(0);
                        break;

                    case R.id.radio_pinpai:
                        if (mViewPager.getCurrentItem() == 1)
                            return;
                        mViewPager.setCurrentItem(1);
                        break;

                }
            }
        });

        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initData() {
        super.initData();

    }

    /**
     * Moves to page 1 (FragmentPP) unless it is already shown; mViewPager is null until initView
     * runs, so an earlier call throws NullPointerException.
     */
    public void setFromHome() {
        if(mViewPager.getCurrentItem() == 1)
            return;
        mViewPager.setCurrentItem(1);
    }
}
