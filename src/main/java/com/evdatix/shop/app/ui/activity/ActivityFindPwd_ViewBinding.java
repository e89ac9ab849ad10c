/*
 * Connects ActivityFindPwd's four input fields and code button to views under a root view, and
 * sends clicks from both buttons to its onClick; unbind undoes this.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;

public class ActivityFindPwd_ViewBinding implements Unbinder {
  /**
   * This is set to null in unbind, which marks the bindings as cleared.
   */
  private ActivityFindPwd target;

  private View btnCodeView;
  private View btnFindPasswordView;

  @UiThread
  public ActivityFindPwd_ViewBinding(ActivityFindPwd target) {
    // The decor-view root requires the activity's layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFindPwd_ViewBinding(final ActivityFindPwd target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view is missing or not an EditText.
    target.text_phone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'text_phone'", EditText.class);
    target.text_verify = Utils.findRequiredViewAsType(source, R.id.text_verify, "field 'text_verify'", EditText.class);
    target.text_password = Utils.findRequiredViewAsType(source, R.id.text_password, "field 'text_password'", EditText.class);
    target.text_password_confirm = Utils.findRequiredViewAsType(source, R.id.text_password_confirm, "field 'text_password_confirm'", EditText.class);
    // The code button's view is reused for both the field cast and the listener, and is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btn_code' and method 'onClick'");
    target.btn_code = Utils.castView(view, R.id.btn_code, "field 'btn_code'", Button.class);
    btnCodeView = view;
    // Debouncing drops quick repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button has no field. It is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_find_password, "method 'onClick'");
    btnFindPasswordView = view;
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
    ActivityFindPwd target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_phone = null;
    target.text_verify = null;
    target.text_password = null;
    target.text_password_confirm = null;
    target.btn_code = null;

    // Detaching the listeners stops the buttons from keeping a reference to the activity.
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnFindPasswordView.setOnClickListener(null);
    btnFindPasswordView = null;
  }
}
