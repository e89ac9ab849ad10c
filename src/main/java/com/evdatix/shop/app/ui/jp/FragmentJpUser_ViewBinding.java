/*
 * Wires FragmentJpUser to its layout for Butter Knife: the constructor looks up text_phone and
 * text_balance under source and hangs a debounced click listener on each of fourteen views, all
 * forwarding to target.onClick. Each clicked view is kept in its own field so unbind can take its
 * listener off again. unbind may run only once; it clears the target's fields, detaches every
 * listener and drops every view reference.
 */
package com.evdatix.shop.app.ui.jp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;

public class FragmentJpUser_ViewBinding implements Unbinder {
  /**
   * Bound fragment; set to null in unbind, and a null here is how a second unbind call is
   * detected.
   */
  private FragmentJpUser target;

  /**
   * Each of these fields holds one view that got a click listener, in the same order as in the
   * constructor, so unbind can reach it again.
   */
  private View view2131296905;
  private View view2131296906;
  private View view2131296512;
  private View view2131296907;
  private View view2131296857;
  private View view2131296856;
  private View view2131296855;
  private View view2131296522;
  private View view2131297072;
  private View view2131297073;
  private View view2131297074;
  private View view2131297069;
  private View view2131297068;
  private View view2131297071;

  @UiThread
  public FragmentJpUser_ViewBinding(final FragmentJpUser target, View source) {
    this.target = target;

    // Reused for each lookup; its value is copied into its own field before the next lookup
    // replaces it.
    View view;
    target.text_phone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'text_phone'", TextView.class);
    target.text_balance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'text_balance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_user, "method 'onClick'");
    view2131296905 = view;
    // Butter Knife's debounced listeners share one flag, so after a click, further clicks on any
    // of these views are dropped until the posted reset runs; a double tap therefore does not open
    // two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    // Same pattern for every remaining id: look up, keep the view, attach a listener that forwards
    // to onClick.
    view = Utils.findRequiredView(source, R.id.lin_wait_pay, "method 'onClick'");
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_message, "method 'onClick'");
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_wait_receive, "method 'onClick'");
    view2131296907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_have_receive, "method 'onClick'");
    view2131296857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_have_finish, "method 'onClick'");
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_have_back_money, "method 'onClick'");
    view2131296855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting, "method 'onClick'");
    view2131296522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_user_center_home, "method 'onClick'");
    view2131297072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_user_center_love, "method 'onClick'");
    view2131297073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_user_center_money, "method 'onClick'");
    view2131297074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_user_center_call, "method 'onClick'");
    view2131297069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_user_center_about, "method 'onClick'");
    view2131297068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_user_center_help, "method 'onClick'");
    view2131297071 = view;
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
    FragmentJpUser target = this.target;
    // A second call fails here because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields so it holds no views from the released layout.
    target.text_phone = null;
    target.text_balance = null;

    // Each listener refers to the fragment, so it is removed from its view before the view
    // reference is dropped.
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296907.setOnClickListener(null);
    view2131296907 = null;
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
    view2131297072.setOnClickListener(null);
    view2131297072 = null;
    view2131297073.setOnClickListener(null);
    view2131297073 = null;
    view2131297074.setOnClickListener(null);
    view2131297074 = null;
    view2131297069.setOnClickListener(null);
    view2131297069 = null;
    view2131297068.setOnClickListener(null);
    view2131297068 = null;
    view2131297071.setOnClickListener(null);
    view2131297071 = null;
  }
}
