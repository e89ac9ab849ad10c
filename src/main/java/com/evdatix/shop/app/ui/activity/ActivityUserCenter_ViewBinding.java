/*
 * Wires the user center screen: it fills the user-name text field and attaches click handlers to
 * the password and address rows, which call the activity's gotoEditPassword and gotoUserAddress.
 * The row views are kept here so unbind can detach their listeners. unbind works once; a second
 * call throws IllegalStateException.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;

public class ActivityUserCenter_ViewBinding implements Unbinder {
  private ActivityUserCenter target;

  /**
   * Held only so unbind can remove the click listener set on this row.
   */
  private View relPasswordView;
  private View relAddressView;

  @UiThread
  public ActivityUserCenter_ViewBinding(ActivityUserCenter target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityUserCenter_ViewBinding(final ActivityUserCenter target, View source) {
    this.target = target;

    target.text_uname = Utils.findRequiredViewAsType(source, R.id.text_uname, "field 'text_uname'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rel_password, "method 'gotoEditPassword'");
    relPasswordView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap calls gotoEditPassword once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoEditPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_address, "method 'gotoUserAddress'");
    relAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoUserAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityUserCenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_uname = null;

    // Listeners are removed before the references are dropped, so the rows no longer call into the
    // released activity.
    relPasswordView.setOnClickListener(null);
    relPasswordView = null;
    relAddressView.setOnClickListener(null);
    relAddressView = null;
  }
}
