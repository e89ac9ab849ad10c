package com.evdatix.shop.widget.sticky.viewpager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A page of a StickHeaderViewPager: a scrolling view whose content starts below the pager's
 * header. The pager reads the page's scroll offset to move the header, and sets the page's offset
 * when it becomes current so header and page stay in step.
 */
public abstract class StickHeaderScrollFragment<V extends ViewGroup> extends Fragment {

    private String mTitle;
    private V mScrollView;
    StickHeaderViewPager mHost;

    /**
     * The tab title this page gets in the pager.
     */
    public void setTitle(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public V getScrollView() {
        return mScrollView;
    }

    public abstract V createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Runs once the page's view exists: the page fills and wires its scroll view here.
     */
    public abstract void bindData();

    /** Reserves room of the given height above the page's content for the header. */
    abstract void setTopSpace(int height);

    /** How far the content has scrolled, in pixels. */
    abstract int getScrollOffset();

    abstract void setScrollOffset(int offset);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mScrollView = createView(inflater, container, savedInstanceState);
        setTopSpace(mHost == null ? 0 : mHost.getHeaderHeight());
        return mScrollView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindData();
    }
}
