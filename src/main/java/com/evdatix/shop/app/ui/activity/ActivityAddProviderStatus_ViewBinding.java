/*
 * Connects ActivityAddProviderStatus's click handler to back_btn and right_btn through
 * DebouncingOnClickListener. No fields are bound, so unbind only detaches the two listeners and
 * clears the target.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;

public class ActivityAddProviderStatus_ViewBinding implements Unbinder {
  private ActivityAddProviderStatus target;

  /**
   * Holds the back button so unbind can remove its listener.
   */
  private View view2131296471;

  /**
   * Holds the right button so unbind can remove its listener.
   */
  private View view2131297085;

  @UiThread
  public ActivityAddProviderStatus_ViewBinding(ActivityAddProviderStatus target) {
    // Searches the window's decor view, which holds the views only after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAddProviderStatus_ViewBinding(final ActivityAddProviderStatus target, View source) {
    this.target = target;

    View view;
    // A missing back_btn makes findRequiredView throw instead of returning null.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "method 'onClick'");
    view2131297085 = view;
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
    ActivityAddProviderStatus target = this.target;
    // Guards against a second unbind, which would otherwise dereference cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131297085.setOnClickListener(null);
    view2131297085 = null;
  }
}
