/*
 * Tabs are built from the pager's adapter when setViewPager is called, so the adapter has to be
 * set first; an adapter set later adds no tabs. The tabs sit in a horizontal strip whose
 * dispatchDraw paints the underline after them, placing it from mPosition and mOffset, which
 * onPageScrolled keeps updating before it invalidates the strip. select runs on each page
 * selection and once at setup; it recolours the tabs and scrolls the row to centre the chosen one.
 */
package com.evdatix.shop.widget.sticky.viewpager.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdatix.shop.R;

/**
 * Tabs for a ViewPager, one per page titled with the adapter's page title. Tapping a tab shows
 * its page; the current tab is coloured and underlined, and the underline follows the swipe.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Text colour of every tab except the selected one.
     */
    private static final int NORMAL_COLOR = 0xFF333333;

    private final LinearLayout mStrip;
    private final Paint mIndicatorPaint = new Paint();
    private final int mIndicatorHeight;
    private final int mSelectedColor;
    private ViewPager mViewPager;
    /**
     * Page at the left side of the swipe, as onPageScrolled reports it; the underline starts from
     * this tab.
     */
    private int mPosition;
    /**
     * How far, from 0 toward 1, the swipe has moved from mPosition's tab to the next one.
     */
    private float mOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the strip to the row's width, so tabs that fit share the full width instead of
        // keeping only their text widths.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Opaque by default: pages scroll underneath the strip.
        if (getBackground() == null) {
            setBackgroundColor(0xFFFFFFFF);
        }
        mSelectedColor = getResources().getColor(R.color.colorCommon);
        mIndicatorPaint.setColor(mSelectedColor);
        // Underline height of 2 dp in pixels: at density 3 this is 6 px.
        mIndicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
        mStrip = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                // Drawn after the children, so the bar lies over the tabs; invalidating the strip
                // repaints it.
                drawIndicator(canvas);
            }
        };
        addView(mStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // Drops the tabs of an earlier call, so each call rebuilds the row from the adapter.
        mStrip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, padding, padding, padding);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            // Zero width with weight 1 splits the strip evenly: three tabs on a 900 px strip get
            // 300 px each.
            mStrip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mPosition = position;
                mOffset = positionOffset;
                mStrip.invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Sets underline and colour for the current page before any scroll callback arrives.
        mPosition = viewPager.getCurrentItem();
        select(mPosition);
    }

    private void select(int position) {
        for (int i = 0; i < mStrip.getChildCount(); i++) {
            ((TextView) mStrip.getChildAt(i)).setTextColor(i == position ? mSelectedColor : NORMAL_COLOR);
        }
        // Null when the position has no tab, such as with an empty adapter, and then no scrolling
        // happens.
        View tab = mStrip.getChildAt(position);
        if (tab != null) {
            // Scroll target that centres the tab: left 600, width 200 and row width 1000 give 600
            // - 400 = 200; HorizontalScrollView keeps the target within its range, so the end tabs
            // only reach the edge.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        mStrip.invalidate();
    }

    private void drawIndicator(Canvas canvas) {
        View tab = mStrip.getChildAt(mPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = mStrip.getChildAt(mPosition + 1);
        // Both ends slide toward the next tab: with mOffset 0.25, a tab at 0–200 and the next at
        // 200–400, the bar spans 50–250; at offset 0 or on the last tab it stays on mPosition's
        // tab.
        if (mOffset > 0 && next != null) {
            left += (next.getLeft() - left) * mOffset;
            right += (next.getRight() - right) * mOffset;
        }
        // Bar along the strip's bottom edge, mIndicatorHeight tall.
        canvas.drawRect(left, mStrip.getHeight() - mIndicatorHeight, right, mStrip.getHeight(), mIndicatorPaint);
    }
}
