package com.evdatix.shop.widget.sticky.viewpager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A StickHeaderViewPager page holding a ListView. The room for the header is the list's first
 * header view, so pages may add their own header and footer views after it.
 */
public abstract class StickHeaderListFragment extends StickHeaderScrollFragment<ListView> {

    private View mTopSpace;

    @Override
    public ListView createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        mTopSpace = new View(inflater.getContext());
        // Selectable, so a list out of touch mode keeps it (not the first row) at the top.
        listView.addHeaderView(mTopSpace, null, true);
        return listView;
    }

    @Override
    void setTopSpace(int height) {
        if (mTopSpace == null) {
            return;
        }
        // The list marks its header's own params as not recyclable: keep them, or the space would
        // be handed to the adapter as a row to reuse.
        ViewGroup.LayoutParams params = mTopSpace.getLayoutParams();
        if (params == null) {
            params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height);
        }
        params.height = height;
        mTopSpace.setLayoutParams(params);
    }

    @Override
    int getScrollOffset() {
        ListView list = getScrollView();
        if (list == null || list.getChildCount() == 0) {
            return 0;
        }
        // Past the top space the header is fully collapsed anyway.
        return list.getFirstVisiblePosition() == 0 ? -list.getChildAt(0).getTop() : Integer.MAX_VALUE / 2;
    }

    @Override
    void setScrollOffset(int offset) {
        if (getScrollView() != null) {
            getScrollView().setSelectionFromTop(0, -offset);
        }
    }
}
