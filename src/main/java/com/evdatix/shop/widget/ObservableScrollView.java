/*
 * A ScrollView that sends each change of its own scroll offset to a single listener.
 */
package com.evdatix.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports every scroll position change to its listener.
 */
public class ObservableScrollView extends ScrollView {

    public interface OnScrollistener {
        void onScroll(int x, int y);
    }

    private OnScrollistener mListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A later call replaces the listener; null turns reporting off.
     */
    public void setOnScrollistener(OnScrollistener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base class runs before the listener is told.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            // Only the new offset is passed; the old offset is dropped.
            mListener.onScroll(l, t);
        }
    }
}
