/*
 * Wires ActivitySystemSetting to its layout. It finds text_update_info and attaches a debouncing
 * click listener to each of the five settings rows, every one forwarding to target.onClick, which
 * tells them apart by view id. The found views are kept in fields so unbind can detach the
 * listeners and clear the target's field.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;

public class ActivitySystemSetting_ViewBinding implements Unbinder {
  private ActivitySystemSetting target;

  private View view2131296839;

  private View view2131296904;

  private View view2131296864;

  private View view2131296908;

  private View view2131296909;

  @UiThread
  public ActivitySystemSetting_ViewBinding(ActivitySystemSetting target) {
    // Views are searched under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySystemSetting_ViewBinding(final ActivitySystemSetting target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired helpers throw IllegalStateException when an id is missing, so
    // every bound id must exist in the layout.
    target.text_update_info = Utils.findRequiredViewAsType(source, R.id.text_update_info, "field 'text_update_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_log_out, "method 'onClick'");
    view2131296864 = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other view using it, until
    // it re-enables itself on the next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_clear, "method 'onClick'");
    view2131296839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_yin, "method 'onClick'");
    view2131296908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_yonghu, "method 'onClick'");
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_update, "method 'onClick'");
    view2131296904 = view;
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
    ActivitySystemSetting target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_update_info = null;

    // Removing the listeners drops their reference to the activity, and nulling the fields
    // releases the views.
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131296904.setOnClickListener(null);
    view2131296904 = null;
  }
}
