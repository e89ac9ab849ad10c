/*
 * Binds an ActivityShopConfirmOrder to the views in its window through ButterKnife helpers. The
 * constructor fills the activity's view fields by id. It also hooks three clickable views, the pay
 * button, lin_fee_select and hide_list, to the one onClick method of the activity. unbind clears
 * the fields and detaches those three listeners. Construction needs the content view already set,
 * since every lookup is required. unbind works only once; a repeated call throws.
 */
package com.evdatix.shop.app.ui.shop;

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

public class ActivityShopConfirmOrder_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; nulled by unbind, and a null value means the bindings are
   * already cleared.
   */
  private ActivityShopConfirmOrder target;

  /**
   * Each listened view is stored in its own field because unbind must remove exactly the listeners
   * the constructor set.
   */
  private View view2131296516;

  private View view2131296848;

  private View view2131296690;

  @UiThread
  public ActivityShopConfirmOrder_ViewBinding(ActivityShopConfirmOrder target) {
    // Uses the decor view as the search root, so the whole window is searched, including the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityShopConfirmOrder_ViewBinding(final ActivityShopConfirmOrder target, View source) {
    this.target = target;

    View view;
    // Required lookup: throws when the id is absent or the view is not a NoScrollListView, citing
    // the quoted field in the message.
    target.mNoScrollListView = Utils.findRequiredViewAsType(source, R.id.noscroll_listView, "field 'mNoScrollListView'", NoScrollListView.class);
    target.text_arrow = Utils.findRequiredViewAsType(source, R.id.text_arrow, "field 'text_arrow'", TextView.class);
    target.textTotalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'textTotalMoney'", TextView.class);
    target.textTotalCount = Utils.findRequiredViewAsType(source, R.id.total_count, "field 'textTotalCount'", TextView.class);
    target.textTitleCount = Utils.findRequiredViewAsType(source, R.id.text_title_count, "field 'textTitleCount'", TextView.class);
    target.text_uname = Utils.findRequiredViewAsType(source, R.id.text_uname, "field 'text_uname'", TextView.class);
    target.text_phone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'text_phone'", TextView.class);
    target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
    // The pay button is both a field and a click source, so the same untyped View is cast for the
    // field and then given the listener.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onClick'");
    target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
    view2131296516 = view;
    // All three listeners forward the clicked view to the same onClick, so the activity must tell
    // the sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_total_discount = Utils.findRequiredViewAsType(source, R.id.text_total_discount, "field 'text_total_discount'", TextView.class);
    target.text_bxd_coupon = Utils.findRequiredViewAsType(source, R.id.text_bxd_coupon, "field 'text_bxd_coupon'", TextView.class);
    target.text_bxd_coupon_select = Utils.findRequiredViewAsType(source, R.id.text_bxd_coupon_select, "field 'text_bxd_coupon_select'", TextView.class);
    target.text_balance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'text_balance'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", RelativeLayout.class);
    target.text_send_money = Utils.findRequiredViewAsType(source, R.id.text_send_money, "field 'text_send_money'", TextView.class);
    target.text_online_pay = Utils.findRequiredViewAsType(source, R.id.text_online_pay, "field 'text_online_pay'", TextView.class);
    target.text_balance_pay = Utils.findRequiredViewAsType(source, R.id.text_balance_pay, "field 'text_balance_pay'", TextView.class);
    target.text_balance_pay_info = Utils.findRequiredViewAsType(source, R.id.text_balance_pay_info, "field 'text_balance_pay_info'", TextView.class);
    // Bound only for clicks, with no activity field, so this stored reference is the binding's
    // only handle for detaching it later.
    view = Utils.findRequiredView(source, R.id.lin_fee_select, "method 'onClick'");
    view2131296848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The shared local view is reassigned here, which is why each clickable view is copied into
    // its own field before the next lookup.
    view = Utils.findRequiredView(source, R.id.hide_list, "method 'onClick'");
    view2131296690 = view;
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
    // Reads the target into a local and clears the field first, so a second call hits the
    // exception rather than repeating the clearing.
    ActivityShopConfirmOrder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views it no longer shows; only fields
    // assigned in the constructor are cleared.
    target.mNoScrollListView = null;
    target.text_arrow = null;
    target.textTotalMoney = null;
    target.textTotalCount = null;
    target.textTitleCount = null;
    target.text_uname = null;
    target.text_phone = null;
    target.text_address = null;
    target.btn_pay = null;
    target.text_total_discount = null;
    target.text_bxd_coupon = null;
    target.text_bxd_coupon_select = null;
    target.text_balance = null;
    target.mainLayout = null;
    target.content_layout = null;
    target.text_send_money = null;
    target.text_online_pay = null;
    target.text_balance_pay = null;
    target.text_balance_pay_info = null;

    // Each removal breaks the link from a view back to a listener that captures the activity; all
    // three must be undone, matching the three set in the constructor.
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296848.setOnClickListener(null);
    view2131296848 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
  }
}
