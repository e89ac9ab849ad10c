/*
 * Draws a filled pill shape: a rectangle spanning the distance between two end circles whose
 * radius is half the view height. The fill color comes from the first ShapeTab styleable
 * attribute, white if unset, and setBgColor changes it and redraws.
 */
package com.evdatix.shop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.evdatix.shop.R;

public class ShapeTab extends View {
	private float mCircleRadius;
	Paint mPaint;
	Path mPath = new Path();

	public ShapeTab(Context context) {
		this(context, null);
	}

	public ShapeTab(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ShapeTab(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mCircleRadius = 0;
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.ShapeTab, defStyle, 0);
		int bgColor = a.getColor(0, Color
				.rgb(255, 255, 255));

		mPaint = new Paint();
		mPaint.setColor(bgColor);// 颜色
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.FILL);
		a.recycle();
	}

	public void setBgColor(int color) {
		mPaint.setColor(color);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int mHeight = getHeight();
		int mWidth = getWidth();

		// Recomputed from the height on every draw using integer division, so a value from
		// setCircleRadius lasts only until the next draw. A height of 61 gives a radius of 30.
		mCircleRadius = mHeight / 2;
		mPath.reset();
		mPath.moveTo(mCircleRadius, 0);
		mPath.moveTo(mWidth - mCircleRadius, 0);
		// Width 200 and height 60 give radius 30, a rectangle from x 30 to 170, and circles
		// centered at (30,30) and (170,30), which together make a shape with round ends.
		mPath.addRect(mCircleRadius, 0, mWidth - mCircleRadius, mHeight,
				Path.Direction.CW);

		mPath.addCircle(mCircleRadius, mCircleRadius, mCircleRadius,
				Path.Direction.CW);
		mPath.addCircle(mWidth - mCircleRadius, mHeight - mCircleRadius,
				mCircleRadius, Path.Direction.CW);
		canvas.drawPath(mPath, mPaint);
	}

	// 设置半径
	public void setCircleRadius(float circleRadius) {
		this.mCircleRadius = circleRadius;
	}

	// 获得半径
	public float getCircleRadius() {
		return mCircleRadius;
	}
}
