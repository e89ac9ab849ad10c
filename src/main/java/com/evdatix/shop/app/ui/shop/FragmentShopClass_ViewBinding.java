/*
 * Binds FragmentShopClass's search button: clicks go through a debouncing listener to the
 * fragment's onClick, and unbind, allowed once, detaches that listener.
 */
package com.evdatix.shop.app.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;

public class FragmentShopClass_ViewBinding implements Unbinder {
  private FragmentShopClass target;

  private View searchView;

  @UiThread
  public FragmentShopClass_ViewBinding(final FragmentShopClass target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentShopClass target = this.target;
    // Reached on a second unbind, since the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Removing the listener stops the button from calling into the fragment after unbind.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
