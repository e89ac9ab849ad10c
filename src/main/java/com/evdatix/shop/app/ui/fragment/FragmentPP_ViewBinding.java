/*
 * Attaches FragmentPP's single list view from the given root view, and clears it on unbind.
 */
package com.evdatix.shop.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatix.shop.R;

public class FragmentPP_ViewBinding implements Unbinder {
  private FragmentPP target;

  @UiThread
  public FragmentPP_ViewBinding(FragmentPP target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming the field, if source lacks a ListView under this id.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPP target = this.target;
    // Nulling target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
