/*
 * Binds the two text fields of ActivityRegistFirst and routes clicks on the back, right and
 * next-step buttons to its onClick, then undoes all of it on unbind. Each clickable view is kept
 * in a field so that unbind can remove its listener. Those listeners capture the activity, so
 * removing them ends the views' references to it.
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

public class ActivityRegistFirst_ViewBinding implements Unbinder {
  private ActivityRegistFirst target;

  /**
   * These fields are kept only so that unbind can reach the views whose listeners were set.
   */
  private View backBtnView;
  private View rightBtnView;
  private View btnNextStepView;

  @UiThread
  public ActivityRegistFirst_ViewBinding(ActivityRegistFirst target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityRegistFirst_ViewBinding(final ActivityRegistFirst target, View source) {
    this.target = target;

    View view;
    target.text_phone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'text_phone'", TextView.class);
    target.text_password = Utils.findRequiredViewAsType(source, R.id.text_password, "field 'text_password'", TextView.class);
    // The description string names the bound method in the exception thrown when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    backBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive before its reset on the next main-thread
    // turn, so two clicks handled in the same turn call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, which picks its action by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "method 'onClick'");
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onClick'");
    btnNextStepView = view;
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
    ActivityRegistFirst target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_phone = null;
    target.text_password = null;

    // Removing each listener drops the reference it holds to the activity through the captured
    // target.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
  }
}
