/*
 * Puts the ListView with id listView into ActivityEventList's listView field and clears it in
 * unbind. The decor-view constructor needs the content view to be set first. A missing or mistyped
 * id throws during construction, and a second unbind throws IllegalStateException.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatix.shop.R;

public class ActivityEventList_ViewBinding implements Unbinder {
  private ActivityEventList target;

  @UiThread
  public ActivityEventList_ViewBinding(ActivityEventList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityEventList_ViewBinding(ActivityEventList target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityEventList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
