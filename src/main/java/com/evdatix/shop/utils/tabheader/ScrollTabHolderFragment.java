/*
 * Base fragment that is itself a ScrollTabHolder and stores another holder, set through
 * setScrollTabHolder, for subclasses to report scrolling to.
 */
package com.evdatix.shop.utils.tabheader;

import android.support.v4.app.Fragment;

public abstract class ScrollTabHolderFragment extends Fragment implements
        ScrollTabHolder {

    //接口回调给接盘方法，ListView滑动时对顶部进行移动
    protected ScrollTabHolder mScrollTabHolder;

    //关联Listener
    public void setScrollTabHolder(ScrollTabHolder scrollTabHolder) {
        mScrollTabHolder = scrollTabHolder;
    }

}
