/*
 * Wires a FragmentShopCar to the views of its inflated layout. The constructor looks up ten views
 * by id and stores them in the fragment's fields. It also routes clicks on seven views to the
 * fragment's single onClick(View), which must branch on the view id. Each clickable view is also
 * held in a private field here, including the two that have no fragment field, so unbind can
 * detach its listener later. unbind reverses all of this and may run only once per binding.
 */
package com.evdatix.shop.app.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;

public class FragmentShopCar_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its already-cleared marker.
   */
  private FragmentShopCar target;

  private View selectAllView;
  private View payBtnView;
  private View delBtnView;
  private View editBtnView;
  private View backBtnView;
  private View kefuView;
  private View goBuyView;

  /**
   * Must run on the main thread after the layout is inflated. A missing id or a view of the wrong
   * class throws, and the quoted description names the field or method in the error message.
   */
  @UiThread
  public FragmentShopCar_ViewBinding(final FragmentShopCar target, View source) {
    this.target = target;

    target.main_layout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'main_layout'", LinearLayout.class);
    target.textTotalMoney = Utils.findRequiredViewAsType(source, R.id.goods_total_money, "field 'textTotalMoney'", TextView.class);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.goods_count, "field 'textCount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.select_all, "field 'select_all' and method 'onClick'");
    target.select_all = Utils.castView(view, R.id.select_all, "field 'select_all'", CheckBox.class);
    selectAllView = view;
    // The debouncing listener drops a click that arrives while an earlier accepted click is still
    // waiting to be released on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'btn_pay' and method 'onClick'");
    target.btn_pay = Utils.castView(view, R.id.pay_btn, "field 'btn_pay'", Button.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_btn, "field 'btn_del' and method 'onClick'");
    target.btn_del = Utils.castView(view, R.id.del_btn, "field 'btn_del'", Button.class);
    delBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn_edit, "field 'right_btn_edit' and method 'onClick'");
    target.right_btn_edit = Utils.castView(view, R.id.right_btn_edit, "field 'right_btn_edit'", Button.class);
    editBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn_back, "field 'right_btn_back' and method 'onClick'");
    target.right_btn_back = Utils.castView(view, R.id.right_btn_back, "field 'right_btn_back'", Button.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lin_pay_btn = Utils.findRequiredViewAsType(source, R.id.lin_pay_btn, "field 'lin_pay_btn'", LinearLayout.class);
    target.lin_empty = Utils.findRequiredViewAsType(source, R.id.lin_empty, "field 'lin_empty'", LinearLayout.class);
    // Only the click handler is bound for this view; the fragment holds no field for it, so
    // kefuView is the only reference kept.
    view = Utils.findRequiredView(source, R.id.btn_kefu, "method 'onClick'");
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_buy, "method 'onClick'");
    goBuyView = view;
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
    FragmentShopCar target = this.target;
    // A second unbind call lands here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so this binding no longer keeps the fragment reachable.
    this.target = null;

    // Every bound fragment field is nulled, so fragment code that reads them after unbind sees
    // null.
    target.main_layout = null;
    target.textTotalMoney = null;
    target.textCount = null;
    target.select_all = null;
    target.btn_pay = null;
    target.btn_del = null;
    target.right_btn_edit = null;
    target.right_btn_back = null;
    target.lin_pay_btn = null;
    target.lin_empty = null;

    // Each listener is removed so the views stop calling back into the fragment, and then the view
    // reference is dropped.
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    delBtnView.setOnClickListener(null);
    delBtnView = null;
    editBtnView.setOnClickListener(null);
    editBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
    goBuyView.setOnClickListener(null);
    goBuyView = null;
  }
}
