/*
 * Looks up views of a FragmentSupplierUser layout inside a given root view, stores three of them
 * in the fragment's fields, and routes clicks on fifteen views to the fragment's single
 * onClick(View) handler. The constructor does all the binding at once and keeps each clickable
 * view in its own field. unbind() later reverses both steps. The calls must come in that order,
 * and unbind() may run only once, because the target reference is the only state showing whether
 * the bindings are still live.
 */
package com.evdatix.shop.app.ui.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;

public class FragmentSupplierUser_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here. unbind() sets it to null to mark the bindings as
   * cleared.
   */
  private FragmentSupplierUser target;

  /**
   * Each of these View fields holds a view that was given a click listener, so unbind() can detach
   * the listener without searching the layout again.
   */
  private View feeView;

  private View linUserView;

  private View linWaitPayView;

  private View btnMessageView;

  private View linWaitReceiveView;

  private View linHaveReceiveView;

  private View linHaveFinishView;

  private View linHaveBackMoneyView;

  private View btnSettingView;

  private View relUserCenterHomeView;

  private View relUserCenterLoveView;

  private View relUserCenterMoneyView;

  private View relUserCenterCallView;

  private View relUserCenterAboutView;

  private View relUserCenterHelpView;

  /**
   * Must run on the main thread. Utils.findRequiredView and findRequiredViewAsType throw
   * IllegalStateException when an id is absent from source, quoting the description string in the
   * message. A layout missing any of these ids therefore fails here rather than later with a null
   * field.
   */
  @UiThread
  public FragmentSupplierUser_ViewBinding(final FragmentSupplierUser target, View source) {
    this.target = target;

    View view;
    // The fee row is both stored in a field and clickable, which is why its description names both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.rel_user_center_fee, "field 'rel_user_center_fee' and method 'onClick'");
    // castView checks that the found view is a RelativeLayout and reports the field name if it is
    // not.
    target.rel_user_center_fee = Utils.castView(view, R.id.rel_user_center_fee, "field 'rel_user_center_fee'", RelativeLayout.class);
    feeView = view;
    // Each listener captures target and passes on the clicked view, so onClick must tell the views
    // apart by id. DebouncingOnClickListener drops further clicks, on this or any other debouncing
    // listener, until the main thread has handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The phone and balance text views are only stored; no listener is attached to them.
    target.text_phone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'text_phone'", TextView.class);
    target.text_balance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'text_balance'", TextView.class);
    // From here on each view is only made clickable, not stored in the fragment. The local
    // variable is reused for every lookup.
    view = Utils.findRequiredView(source, R.id.lin_user, "method 'onClick'");
    linUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_wait_pay, "method 'onClick'");
    linWaitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_message, "method 'onClick'");
    btnMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_wait_receive, "method 'onClick'");
    linWaitReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_have_receive, "method 'onClick'");
    linHaveReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_have_finish, "method 'onClick'");
    linHaveFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_have_back_money, "method 'onClick'");
    linHaveBackMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting, "method 'onClick'");
    btnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_user_center_home, "method 'onClick'");
    relUserCenterHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_user_center_love, "method 'onClick'");
    relUserCenterLoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_user_center_money, "method 'onClick'");
    relUserCenterMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_user_center_call, "method 'onClick'");
    relUserCenterCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_user_center_about, "method 'onClick'");
    relUserCenterAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_user_center_help, "method 'onClick'");
    relUserCenterHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Detaches everything the constructor bound. A second call throws, because target was nulled on
   * the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentSupplierUser target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the resets below; the check above relies on this to reject a repeated
    // unbind().
    this.target = null;

    // Drops the fragment's references to these views so they can be garbage collected along with
    // the layout.
    target.rel_user_center_fee = null;
    target.text_phone = null;
    target.text_balance = null;

    // Each listener must be removed because the anonymous listeners hold target. Leaving them
    // attached would keep the fragment reachable from the views.
    feeView.setOnClickListener(null);
    feeView = null;
    linUserView.setOnClickListener(null);
    linUserView = null;
    linWaitPayView.setOnClickListener(null);
    linWaitPayView = null;
    btnMessageView.setOnClickListener(null);
    btnMessageView = null;
    linWaitReceiveView.setOnClickListener(null);
    linWaitReceiveView = null;
    linHaveReceiveView.setOnClickListener(null);
    linHaveReceiveView = null;
    linHaveFinishView.setOnClickListener(null);
    linHaveFinishView = null;
    linHaveBackMoneyView.setOnClickListener(null);
    linHaveBackMoneyView = null;
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;
    relUserCenterHomeView.setOnClickListener(null);
    relUserCenterHomeView = null;
    relUserCenterLoveView.setOnClickListener(null);
    relUserCenterLoveView = null;
    relUserCenterMoneyView.setOnClickListener(null);
    relUserCenterMoneyView = null;
    relUserCenterCallView.setOnClickListener(null);
    relUserCenterCallView = null;
    relUserCenterAboutView.setOnClickListener(null);
    relUserCenterAboutView = null;
    relUserCenterHelpView.setOnClickListener(null);
    relUserCenterHelpView = null;
  }
}
