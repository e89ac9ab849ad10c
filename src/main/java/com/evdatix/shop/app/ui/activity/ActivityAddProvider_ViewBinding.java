/*
 * Connects ActivityAddProvider's six form fields and its click handler to the layout. The
 * constructor looks up five TextViews and the CheckBox by id and type, then attaches back_btn,
 * right_btn, agree and regist_btn to target.onClick through DebouncingOnClickListener. unbind
 * clears the target first, then the fields, then each listener and its stored view, and throws if
 * called twice.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;

public class ActivityAddProvider_ViewBinding implements Unbinder {
  private ActivityAddProvider target;

  /**
   * Holds the back button so unbind can remove its listener.
   */
  private View view2131296471;

  /**
   * Holds the right button so unbind can remove its listener.
   */
  private View view2131297085;

  /**
   * Holds the agree view so unbind can remove its listener.
   */
  private View view2131296298;

  /**
   * Holds the registration button so unbind can remove its listener.
   */
  private View view2131297054;

  @UiThread
  public ActivityAddProvider_ViewBinding(ActivityAddProvider target) {
    // Searches the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAddProvider_ViewBinding(final ActivityAddProvider target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming its field if the id is missing or not a TextView.
    target.textCompany = Utils.findRequiredViewAsType(source, R.id.text_company, "field 'textCompany'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
    target.textScope = Utils.findRequiredViewAsType(source, R.id.text_scope, "field 'textScope'", TextView.class);
    // The checkbox is bound as a field only; its state is read by checkData and it has no click
    // handler here.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check, "field 'mCheckBox'", CheckBox.class);
    // The same local variable is reused for each clickable view, and each one is saved in its own
    // field before being reassigned.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "method 'onClick'");
    view2131297085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree, "method 'onClick'");
    view2131296298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_btn, "method 'onClick'");
    view2131297054 = view;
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
    ActivityAddProvider target = this.target;
    // Clearing this.target before the rest makes a repeated call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so checkData or onClick would fail with a
    // NullPointerException if called after unbinding.
    target.textCompany = null;
    target.textName = null;
    target.textPhone = null;
    target.textAddress = null;
    target.textScope = null;
    target.mCheckBox = null;

    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131297085.setOnClickListener(null);
    view2131297085 = null;
    view2131296298.setOnClickListener(null);
    view2131296298 = null;
    view2131297054.setOnClickListener(null);
    view2131297054 = null;
  }
}
