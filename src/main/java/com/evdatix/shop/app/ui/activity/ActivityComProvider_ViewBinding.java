/*
 * Binds the views of an ActivityComProvider layout to that activity's fields and sends clicks on
 * seven views to its single onClick(View) handler, following ButterKnife's Unbinder contract. The
 * constructor looks up each required view in the source hierarchy and assigns the typed ones to
 * target fields. For each clickable view it also keeps the View in a private field, so that unbind
 * can later detach the listener. unbind clears the target fields, removes every listener and drops
 * the held views; it may run only once, after construction.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;

public class ActivityComProvider_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind call throw.
   */
  private ActivityComProvider target;

  /**
   * Each view... field holds one clicked view only so unbind can remove its listener; the field
   * names carry no other meaning here.
   */
  private View view2131297199;

  private View view2131296484;

  private View view2131296521;

  private View view2131296902;

  private View view2131296900;

  private View view2131296899;

  private View view2131296669;

  @UiThread
  public ActivityComProvider_ViewBinding(ActivityComProvider target) {
    // Uses the window's decor view as the lookup root, so the activity must already have set its
    // content view or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityComProvider_ViewBinding(final ActivityComProvider target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is absent from the source or the view is not
    // of the given class; the quoted text names the field in that error message.
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_fright_info = Utils.findRequiredViewAsType(source, R.id.text_fright_info, "field 'text_fright_info'", TextView.class);
    target.text_send_area = Utils.findRequiredViewAsType(source, R.id.text_send_area, "field 'text_send_area'", TextView.class);
    target.text_search = Utils.findRequiredViewAsType(source, R.id.text_search, "field 'text_search'", EditText.class);
    // text_fee is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.text_fee, "field 'text_fee' and method 'onClick'");
    target.text_fee = Utils.castView(view, R.id.text_fee, "field 'text_fee'", TextView.class);
    view2131297199 = view;
    // DebouncingOnClickListener calls doClick only for the first of several clicks that arrive in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners pass the clicked view through unchanged, so onClick must tell them
        // apart by view id.
        target.onClick(p0);
      }
    });
    target.text_count = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'text_count'", TextView.class);
    // btn_back and the views after it have no field in the activity; only the View is kept here,
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_type, "method 'onClick'");
    view2131296902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_to_info, "method 'onClick'");
    view2131296900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_to_contact, "method 'onClick'");
    view2131296899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_car, "method 'onClick'");
    view2131296669 = view;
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
    ActivityComProvider target = this.target;
    // A repeated unbind fails here with a clear message instead of a NullPointerException further
    // down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_logo = null;
    target.text_name = null;
    target.text_fright_info = null;
    target.text_send_area = null;
    target.text_search = null;
    target.text_fee = null;
    target.text_count = null;

    // Each listener is detached before its reference is dropped, so the view no longer holds the
    // anonymous listener, which captures the activity.
    view2131297199.setOnClickListener(null);
    view2131297199 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131296902.setOnClickListener(null);
    view2131296902 = null;
    view2131296900.setOnClickListener(null);
    view2131296900 = null;
    view2131296899.setOnClickListener(null);
    view2131296899 = null;
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
  }
}
