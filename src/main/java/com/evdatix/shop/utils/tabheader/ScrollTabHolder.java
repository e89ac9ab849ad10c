package com.evdatix.shop.utils.tabheader;

import android.widget.AbsListView;

/**
 * pagePosition identifies the page whose list scrolled, so one holder can serve several pages.
 */
public interface ScrollTabHolder {

    /**
     * 滚动变化
     *
     * @param view
     * @param firstVisibleItem
     * @param visibleItemCount
     * @param totalItemCount
     * @param pagePosition
     */
    void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                  int totalItemCount, int pagePosition);

    /**
     * 调整滚动顶部
     *
     * @param scrollHeight
     */
    void adjustScroll(int scrollHeight);

}
