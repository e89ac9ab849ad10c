/*
 * setAdapter and the data observer both lead to rebuild, which builds a new child for every
 * adapter item. onMeasure then sizes each child, and onLayout places the children edge to edge and
 * records the total content width. All scrolling goes through scrollTo on this view. The value is
 * clamped to the range from 0 to maxScroll, and that range depends on the last layout. A drag
 * moves the row directly; a fling runs the Scroller, which computeScroll steps frame by frame.
 */
package com.evdatix.shop.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * An AdapterView that lays its adapter's items out in one row, left to right, and scrolls the row
 * sideways by drag and fling. Every item gets a view (meant for short lists such as an order's
 * goods); the views are rebuilt when the adapter's data changes.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    /**
     * This is the children's total width plus horizontal padding, set only in onLayout. Until the
     * first layout it is 0, so every scroll clamps to 0.
     */
    private int mContentWidth;
    private float mDownX;
    private final int mTouchSlop;
    private final Scroller mScroller;
    private final GestureDetector mGesture;

    /**
     * A change and an invalidation are handled the same way: all children are thrown away and
     * rebuilt.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops a running fling, so the row stops under the finger.
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // GestureDetector gives dx as previous x minus current x, so dragging the finger
                // left scrolls toward the end.
                scrollTo(clamp(getScrollX() + (int) dx), 0);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // The velocity is negated because the content moves opposite to the finger. The
                // fling is bounded to 0..maxScroll, and invalidate starts the computeScroll loop.
                mScroller.fling(getScrollX(), 0, (int) -vx, 0, 0, maxScroll(), 0, 0);
                invalidate();
                return true;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        // A new adapter always starts at the beginning of the row.
        scrollTo(0, 0);
        rebuild();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
        // Positions beyond the child count are ignored. The target puts the item's left edge at
        // the padding: an item at left 300 with padding 10 gives scrollX 290 before clamping.
        if (position >= 0 && position < getChildCount()) {
            scrollTo(clamp(getChildAt(position).getLeft() - getPaddingLeft()), 0);
        }
    }

    private void rebuild() {
        removeAllViewsInLayout();
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                // A null convertView means no view is reused; every item's view is created afresh.
                View child = mAdapter.getView(i, null, this);
                LayoutParams lp = child.getLayoutParams();
                // addViewInLayout does not request a layout for each child; the single
                // requestLayout after the loop covers them all.
                addViewInLayout(child, -1, lp != null ? lp : generateDefaultLayoutParams(), true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // Only a positive fixed width is forced. MATCH_PARENT, WRAP_CONTENT and 0 are all
            // measured UNSPECIFIED, at the child's natural width.
            int widthSpec = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int heightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height);
            child.measure(widthSpec, heightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        int height = maxHeight + getPaddingTop() + getPaddingBottom();
        // The width always takes the parent's size; the height wraps the tallest child plus
        // padding.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        mContentWidth = x + getPaddingRight();
        // Re-clamping here pulls the row back when the content shrinks, for example after the data
        // has fewer items.
        scrollTo(clamp(getScrollX()), 0);
    }

    private int maxScroll() {
        // Content 900 px wide in a 360 px view gives 540. Content narrower than the view gives 0,
        // so it cannot scroll.
        return Math.max(0, mContentWidth - getWidth());
    }

    private int clamp(int x) {
        return Math.max(0, Math.min(x, maxScroll()));
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(clamp(mScroller.getCurrX()), 0);
            // postInvalidate keeps frames coming, and each frame calls computeScroll again until
            // the Scroller finishes.
            postInvalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The detector sees every event, even ones not intercepted, so it already has the down
        // event when a drag begins.
        mGesture.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
            // A sideways drag is ours: the items' click listeners and the outer scroll view let go.
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        // Not intercepting lets taps reach the item views.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mGesture.onTouchEvent(ev) || super.onTouchEvent(ev);
    }
}
