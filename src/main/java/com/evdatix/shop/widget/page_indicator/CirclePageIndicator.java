/*
 * setViewPager subscribes to the pager's page callbacks and to its current adapter's data changes.
 * A data change makes the dot row re-measure and redraw. onMeasure sizes the row from the page
 * count. onDraw centres the row and then draws the filled dot at the fractional page position that
 * the scroll callbacks keep updated.
 */
package com.evdatix.shop.widget.page_indicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.evdatix.shop.R;

/**
 * A row of dots, one per page of a ViewPager, centred in the view; the filled dot follows the
 * pager as it scrolls and the row follows the adapter's page count.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The dot radius and the gap between dots, in pixels: 3 dp and 6 dp scaled by screen density.
     */
    private final float mRadius;
    private final float mGap;
    private final int mSelectedColor;
    private final int mNormalColor;
    private ViewPager mViewPager;
    /**
     * mCurrent is the page at the left of the current scroll, and mOffset is the fraction (0 to 1)
     * scrolled toward the next page.
     */
    private int mCurrent;
    private float mOffset;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // A changed page count changes the wanted width, so a redraw alone is not enough.
            requestLayout();
            invalidate();
        }
    };

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mGap = 6 * density;
        mSelectedColor = getResources().getColor(R.color.colorCommon);
        mNormalColor = getResources().getColor(R.color.layout_border_color);
    }

    /**
     * The viewPager must not be null. Only the adapter set at the time of this call is observed;
     * setting a new adapter on the pager later is not tracked.
     */
    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
            if (mViewPager.getAdapter() != null) {
                mViewPager.getAdapter().unregisterDataSetObserver(mObserver);
            }
        }
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
        if (mViewPager.getAdapter() != null) {
            mViewPager.getAdapter().registerDataSetObserver(mObserver);
        }
        mCurrent = mViewPager.getCurrentItem();
        mOffset = 0;
        requestLayout();
        invalidate();
    }

    private int getCount() {
        return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // At density 2 with 3 pages: 3 x 12 + 2 x 12 = 60 px plus padding; the +1 makes up for
        // truncating to int.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * mRadius + Math.max(0, count - 1) * mGap + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        float step = 2 * mRadius + mGap;
        float rowWidth = count * 2 * mRadius + (count - 1) * mGap;
        // This is the centre x of the first dot: any space left over is split evenly on both sides
        // of the row.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2 + mRadius;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        mPaint.setColor(mNormalColor);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * step, cy, mRadius, mPaint);
        }
        mPaint.setColor(mSelectedColor);
        // The filled dot slides between positions: page 1 with offset 0.5 puts it halfway between
        // dots 1 and 2.
        canvas.drawCircle(left + (mCurrent + mOffset) * step, cy, mRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // While the pager scrolls, this keeps the filled dot following the finger.
        mCurrent = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrent = position;
        // Clearing the offset snaps the filled dot onto the newly selected page.
        mOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
