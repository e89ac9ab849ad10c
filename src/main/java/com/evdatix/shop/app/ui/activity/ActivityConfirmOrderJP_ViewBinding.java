/*
 * Binds the views of ActivityConfirmOrderJP's layout to that activity's fields and sends taps on
 * the pay button and the hide_list view to its onClick, following ButterKnife's Unbinder contract.
 * The constructor finds every view by resource id under a root view and assigns it to the target.
 * It also keeps its own references to the two clickable views. unbind reverses all of this: it
 * nulls every target field, removes both listeners and drops the target, and it can run only once
 * per binding.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;
import com.evdatix.shop.widget.NoScrollListView;

public class ActivityConfirmOrderJP_ViewBinding implements Unbinder {
  private ActivityConfirmOrderJP target;

  /**
   * Kept so unbind can remove the pay button's listener; the same view is also exposed as
   * target.btn_pay.
   */
  private View btnPayView;
  /**
   * Click-only view with no field on the target, so this is the only handle unbind has for
   * detaching its listener.
   */
  private View hideListView;

  @UiThread
  public ActivityConfirmOrderJP_ViewBinding(ActivityConfirmOrderJP target) {
    // The window's decor view is the search root, so the activity's content view must be set first
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityConfirmOrderJP_ViewBinding(final ActivityConfirmOrderJP target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent or the view has another class; binding then stops, with the earlier fields already
    // assigned.
    target.mNoScrollListView = Utils.findRequiredViewAsType(source, R.id.noscroll_listView, "field 'mNoScrollListView'", NoScrollListView.class);
    target.text_arrow = Utils.findRequiredViewAsType(source, R.id.text_arrow, "field 'text_arrow'", TextView.class);
    target.textTotalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'textTotalMoney'", TextView.class);
    target.textTotalCount = Utils.findRequiredViewAsType(source, R.id.total_count, "field 'textTotalCount'", TextView.class);
    target.textTitleCount = Utils.findRequiredViewAsType(source, R.id.text_title_count, "field 'textTitleCount'", TextView.class);
    target.text_uname = Utils.findRequiredViewAsType(source, R.id.text_uname, "field 'text_uname'", TextView.class);
    target.text_phone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'text_phone'", TextView.class);
    target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
    // The pay button is both a field and a click source, so it is found once as a plain View and
    // then cast to Button for the field.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onClick'");
    target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
    btnPayView = view;
    // Rapid repeated taps are filtered out before reaching the activity's single onClick, which
    // must tell the two sources apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_balance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'text_balance'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", RelativeLayout.class);
    target.text_send_money = Utils.findRequiredViewAsType(source, R.id.text_send_money, "field 'text_send_money'", TextView.class);
    target.text_online_pay = Utils.findRequiredViewAsType(source, R.id.text_online_pay, "field 'text_online_pay'", TextView.class);
    target.text_balance_pay = Utils.findRequiredViewAsType(source, R.id.text_balance_pay, "field 'text_balance_pay'", TextView.class);
    target.text_balance_pay_info = Utils.findRequiredViewAsType(source, R.id.text_balance_pay_info, "field 'text_balance_pay_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hide_list, "method 'onClick'");
    hideListView = view;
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
    ActivityConfirmOrderJP target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoScrollListView = null;
    target.text_arrow = null;
    target.textTotalMoney = null;
    target.textTotalCount = null;
    target.textTitleCount = null;
    target.text_uname = null;
    target.text_phone = null;
    target.text_address = null;
    target.btn_pay = null;
    target.text_balance = null;
    target.mainLayout = null;
    target.content_layout = null;
    target.text_send_money = null;
    target.text_online_pay = null;
    target.text_balance_pay = null;
    target.text_balance_pay_info = null;

    // The listeners capture the target, so removing them keeps the detached activity from staying
    // reachable through its views.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    hideListView.setOnClickListener(null);
    hideListView = null;
  }
}
