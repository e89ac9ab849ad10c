/*
 * Attaches FragmentType's list and grid views from the given root view, and clears both on unbind.
 */
package com.evdatix.shop.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatix.shop.R;

public class FragmentType_ViewBinding implements Unbinder {
  private FragmentType target;

  @UiThread
  public FragmentType_ViewBinding(FragmentType target, View source) {
    this.target = target;

    // Both lookups must succeed; if the first throws, the grid view is never bound and no binding
    // is returned.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentType target = this.target;
    // Nulling target first makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.gridView = null;
  }
}
