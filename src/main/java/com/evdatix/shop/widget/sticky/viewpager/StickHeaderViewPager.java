package com.evdatix.shop.widget.sticky.viewpager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evdatix.shop.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A pager whose pages scroll under a header that stays. The view's XML children, stacked top to
 * bottom, are the header (one XML child: that view is the header), drawn over the top of the
 * pages; each page leaves room for it above its content. As the current page scrolls, the header
 * slides up with it until only the header's last part (the tab strip) is left showing. On a page
 * change the new page is scrolled to match the header.
 * Pages are StickHeaderListFragment / StickHeaderScrollViewFragment, set through
 * StickHeaderViewPagerBuilder; each page's title is its tab title.
 */
public class StickHeaderViewPager extends FrameLayout {

    private final ViewPager mViewPager;
    private View mHeader;
    private int mHeaderHeight;
    private final List<StickHeaderScrollFragment<?>> mFragments = new ArrayList<>();

    private final ViewTreeObserver.OnScrollChangedListener mScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            followCurrentPage();
        }
    };

    public StickHeaderViewPager(Context context) {
        this(context, null);
    }

    public StickHeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        // The fragment manager finds the pages' container by this id, which stays the same when the
        // screen is made again.
        mViewPager.setId(R.id.shvp_pager);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                alignPage(position);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Index 0 is the pager, so the header (added by inflation after it) is drawn on top.
        if (getChildCount() == 2) {
            mHeader = getChildAt(1);
        } else if (getChildCount() > 2) {
            // Several XML children are stacked top to bottom into one header.
            LinearLayout header = new LinearLayout(getContext());
            header.setOrientation(LinearLayout.VERTICAL);
            while (getChildCount() > 1) {
                View part = getChildAt(1);
                removeViewAt(1);
                header.addView(part, new LinearLayout.LayoutParams((MarginLayoutParams) part.getLayoutParams()));
            }
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            mHeader = header;
        }
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    int getHeaderHeight() {
        return mHeaderHeight;
    }

    /** How far the header can slide up: down to its last child, or all of it. */
    private int getCollapseRange() {
        if (mHeader instanceof ViewGroup && ((ViewGroup) mHeader).getChildCount() > 0) {
            ViewGroup header = (ViewGroup) mHeader;
            return header.getChildAt(header.getChildCount() - 1).getTop();
        }
        return mHeader == null ? 0 : mHeader.getHeight();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mHeader != null && mHeader.getHeight() != mHeaderHeight) {
            mHeaderHeight = mHeader.getHeight();
            // Resizing the pages' top room asks for a layout, so it waits for this pass to end.
            post(new Runnable() {
                @Override
                public void run() {
                    for (StickHeaderScrollFragment<?> page : mFragments) {
                        page.setTopSpace(mHeaderHeight);
                    }
                }
            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        super.onDetachedFromWindow();
    }

    private void followCurrentPage() {
        int position = mViewPager.getCurrentItem();
        if (mHeader == null || position >= mFragments.size()) {
            return;
        }
        int offset = mFragments.get(position).getScrollOffset();
        mHeader.setTranslationY(-Math.min(offset, getCollapseRange()));
    }

    private void alignPage(int position) {
        if (mHeader == null || position >= mFragments.size()) {
            return;
        }
        StickHeaderScrollFragment<?> page = mFragments.get(position);
        int shown = (int) -mHeader.getTranslationY();
        int range = getCollapseRange();
        // A page already scrolled past a fully collapsed header keeps its place.
        if (shown < range || page.getScrollOffset() < range) {
            page.setScrollOffset(shown);
        }
    }

    void setFragments(FragmentManager fm, List<StickHeaderScrollFragment<?>> fragments) {
        // Pages the fragment manager brought back when the screen was made again give way to the
        // pages given here.
        FragmentTransaction restored = fm.beginTransaction();
        for (Fragment page : fm.getFragments()) {
            if (page.getId() == mViewPager.getId()) {
                restored.remove(page);
            }
        }
        restored.commitNowAllowingStateLoss();
        mFragments.clear();
        mFragments.addAll(fragments);
        for (StickHeaderScrollFragment<?> page : mFragments) {
            page.mHost = this;
        }
        mViewPager.setAdapter(new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mFragments.get(position).getTitle();
            }
        });
    }

    /**
     * Fills a StickHeaderViewPager: stickTo(pager).setFragmentManager(fm).addScrollFragments(...).notifyData().
     */
    public static class StickHeaderViewPagerBuilder {

        private final StickHeaderViewPager mTarget;
        private FragmentManager mFragmentManager;
        private final List<StickHeaderScrollFragment<?>> mFragments = new ArrayList<>();

        private StickHeaderViewPagerBuilder(StickHeaderViewPager target) {
            mTarget = target;
        }

        public static StickHeaderViewPagerBuilder stickTo(StickHeaderViewPager target) {
            return new StickHeaderViewPagerBuilder(target);
        }

        public StickHeaderViewPagerBuilder setFragmentManager(FragmentManager fragmentManager) {
            mFragmentManager = fragmentManager;
            return this;
        }

        /** Pages in tab order. */
        public StickHeaderViewPagerBuilder addScrollFragments(StickHeaderScrollFragment<?>... fragments) {
            mFragments.addAll(Arrays.asList(fragments));
            return this;
        }

        public void notifyData() {
            mTarget.setFragments(mFragmentManager, mFragments);
        }
    }
}
