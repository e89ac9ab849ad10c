/*
 * Connects the check-status activity to its layout. It fills the two panel fields and sends clicks
 * on the three buttons to the activity's onClick. It keeps each button so unbind can remove its
 * listener and clear every reference.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;

public class ActivityCheckStatus_ViewBinding implements Unbinder {
  private ActivityCheckStatus target;

  /**
   * These view fields exist only so unbind can remove the listeners set in the constructor.
   */
  private View btnGotoIndexView;
  private View backBtnView;
  private View rightBtnView;

  @UiThread
  public ActivityCheckStatus_ViewBinding(ActivityCheckStatus target) {
    // When no root view is given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCheckStatus_ViewBinding(final ActivityCheckStatus target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not a LinearLayout, so a layout without these panels
    // fails at bind time.
    target.lin_check_is = Utils.findRequiredViewAsType(source, R.id.lin_check_is, "field 'lin_check_is'", LinearLayout.class);
    target.lin_check_false = Utils.findRequiredViewAsType(source, R.id.lin_check_false, "field 'lin_check_false'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_goto_index, "method 'onClick'");
    btnGotoIndexView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap does
    // not forward twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCheckStatus target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_check_is = null;
    target.lin_check_false = null;

    // Removing the listeners drops their hold on the activity, which each one reaches through
    // target.
    btnGotoIndexView.setOnClickListener(null);
    btnGotoIndexView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
