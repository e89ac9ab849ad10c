/*
 * Forces the image view to be square, taking its side from the width in the parent's measure spec.
 */
package com.evdatix.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class SquareImageView extends ImageView {

	public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SquareImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareImageView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec,
			int heightMeasureSpec) {

		/**
		 * 设置高度等于宽度
		 */
		int width = View.MeasureSpec.getSize(widthMeasureSpec);
		// Both dimensions go to the superclass as EXACTLY this width, so a width of 300 gives a
		// 300 by 300 view whatever height was requested.
		int height = MeasureSpec.makeMeasureSpec(width,
				MeasureSpec.EXACTLY);

		setMeasuredDimension(height, height);
		super.onMeasure(height, height);

	}
}
