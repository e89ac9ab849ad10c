/*
 * Binds ActivityConfirmOrder's layout with ButterKnife. Six display views become fields on the
 * activity, and taps on the pay button and the rel_fee and rel_address views go, debounced, to the
 * activity's one onClick. The three clickable views have no fields on the target and are held here
 * only so unbind can detach their listeners. unbind clears the fields and listeners and can be
 * called only once.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;

public class ActivityConfirmOrder_ViewBinding implements Unbinder {
  private ActivityConfirmOrder target;

  /**
   * These three click sources are stored only here, never on the activity, because unbind needs
   * them to remove the listeners.
   */
  private View btnPayView;
  private View relFeeView;
  private View relAddressView;

  @UiThread
  public ActivityConfirmOrder_ViewBinding(ActivityConfirmOrder target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityConfirmOrder_ViewBinding(final ActivityConfirmOrder target, View source) {
    this.target = target;

    View view;
    target.text_uname = Utils.findRequiredViewAsType(source, R.id.text_uname, "field 'text_uname'", TextView.class);
    target.text_phone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'text_phone'", TextView.class);
    target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
    target.text_count = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'text_count'", TextView.class);
    target.text_money = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'text_money'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // All three click sources share the activity's onClick, which has to branch on the id of the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_fee, "method 'onClick'");
    relFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_address, "method 'onClick'");
    relAddressView = view;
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
    ActivityConfirmOrder target = this.target;
    // A repeated unbind throws here because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_uname = null;
    target.text_phone = null;
    target.text_address = null;
    target.text_count = null;
    target.text_money = null;
    target.listView = null;

    btnPayView.setOnClickListener(null);
    btnPayView = null;
    relFeeView.setOnClickListener(null);
    relFeeView = null;
    relAddressView.setOnClickListener(null);
    relAddressView = null;
  }
}
