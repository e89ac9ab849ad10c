/*
 * Binds an orders screen's ViewPager and TabLayout from the activity's window into its fields,
 * throwing IllegalStateException if either id is missing or has the wrong class. unbind clears
 * both fields and may be called once; the target is nulled first, so a second call throws.
 */
package com.evdatix.shop.app.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatix.shop.R;

public class ActivityShopUserOrder_ViewBinding implements Unbinder {
  private ActivityShopUserOrder target;

  @UiThread
  public ActivityShopUserOrder_ViewBinding(ActivityShopUserOrder target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityShopUserOrder_ViewBinding(ActivityShopUserOrder target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    // The TabLayout is found under the tabHost id.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabHost, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityShopUserOrder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tabLayout = null;
  }
}
