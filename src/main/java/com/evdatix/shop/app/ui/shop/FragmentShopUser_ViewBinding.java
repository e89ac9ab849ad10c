/*
 * Attaches FragmentShopUser's two text views and sends taps on sixteen views to the single
 * target.onClick, passing the tapped view along. Only the two text views become fragment fields;
 * every tapped view is kept in a field of this binding, because unbind has to take each listener
 * off again. A binding is built once, and unbind reverses it once.
 */
package com.evdatix.shop.app.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;

public class FragmentShopUser_ViewBinding implements Unbinder {
  private FragmentShopUser target;

  /**
   * One field per tapped view, so unbind can find each view whose listener it must remove.
   */
  private View viewBtnMessage;
  private View viewBtnSetting;
  private View viewLinUser;
  private View viewLinWaitPay;
  private View viewLinHaveBackMoney;
  private View viewLinWaitReceive;
  private View viewLinHaveReceive;
  private View viewLinHaveFinish;
  private View viewRelUserCenterShare;
  private View viewRelUserCenterHome;
  private View viewRelUserCenterHelp;
  private View viewRelUserCenterCall;
  private View viewRelUserCenterMoney;
  private View viewRelUserCenterLove;
  private View viewRelUserCenterFee;
  private View viewRelUserCenterAbout;

  /**
   * source must contain all sixteen ids plus both text views, or a lookup throws.
   */
  @UiThread
  public FragmentShopUser_ViewBinding(final FragmentShopUser target, View source) {
    this.target = target;

    View view;
    // Typed as TextView; a view of another type under this id fails the check here.
    target.text_phone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'text_phone'", TextView.class);
    target.text_balance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'text_balance'", TextView.class);
    // findRequiredView returns an untyped View, which is all setOnClickListener needs; the string
    // only appears in the exception.
    view = Utils.findRequiredView(source, R.id.btn_message, "method 'onClick'");
    viewBtnMessage = view;
    // Every listener forwards p0 to the same target.onClick, which tells taps apart by its id; the
    // debouncing base ignores further taps, on any debounced view, until the re-enable it posts
    // has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting, "method 'onClick'");
    viewBtnSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_user, "method 'onClick'");
    viewLinUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_wait_pay, "method 'onClick'");
    viewLinWaitPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Binding order sets no priority; it only decides which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.lin_have_back_money, "method 'onClick'");
    viewLinHaveBackMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_wait_receive, "method 'onClick'");
    viewLinWaitReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_have_receive, "method 'onClick'");
    viewLinHaveReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_have_finish, "method 'onClick'");
    viewLinHaveFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_user_center_share, "method 'onClick'");
    viewRelUserCenterShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_user_center_home, "method 'onClick'");
    viewRelUserCenterHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_user_center_help, "method 'onClick'");
    viewRelUserCenterHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_user_center_call, "method 'onClick'");
    viewRelUserCenterCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_user_center_money, "method 'onClick'");
    viewRelUserCenterMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_user_center_love, "method 'onClick'");
    viewRelUserCenterLove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like every tapped view here, this one gets no fragment field, although FragmentUser keeps
    // one for the same id.
    view = Utils.findRequiredView(source, R.id.rel_user_center_fee, "method 'onClick'");
    viewRelUserCenterFee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last lookup; if it throws, the listeners already set stay on their views and no
    // binding is returned.
    view = Utils.findRequiredView(source, R.id.rel_user_center_about, "method 'onClick'");
    viewRelUserCenterAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor: the text-view fields first, then each stored view's listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentShopUser target = this.target;
    // The null check and reset make a second unbind throw IllegalStateException instead of
    // reaching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these stops the fragment from holding its old text views.
    target.text_phone = null;
    target.text_balance = null;

    // Removing the listener drops the view's reference to target through the anonymous class;
    // nulling the field then drops this binding's reference to the view.
    viewBtnMessage.setOnClickListener(null);
    viewBtnMessage = null;
    viewBtnSetting.setOnClickListener(null);
    viewBtnSetting = null;
    viewLinUser.setOnClickListener(null);
    viewLinUser = null;
    viewLinWaitPay.setOnClickListener(null);
    viewLinWaitPay = null;
    viewLinHaveBackMoney.setOnClickListener(null);
    viewLinHaveBackMoney = null;
    viewLinWaitReceive.setOnClickListener(null);
    viewLinWaitReceive = null;
    viewLinHaveReceive.setOnClickListener(null);
    viewLinHaveReceive = null;
    viewLinHaveFinish.setOnClickListener(null);
    viewLinHaveFinish = null;
    viewRelUserCenterShare.setOnClickListener(null);
    viewRelUserCenterShare = null;
    viewRelUserCenterHome.setOnClickListener(null);
    viewRelUserCenterHome = null;
    viewRelUserCenterHelp.setOnClickListener(null);
    viewRelUserCenterHelp = null;
    viewRelUserCenterCall.setOnClickListener(null);
    viewRelUserCenterCall = null;
    viewRelUserCenterMoney.setOnClickListener(null);
    viewRelUserCenterMoney = null;
    viewRelUserCenterLove.setOnClickListener(null);
    viewRelUserCenterLove = null;
    viewRelUserCenterFee.setOnClickListener(null);
    viewRelUserCenterFee = null;
    viewRelUserCenterAbout.setOnClickListener(null);
    viewRelUserCenterAbout = null;
  }
}
