/*
 * Binds ActivityEditPassword's three password EditTexts to its fields and sends debounced taps on
 * btn_edit to its onClick; unbind reverses both. The button is not stored on the activity. This
 * binding keeps it only to remove the listener later, and unbind can be called just once.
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

public class ActivityEditPassword_ViewBinding implements Unbinder {
  private ActivityEditPassword target;

  private View btnEditView;

  @UiThread
  public ActivityEditPassword_ViewBinding(ActivityEditPassword target) {
    // The decor view is the search root, so the content view must be set beforehand or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityEditPassword_ViewBinding(final ActivityEditPassword target, View source) {
    this.target = target;

    View view;
    target.text_password_old = Utils.findRequiredViewAsType(source, R.id.text_password_old, "field 'text_password_old'", EditText.class);
    target.text_password = Utils.findRequiredViewAsType(source, R.id.text_password, "field 'text_password'", EditText.class);
    target.text_password_confirm = Utils.findRequiredViewAsType(source, R.id.text_password_confirm, "field 'text_password_confirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onClick'");
    btnEditView = view;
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
    ActivityEditPassword target = this.target;
    // Because target is cleared first, any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_password_old = null;
    target.text_password = null;
    target.text_password_confirm = null;

    btnEditView.setOnClickListener(null);
    btnEditView = null;
  }
}
