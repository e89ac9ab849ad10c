/*
 * Binds ActivityEditPayPassword's old, new and confirm EditTexts to its fields and sends debounced
 * taps on btn_edit to its onClick; unbind clears both. The button is kept only in this binding so
 * its listener can be removed. A second unbind throws, because the target reference is cleared on
 * the first.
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

public class ActivityEditPayPassword_ViewBinding implements Unbinder {
  private ActivityEditPayPassword target;

  private View btnEditView;

  @UiThread
  public ActivityEditPayPassword_ViewBinding(ActivityEditPayPassword target) {
    // Lookups start at the decor view, so the activity's content view must already be set or the
    // required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityEditPayPassword_ViewBinding(final ActivityEditPayPassword target, View source) {
    this.target = target;

    View view;
    target.text_password_old = Utils.findRequiredViewAsType(source, R.id.text_password_old, "field 'text_password_old'", EditText.class);
    target.text_password_new = Utils.findRequiredViewAsType(source, R.id.text_password_new, "field 'text_password_new'", EditText.class);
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
    ActivityEditPayPassword target = this.target;
    // Detects a repeated unbind, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_password_old = null;
    target.text_password_new = null;
    target.text_password_confirm = null;

    btnEditView.setOnClickListener(null);
    btnEditView = null;
  }
}
