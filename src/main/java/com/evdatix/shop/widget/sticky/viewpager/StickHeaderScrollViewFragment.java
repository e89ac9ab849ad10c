/*
 * Gives a ScrollView page its header room as extra top padding and reports the page's scroll
 * position as its scrollY, which the pager turns into how far the header slides.
 */
package com.evdatix.shop.widget.sticky.viewpager;

import android.widget.ScrollView;

/**
 * A StickHeaderViewPager page holding a ScrollView (made by createView); the room for the header
 * is extra top padding.
 */
public abstract class StickHeaderScrollViewFragment extends StickHeaderScrollFragment<ScrollView> {

    /**
     * Top padding the view had before any header room, read once (-1 means not read yet) so each
     * new height replaces the last one: own 8 and header 120 give 128, then header 140 gives 148,
     * not 268.
     */
    private int mOwnPaddingTop = -1;

    @Override
    void setTopSpace(int height) {
        ScrollView scrollView = getScrollView();
        if (scrollView == null) {
            return;
        }
        if (mOwnPaddingTop < 0) {
            mOwnPaddingTop = scrollView.getPaddingTop();
        }
        // Lets content draw inside the padding, so it shows behind the header as the page scrolls.
        scrollView.setClipToPadding(false);
        scrollView.setPadding(scrollView.getPaddingLeft(), mOwnPaddingTop + height,
                scrollView.getPaddingRight(), scrollView.getPaddingBottom());
    }

    @Override
    int getScrollOffset() {
        return getScrollView() == null ? 0 : getScrollView().getScrollY();
    }

    @Override
    void setScrollOffset(int offset) {
        if (getScrollView() != null) {
            getScrollView().scrollTo(0, offset);
        }
    }
}
