/*
 * Binds the car-number view for ActivityShopMain: the constructor finds it in the given root (the
 * window decor view by default) and stores it in the activity's field, and unbind clears that
 * field once, throwing on a second call.
 */
package com.evdatix.shop.app.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatix.shop.R;
import com.evdatix.shop.widget.CarNumberView;

public class ActivityShopMain_ViewBinding implements Unbinder {
  private ActivityShopMain target;

  @UiThread
  public ActivityShopMain_ViewBinding(ActivityShopMain target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityShopMain_ViewBinding(ActivityShopMain target, View source) {
    this.target = target;

    target.mCarNumbertext = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'mCarNumbertext'", CarNumberView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityShopMain target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCarNumbertext = null;
  }
}
