/*
 * Puts the order-confirmation screen's views into the fields of an ActivityConfirmOrderBPH and
 * sends taps on the pay button to the activity's onClick, then undoes both in unbind. The
 * one-argument constructor searches the activity's window decor view. The two-argument constructor
 * accepts any root view. Every lookup is required: if an id is absent, or its view has another
 * type, the lookup throws while the constructor runs. unbind works only once, and a second call
 * throws IllegalStateException.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;

public class ActivityConfirmOrderBPH_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ActivityConfirmOrderBPH target;

  /**
   * Holds the pay button's view on its own so unbind can still remove the listener after the
   * activity's btn_pay field has been cleared.
   */
  private View viewBtnPay;

  @UiThread
  public ActivityConfirmOrderBPH_ViewBinding(ActivityConfirmOrderBPH target) {
    // Uses the decor view as the search root, so the activity's content view must already be set
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityConfirmOrderBPH_ViewBinding(final ActivityConfirmOrderBPH target, View source) {
    this.target = target;

    View view;
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", RelativeLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    // One lookup serves two purposes: the raw View receives the listener, and castView checks the
    // same view against Button for the field.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onClick'");
    target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
    viewBtnPay = view;
    // The debouncing listener ignores a tap that arrives while an earlier click is still being
    // handled, so a fast double tap on pay does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along, so the activity's single onClick can branch on its id.
        target.onClick(p0);
      }
    });
    target.text_status_info = Utils.findRequiredViewAsType(source, R.id.text_status_info, "field 'text_status_info'", TextView.class);
    target.textTotalCount = Utils.findRequiredViewAsType(source, R.id.total_count, "field 'textTotalCount'", TextView.class);
    target.textTotalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'textTotalMoney'", TextView.class);
    target.text_send_money = Utils.findRequiredViewAsType(source, R.id.text_send_money, "field 'text_send_money'", TextView.class);
    target.text_online_pay = Utils.findRequiredViewAsType(source, R.id.text_online_pay, "field 'text_online_pay'", TextView.class);
    target.text_online_pay_info = Utils.findRequiredViewAsType(source, R.id.text_online_pay_info, "field 'text_online_pay_info'", TextView.class);
    target.text_balance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'text_balance'", TextView.class);
    target.text_balance_pay = Utils.findRequiredViewAsType(source, R.id.text_balance_pay, "field 'text_balance_pay'", TextView.class);
    target.text_balance_pay_info = Utils.findRequiredViewAsType(source, R.id.text_balance_pay_info, "field 'text_balance_pay_info'", TextView.class);
    target.text_uname = Utils.findRequiredViewAsType(source, R.id.text_uname, "field 'text_uname'", TextView.class);
    target.text_phone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'text_phone'", TextView.class);
    target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
    // The remark is bound as an EditText, unlike the display fields around it, so the layout needs
    // an editable widget under this id.
    target.text_order_remark = Utils.findRequiredViewAsType(source, R.id.text_order_remark, "field 'text_order_remark'", EditText.class);
    target.image_goods = Utils.findRequiredViewAsType(source, R.id.image_goods, "field 'image_goods'", ImageView.class);
    target.text_goods_name = Utils.findRequiredViewAsType(source, R.id.text_goods_name, "field 'text_goods_name'", TextView.class);
    target.text_goods_gg = Utils.findRequiredViewAsType(source, R.id.text_goods_gg, "field 'text_goods_gg'", TextView.class);
    target.text_goods_price = Utils.findRequiredViewAsType(source, R.id.text_goods_price, "field 'text_goods_price'", TextView.class);
    target.text_goods_status = Utils.findRequiredViewAsType(source, R.id.text_goods_status, "field 'text_goods_status'", TextView.class);
    target.text_end_time = Utils.findRequiredViewAsType(source, R.id.text_end_time, "field 'text_end_time'", TextView.class);
    target.text_goods_count = Utils.findRequiredViewAsType(source, R.id.text_goods_count, "field 'text_goods_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local and then clears it, so the null check turns any second unbind
    // into an IllegalStateException.
    ActivityConfirmOrderBPH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the view tree. Any code that reads
    // them after unbind gets null.
    target.content_layout = null;
    target.mainLayout = null;
    target.btn_pay = null;
    target.text_status_info = null;
    target.textTotalCount = null;
    target.textTotalMoney = null;
    target.text_send_money = null;
    target.text_online_pay = null;
    target.text_online_pay_info = null;
    target.text_balance = null;
    target.text_balance_pay = null;
    target.text_balance_pay_info = null;
    target.text_uname = null;
    target.text_phone = null;
    target.text_address = null;
    target.text_order_remark = null;
    target.image_goods = null;
    target.text_goods_name = null;
    target.text_goods_gg = null;
    target.text_goods_price = null;
    target.text_goods_status = null;
    target.text_end_time = null;
    target.text_goods_count = null;

    // Removing the listener breaks the link from the button back to the activity that the
    // anonymous listener captured.
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
  }
}
