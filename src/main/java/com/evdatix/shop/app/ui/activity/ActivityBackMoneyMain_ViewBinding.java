/*
 * Looks up ActivityBackMoneyMain's pager and tab layout by id in a root view, by default the
 * window's decor view, and assigns them to the activity. unbind nulls both fields and throws if it
 * is called a second time.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatix.shop.R;

public class ActivityBackMoneyMain_ViewBinding implements Unbinder {
  private ActivityBackMoneyMain target;

  @UiThread
  public ActivityBackMoneyMain_ViewBinding(ActivityBackMoneyMain target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBackMoneyMain_ViewBinding(ActivityBackMoneyMain target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, throws an exception that names the field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabHost, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityBackMoneyMain target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tabLayout = null;
  }
}
