/*
 * Binds the views of the supplier order-confirmation screen to the activity's fields, and sends
 * clicks on four views (the pay button, the pay-at-home check box, hide_list and lin_fee_select)
 * to the activity's single onClick(View). The two-argument constructor looks up every view by id
 * under the source view. A missing id or a view of the wrong class throws right away. unbind()
 * reverses this: it nulls the activity's fields and detaches the four listeners. Bind once per
 * activity instance and unbind at most once, because a second unbind() throws.
 */
package com.evdatix.shop.app.ui.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;
import com.evdatix.shop.widget.NoScrollListView;

public class ActivitySupplierConfirmOrder_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null means the bindings are already cleared.
   */
  private ActivitySupplierConfirmOrder target;

  /**
   * The clickable views are kept here so that unbind() can remove their listeners. hide_list and
   * lin_fee_select have no field on the activity, so these are the only references to them.
   */
  private View viewBtnPay;
  private View viewCheckPayHome;
  private View viewHideList;
  private View viewLinFeeSelect;

  @UiThread
  public ActivitySupplierConfirmOrder_ViewBinding(ActivitySupplierConfirmOrder target) {
    // Searches the whole window, so the activity's layout must already be set when this runs, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySupplierConfirmOrder_ViewBinding(final ActivitySupplierConfirmOrder target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent from the source view or the view is not of the given class. The
    // quoted text names the field in that error.
    target.text_arrow = Utils.findRequiredViewAsType(source, R.id.text_arrow, "field 'text_arrow'", TextView.class);
    target.text_bxd_coupon = Utils.findRequiredViewAsType(source, R.id.text_bxd_coupon, "field 'text_bxd_coupon'", TextView.class);
    target.text_bxd_coupon_select = Utils.findRequiredViewAsType(source, R.id.text_bxd_coupon_select, "field 'text_bxd_coupon_select'", TextView.class);
    target.textTitleCount = Utils.findRequiredViewAsType(source, R.id.text_title_count, "field 'textTitleCount'", TextView.class);
    target.text_total_discount = Utils.findRequiredViewAsType(source, R.id.text_total_discount, "field 'text_total_discount'", TextView.class);
    target.text_balance_pay = Utils.findRequiredViewAsType(source, R.id.text_balance_pay, "field 'text_balance_pay'", TextView.class);
    target.text_balance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'text_balance'", TextView.class);
    target.text_balance_pay_info = Utils.findRequiredViewAsType(source, R.id.text_balance_pay_info, "field 'text_balance_pay_info'", TextView.class);
    target.text_send_money = Utils.findRequiredViewAsType(source, R.id.text_send_money, "field 'text_send_money'", TextView.class);
    target.text_online_pay = Utils.findRequiredViewAsType(source, R.id.text_online_pay, "field 'text_online_pay'", TextView.class);
    target.textTotalCount = Utils.findRequiredViewAsType(source, R.id.total_count, "field 'textTotalCount'", TextView.class);
    target.textTotalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'textTotalMoney'", TextView.class);
    target.text_uname = Utils.findRequiredViewAsType(source, R.id.text_uname, "field 'text_uname'", TextView.class);
    target.text_phone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'text_phone'", TextView.class);
    target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
    // The view is looked up once and then cast, so the same object both fills btn_pay and receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onClick'");
    target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
    viewBtnPay = view;
    // The debouncing listener ignores further clicks until the main thread has moved past the
    // current one, so a quick double tap on pay reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share this handler; the tapped view is passed through so the activity can
        // tell them apart.
        target.onClick(p0);
      }
    });
    target.text_business = Utils.findRequiredViewAsType(source, R.id.text_business, "field 'text_business'", EditText.class);
    target.mNoScrollListView = Utils.findRequiredViewAsType(source, R.id.noscroll_listView, "field 'mNoScrollListView'", NoScrollListView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", RelativeLayout.class);
    target.lin_pay_ye = Utils.findRequiredViewAsType(source, R.id.lin_pay_ye, "field 'lin_pay_ye'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.check_pay_home, "field 'check_pay_home' and method 'onClick'");
    target.check_pay_home = Utils.castView(view, R.id.check_pay_home, "field 'check_pay_home'", CheckBox.class);
    viewCheckPayHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is attached here, with no field, so the error text names just the method.
    view = Utils.findRequiredView(source, R.id.hide_list, "method 'onClick'");
    viewHideList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_fee_select, "method 'onClick'");
    viewLinFeeSelect = view;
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
    // The local copy lets the field be cleared first, so a repeated call hits the null check
    // below.
    ActivitySupplierConfirmOrder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once the bindings end.
    target.text_arrow = null;
    target.text_bxd_coupon = null;
    target.text_bxd_coupon_select = null;
    target.textTitleCount = null;
    target.text_total_discount = null;
    target.text_balance_pay = null;
    target.text_balance = null;
    target.text_balance_pay_info = null;
    target.text_send_money = null;
    target.text_online_pay = null;
    target.textTotalCount = null;
    target.textTotalMoney = null;
    target.text_uname = null;
    target.text_phone = null;
    target.text_address = null;
    target.btn_pay = null;
    target.text_business = null;
    target.mNoScrollListView = null;
    target.content_layout = null;
    target.lin_pay_ye = null;
    target.mainLayout = null;
    target.check_pay_home = null;

    // Each anonymous listener holds the activity, so detaching it breaks that link from the view
    // tree.
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
    viewCheckPayHome.setOnClickListener(null);
    viewCheckPayHome = null;
    viewHideList.setOnClickListener(null);
    viewHideList = null;
    viewLinFeeSelect.setOnClickListener(null);
    viewLinFeeSelect = null;
  }
}
