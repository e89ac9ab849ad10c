/*
 * Binds ActivityOrderBackMoney1's list to mNoScrollListView and routes clicks on btn_back_money to
 * doBackMoney; unbind reverses both. The button view is kept in its own field only so unbind can
 * remove its listener.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;
import com.evdatix.shop.widget.NoScrollListView;

public class ActivityOrderBackMoney1_ViewBinding implements Unbinder {
  private ActivityOrderBackMoney1 target;

  private View btnBackMoneyView;

  @UiThread
  public ActivityOrderBackMoney1_ViewBinding(ActivityOrderBackMoney1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityOrderBackMoney1_ViewBinding(final ActivityOrderBackMoney1 target, View source) {
    this.target = target;

    View view;
    // Throws if listView is missing from source or is not a NoScrollListView.
    target.mNoScrollListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mNoScrollListView'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.btn_back_money, "method 'doBackMoney'");
    btnBackMoneyView = view;
    // Debouncing drops extra clicks until its posted re-enable runs, so a double tap sends a
    // single refund request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBackMoney();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityOrderBackMoney1 target = this.target;
    // The local copy lets target be cleared before the field is nulled, and a repeat unbind fails
    // at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoScrollListView = null;

    btnBackMoneyView.setOnClickListener(null);
    btnBackMoneyView = null;
  }
}
