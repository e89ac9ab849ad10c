/*
 * Attaches FragmentShopOrderList's list, refresh layout and empty view from the given root view,
 * and clears all three on unbind.
 */
package com.evdatix.shop.app.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatix.shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentShopOrderList_ViewBinding implements Unbinder {
  private FragmentShopOrderList target;

  @UiThread
  public FragmentShopOrderList_ViewBinding(FragmentShopOrderList target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, if the id is missing or of
    // another type, so a layout lacking any of the three fails here.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentShopOrderList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, code that touches these fields meets null.
    target.listView = null;
    target.smartRefreshLayout = null;
    target.empty_view = null;
  }
}
