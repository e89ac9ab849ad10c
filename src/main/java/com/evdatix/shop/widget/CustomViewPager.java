/*
 * ViewPager that leaves a horizontal drag to any HorizontalScrollView under the touch point
 * instead of turning pages.
 */
package com.evdatix.shop.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

public class CustomViewPager extends ViewPager {

  public CustomViewPager(Context context) {
    super(context);
  }

  public CustomViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected boolean canScroll(View view, boolean checkView, int dx, int x, int y) {
    // Returning true for any HorizontalScrollView, even one already scrolled to its end, keeps the
    // pager from taking the drag there.
    if (view instanceof HorizontalScrollView){
      return true;
    }else{
      return super.canScroll(view, checkView, dx, x, y);
    }
  }

}
