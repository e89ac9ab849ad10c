/*
 * Binds ActivityBHS's annotated views and its header click. The constructor fills img_bg and
 * mTitle from the given root view and attaches a debounced listener on rel_header that calls
 * showRuler; unbind clears them again. The one-argument constructor uses the window's decor view
 * as the root.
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

public class ActivityBHS_ViewBinding implements Unbinder {
  private ActivityBHS target;

  private View relHeaderView;

  @UiThread
  public ActivityBHS_ViewBinding(ActivityBHS target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBHS_ViewBinding(final ActivityBHS target, View source) {
    this.target = target;

    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", com.evdatix.shop.widget.TitleBar.class);
    View view;
    // The view is kept so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.rel_header, "method 'showRuler'");
    relHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRuler();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityBHS target = this.target;
    // target is null only after an earlier unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_bg = null;
    target.mTitle = null;

    relHeaderView.setOnClickListener(null);
    relHeaderView = null;
  }
}
