/*
 * Binds the supplier order screen's pager and tab strip to fields of ActivitySupplierUserOrder and
 * later clears them. The one-argument constructor looks the views up under the window's decor
 * view, while the two-argument one searches the given root. unbind may run only once per binding.
 */
package com.evdatix.shop.app.ui.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatix.shop.R;

public class ActivitySupplierUserOrder_ViewBinding implements Unbinder {
  private ActivitySupplierUserOrder target;

  @UiThread
  public ActivitySupplierUserOrder_ViewBinding(ActivitySupplierUserOrder target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySupplierUserOrder_ViewBinding(ActivitySupplierUserOrder target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabHost, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySupplierUserOrder target = this.target;
    // The first unbind nulls target, so a second call stops here with an exception instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tabLayout = null;
  }
}
