/*
 * Draws the header of the section that the top visible row belongs to over the list, and the next
 * section's header pushes it upward as it arrives. The list registers itself as its own scroll
 * listener. On each onScroll it finds the first adapter position's section and asks the
 * SectionedBaseAdapter for that header, reusing the previous header view. It then measures and
 * lays out the header by hand and works out the push-up offset. dispatchDraw paints the header
 * after the children at that offset. The caller's scroll listener is stored apart and receives
 * every callback first.
 */
package com.evdatix.shop.app.ui.supplier.linkList.pinnedheaderlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView over a SectionedBaseAdapter that keeps the current section's header drawn at its
 * top; the next section's header pushes it up as it arrives. The caller's scroll listener still
 * gets every scroll callback.
 */
public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * The caller's listener; the ListView's own listener slot keeps holding this view.
     */
    private OnScrollListener mOnScrollListener;
    private SectionedBaseAdapter mAdapter;
    private View mHeader;
    /**
     * Vertical shift of the pinned header, zero or negative.
     */
    private int mHeaderOffset;

    public PinnedHeaderListView(Context context) {
        super(context);
        // Calling super bypasses the override below, so the list's real listener is this view and
        // not the caller's.
        super.setOnScrollListener(this);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Any other adapter type leaves mAdapter null, and nothing is pinned.
        mAdapter = adapter instanceof SectionedBaseAdapter ? (SectionedBaseAdapter) adapter : null;
        // A header from the old adapter must not be handed to the new one as a convert view.
        mHeader = null;
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // Stores the listener instead of replacing the real one, so setting a listener keeps
        // pinning working.
        mOnScrollListener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // firstVisibleItem counts rows added with addHeaderView. For example, with one such row
        // and firstVisibleItem 3, the adapter position is 2.
        int first = firstVisibleItem - getHeaderViewsCount();
        // No header is pinned while those extra rows, a footer position or an empty list is on
        // top.
        if (mAdapter == null || first < 0 || first >= mAdapter.getCount() || getChildCount() == 0) {
            mHeader = null;
            return;
        }
        // The previous header is passed as the convert view, so the adapter can rebind the same
        // view.
        mHeader = mAdapter.getSectionHeaderView(mAdapter.getSectionForPosition(first), mHeader, this);
        measureHeader();
        // The next header row on screen pushes the pinned one up once it reaches its bottom.
        mHeaderOffset = 0;
        // Scans the visible rows below the first until one already starts below the pinned header.
        // For example, with a header 40 px tall and the second row, a section header, at top 25,
        // the offset becomes -15 and the pinned header is drawn 15 px higher.
        for (int i = 1; i < getChildCount() && first + i < mAdapter.getCount(); i++) {
            View child = getChildAt(i);
            if (child.getTop() >= mHeader.getHeight()) {
                break;
            }
            if (mAdapter.isSectionHeader(first + i)) {
                mHeaderOffset = child.getTop() - mHeader.getHeight();
                break;
            }
        }
        // Forces dispatchDraw to repaint the header at its new offset.
        invalidate();
    }

    /**
     * The header is not a child of the list, so the list never measures or lays it out itself.
     */
    private void measureHeader() {
        ViewGroup.LayoutParams lp = mHeader.getLayoutParams();
        if (lp == null) {
            // A header inflated without a parent gets list params, so rebinding it can relayout.
            lp = generateDefaultLayoutParams();
            mHeader.setLayoutParams(lp);
        }
        // The width is the list's inner width. The height is the header's fixed layout height, or
        // else its natural height.
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int heightSpec = lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mHeader.measure(widthSpec, heightSpec);
        // Laid out at the origin; dispatchDraw places it with a canvas translation.
        mHeader.layout(0, 0, mHeader.getMeasuredWidth(), mHeader.getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after the children puts the header over the first rows.
        super.dispatchDraw(canvas);
        if (mHeader != null) {
            int saved = canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop() + mHeaderOffset);
            mHeader.draw(canvas);
            // Restores the canvas so that later drawing is not shifted.
            canvas.restoreToCount(saved);
        }
    }
}
