/*
 * Finds the search button in FragmentClass's layout and forwards its clicks to
 * FragmentClass.onClick through a debouncing listener. The button is kept only so unbind can
 * remove that listener, and unbind throws IllegalStateException if it is called twice.
 */
package com.evdatix.shop.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;

public class FragmentClass_ViewBinding implements Unbinder {
  private FragmentClass target;

  private View searchBtnView;

  @UiThread
  public FragmentClass_ViewBinding(final FragmentClass target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    searchBtnView = view;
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
    // Nulling target before removing the listener makes any later unbind fail at the check above.
    FragmentClass target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
