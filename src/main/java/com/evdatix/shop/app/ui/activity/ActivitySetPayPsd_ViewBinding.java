/*
 * Implements ButterKnife's Unbinder for ActivitySetPayPsd. It finds both password fields and wires
 * the ensure button, through a debouncing listener, to doSettingPswd. unbind clears the fields and
 * the listener, and throws if it is called a second time.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;

public class ActivitySetPayPsd_ViewBinding implements Unbinder {
  private ActivitySetPayPsd target;

  private View view2131296500;

  @UiThread
  public ActivitySetPayPsd_ViewBinding(ActivitySetPayPsd target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySetPayPsd_ViewBinding(final ActivitySetPayPsd target, View source) {
    this.target = target;

    View view;
    target.text_password = Utils.findRequiredViewAsType(source, R.id.text_password, "field 'text_password'", EditText.class);
    target.text_password_confirm = Utils.findRequiredViewAsType(source, R.id.text_password_confirm, "field 'text_password_confirm'", EditText.class);
    // The ensure button gets no activity field. It is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_ensure, "method 'doSettingPswd'");
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSettingPswd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySetPayPsd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_password = null;
    target.text_password_confirm = null;

    view2131296500.setOnClickListener(null);
    view2131296500 = null;
  }
}
