/*
 * Binds the title bar, list view and empty view of ActivityList by id into the activity's fields,
 * failing if any is missing or of the wrong type. unbind nulls those fields and drops the target,
 * so a second unbind throws.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatix.shop.R;
import com.evdatix.shop.widget.TitleBar;

public class ActivityList_ViewBinding implements Unbinder {
  private ActivityList target;

  @UiThread
  public ActivityList_ViewBinding(ActivityList target) {
    // With no source view given, lookups search the activity window's decor view, i.e. the whole
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityList_ViewBinding(ActivityList target, View source) {
    this.target = target;

    target.text_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'text_title'", TitleBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityList target = this.target;
    // target is nulled on the first call, which makes this check reject any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_title = null;
    target.listView = null;
    target.empty_view = null;
  }
}
