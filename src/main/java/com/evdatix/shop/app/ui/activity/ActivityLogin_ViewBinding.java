/*
 * Binds the login screen's two text fields and the password-visibility checkbox into
 * ActivityLogin. It attaches one debouncing click listener to each of six views, and every
 * listener forwards to the activity's onClick, which switches on the view id. The views are kept
 * so that unbind can null the fields, remove each listener and drop the target; a second unbind
 * throws.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;

public class ActivityLogin_ViewBinding implements Unbinder {
  private ActivityLogin target;

  /**
   * These references exist only so that unbind can remove the click listeners from the same views
   * they were set on.
   */
  private View viewAie;
  private View viewHelper;
  private View viewBtnLogin;
  private View viewBtnRegist;
  private View viewGotoAbout;
  private View viewAddProvider;

  @UiThread
  public ActivityLogin_ViewBinding(ActivityLogin target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityLogin_ViewBinding(final ActivityLogin target, View source) {
    this.target = target;

    target.textAccount = Utils.findRequiredViewAsType(source, R.id.text_account, "field 'textAccount'", EditText.class);
    target.textPassword = Utils.findRequiredViewAsType(source, R.id.text_password, "field 'textPassword'", EditText.class);
    // R.id.aie is both a bound field and a click source, so it is looked up once, cast to CheckBox
    // for the field and also given a listener.
    View view = Utils.findRequiredView(source, R.id.aie, "field 'aie' and method 'onClick'");
    target.showPasswordCheckBox = Utils.castView(view, R.id.aie, "field 'aie'", CheckBox.class);
    viewAie = view;
    // Butter Knife's DebouncingOnClickListener filters out rapid repeated clicks before doClick
    // runs, so a fast double tap on login does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining five views are click targets only; they are looked up but not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.helper, "method 'onClick'");
    viewHelper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_regist, "method 'onClick'");
    viewBtnRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_about, "method 'onClick'");
    viewGotoAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_provider, "method 'onClick'");
    viewAddProvider = view;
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
    ActivityLogin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else so the null check above rejects a repeated
    // unbind.
    this.target = null;

    target.textAccount = null;
    target.textPassword = null;
    target.showPasswordCheckBox = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity, so
    // the views no longer keep it reachable.
    viewAie.setOnClickListener(null);
    viewAie = null;
    viewHelper.setOnClickListener(null);
    viewHelper = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnRegist.setOnClickListener(null);
    viewBtnRegist = null;
    viewGotoAbout.setOnClickListener(null);
    viewGotoAbout = null;
    viewAddProvider.setOnClickListener(null);
    viewAddProvider = null;
  }
}
