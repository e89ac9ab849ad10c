/*
 * Binds ActivityShopBhs's banner image and title bar and sends debounced taps on rel_header to
 * showRuler; unbind undoes this and may run only once.
 */
package com.evdatix.shop.app.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;
import com.evdatix.shop.widget.TitleBar;

public class ActivityShopBhs_ViewBinding implements Unbinder {
  private ActivityShopBhs target;

  private View view2131297061;

  @UiThread
  public ActivityShopBhs_ViewBinding(ActivityShopBhs target) {
    // For an activity the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityShopBhs_ViewBinding(final ActivityShopBhs target, View source) {
    this.target = target;

    View view;
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.rel_header, "method 'showRuler'");
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // showRuler takes no view, so the clicked view is not passed on.
        target.showRuler();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityShopBhs target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_bg = null;
    target.mTitle = null;

    // The listener refers to the activity, so it is detached before the view reference is dropped.
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
  }
}
