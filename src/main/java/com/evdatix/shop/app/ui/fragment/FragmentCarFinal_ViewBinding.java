/*
 * Binds FragmentCarFinal's annotated fields to views found by id in its inflated layout and
 * forwards clicks on seven views to its onClick. The constructor looks up each view through Utils,
 * which fails when a required id is missing or has the wrong type, and keeps every clicked view so
 * unbind can detach its listener. unbind clears the fragment's fields and those listeners, and may
 * run only once per binding.
 */
package com.evdatix.shop.app.ui.fragment;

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

public class FragmentCarFinal_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private FragmentCarFinal target;

  /**
   * Every view that gets a click listener is held here only so unbind can remove it; btn_kefu and
   * btn_go_buy have no field on the fragment, so these are their only references.
   */
  private View selectAllView;
  private View payBtnView;
  private View delBtnView;
  private View rightBtnEditView;
  private View rightBtnBackView;
  private View btnKefuView;
  private View btnGoBuyView;

  @UiThread
  public FragmentCarFinal_ViewBinding(final FragmentCarFinal target, View source) {
    this.target = target;

    View view;
    target.main_layout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'main_layout'", LinearLayout.class);
    target.textTotalMoney = Utils.findRequiredViewAsType(source, R.id.goods_total_money, "field 'textTotalMoney'", TextView.class);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.goods_count, "field 'textCount'", TextView.class);
    // Views that are both a field and a click target are looked up once and then cast to the
    // field's type, so one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.select_all, "field 'select_all' and method 'onClick'");
    target.select_all = Utils.castView(view, R.id.select_all, "field 'select_all'", CheckBox.class);
    selectAllView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks before calling
    // doClick, which forwards the clicked view so onClick can branch on its id.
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
    rightBtnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn_back, "field 'right_btn_back' and method 'onClick'");
    target.right_btn_back = Utils.castView(view, R.id.right_btn_back, "field 'right_btn_back'", Button.class);
    rightBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lin_pay_btn = Utils.findRequiredViewAsType(source, R.id.lin_pay_btn, "field 'lin_pay_btn'", LinearLayout.class);
    target.lin_empty = Utils.findRequiredViewAsType(source, R.id.lin_empty, "field 'lin_empty'", LinearLayout.class);
    // btn_kefu and btn_go_buy are click targets only, so they are found as plain views and never
    // stored on the fragment.
    view = Utils.findRequiredView(source, R.id.btn_kefu, "method 'onClick'");
    btnKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_buy, "method 'onClick'");
    btnGoBuyView = view;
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
    FragmentCarFinal target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    selectAllView.setOnClickListener(null);
    selectAllView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    delBtnView.setOnClickListener(null);
    delBtnView = null;
    rightBtnEditView.setOnClickListener(null);
    rightBtnEditView = null;
    rightBtnBackView.setOnClickListener(null);
    rightBtnBackView = null;
    btnKefuView.setOnClickListener(null);
    btnKefuView = null;
    btnGoBuyView.setOnClickListener(null);
    btnGoBuyView = null;
  }
}
