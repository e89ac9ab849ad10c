/*
 * Attaches ActivityUserOrder's pager and tab strip once its layout is set, and clears them again
 * on unbind, so initData can rely on both views being present.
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

public class ActivityUserOrder_ViewBinding implements Unbinder {
  private ActivityUserOrder target;

  @UiThread
  public ActivityUserOrder_ViewBinding(ActivityUserOrder target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityUserOrder_ViewBinding(ActivityUserOrder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, if the id is missing or holds
    // another view type, so a wrong layout fails at bind time.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabHost, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityUserOrder target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tabLayout = null;
  }
}
