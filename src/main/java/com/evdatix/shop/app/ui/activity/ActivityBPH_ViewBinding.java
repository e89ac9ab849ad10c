/*
 * Connects ActivityBPH's two views and its shared click handler. The constructor sets img_bg and
 * mTitle from the root view and attaches debounced listeners on btn_order_List and rel_header.
 * Each listener passes the tapped view to onClick, so its id selects the action. unbind nulls the
 * fields and detaches both listeners, and it may run only once.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;
import com.evdatix.shop.widget.TitleBar;

public class ActivityBPH_ViewBinding implements Unbinder {
  private ActivityBPH target;

  /**
   * Both views are held so unbind can remove the listeners attached in the constructor.
   */
  private View btnOrderListView;
  private View relHeaderView;

  @UiThread
  public ActivityBPH_ViewBinding(ActivityBPH target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBPH_ViewBinding(final ActivityBPH target, View source) {
    this.target = target;

    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", com.evdatix.shop.widget.TitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_order_List, "method 'onClick'");
    btnOrderListView = view;
    // Debounced, so rapid repeat taps are ignored rather than opening the order list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; onClick switches on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_header, "method 'onClick'");
    relHeaderView = view;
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
    ActivityBPH target = this.target;
    // target is null only after an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_bg = null;
    target.mTitle = null;

    btnOrderListView.setOnClickListener(null);
    btnOrderListView = null;
    relHeaderView.setOnClickListener(null);
    relHeaderView = null;
  }
}
