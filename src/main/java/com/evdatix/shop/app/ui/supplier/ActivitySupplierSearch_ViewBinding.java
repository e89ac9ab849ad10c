/*
 * Connects the search screen's list, search box, pay button, cart icon, item count and total text
 * to the fields of ActivitySupplierSearch. It also sends clicks on the cart icon, the pay button
 * and the back button to the activity's onClick. The three clicked views are kept in private
 * fields so unbind can remove their listeners, and unbind may run only once.
 */
package com.evdatix.shop.app.ui.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;
import com.evdatix.shop.widget.CarNumberView;
import com.evdatix.shop.widget.CircleImageView;
import com.jensdriller.libs.multistatelistview.MultiStateListView;

public class ActivitySupplierSearch_ViewBinding implements Unbinder {
  private ActivitySupplierSearch target;

  private View view2131297125;

  private View view2131296516;

  private View view2131296484;

  @UiThread
  public ActivitySupplierSearch_ViewBinding(ActivitySupplierSearch target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySupplierSearch_ViewBinding(final ActivitySupplierSearch target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", MultiStateListView.class);
    view = Utils.findRequiredView(source, R.id.show_car, "field 'show_car' and method 'onClick'");
    target.show_car = Utils.castView(view, R.id.show_car, "field 'show_car'", CircleImageView.class);
    view2131297125 = view;
    // All three listeners forward to the same onClick, which tells the buttons apart by view id;
    // the debouncing listener drops a second click that comes while an earlier one is still
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_search = Utils.findRequiredViewAsType(source, R.id.text_search, "field 'text_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onClick'");
    target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_number = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'text_number'", CarNumberView.class);
    target.total_money = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'total_money'", TextView.class);
    // btn_back has a listener but no field on the activity, so the private field below is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131296484 = view;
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
    ActivitySupplierSearch target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.show_car = null;
    target.text_search = null;
    target.btn_pay = null;
    target.text_number = null;
    target.total_money = null;

    view2131297125.setOnClickListener(null);
    view2131297125 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
  }
}
