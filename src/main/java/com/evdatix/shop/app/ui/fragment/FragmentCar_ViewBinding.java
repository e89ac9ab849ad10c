/*
 * Binds FragmentCar's list, empty view, two total text views and SmartRefreshLayout by id, and
 * forwards pay button clicks to its onClick through a debouncing listener. Only the pay button
 * view is kept here, so unbind can detach its listener after clearing the fragment's fields; a
 * second unbind throws IllegalStateException.
 */
package com.evdatix.shop.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentCar_ViewBinding implements Unbinder {
  private FragmentCar target;

  /**
   * Held only for unbind, because pay_btn is not stored on FragmentCar.
   */
  private View payBtnView;

  @UiThread
  public FragmentCar_ViewBinding(final FragmentCar target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.goods_count = Utils.findRequiredViewAsType(source, R.id.goods_count, "field 'goods_count'", TextView.class);
    target.goods_total_money = Utils.findRequiredViewAsType(source, R.id.goods_total_money, "field 'goods_total_money'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Found as a plain View since only its click is needed; a layout without pay_btn makes this
    // lookup fail.
    view = Utils.findRequiredView(source, R.id.pay_btn, "method 'onClick'");
    payBtnView = view;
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
    // target is nulled before the fields are cleared, so a repeated call reaches the
    // IllegalStateException check.
    FragmentCar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.emptyView = null;
    target.goods_count = null;
    target.goods_total_money = null;
    target.smartRefreshLayout = null;

    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
