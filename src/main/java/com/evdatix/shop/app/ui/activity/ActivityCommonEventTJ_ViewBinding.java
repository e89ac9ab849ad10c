/*
 * Binds the list, filter and cart views of ActivityCommonEventTJ to its fields and wires three
 * clicks: goto_car to gotoCar, btn_ensure to goFilterSearch and btn_reset to resetFilter. Each
 * clicked View is held in a private field so unbind can remove its listener. unbind nulls every
 * bound field, detaches the listeners and may be called only once.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;
import com.evdatix.shop.widget.NoScrollGridView;
import com.evdatix.shop.widget.TitleBar;
import com.jensdriller.libs.multistatelistview.MultiStateListView;

public class ActivityCommonEventTJ_ViewBinding implements Unbinder {
  private ActivityCommonEventTJ target;

  /**
   * Held only so unbind can detach the listener; the two fields below are held the same way.
   */
  private View view2131296669;

  private View view2131296500;

  private View view2131296520;

  @UiThread
  public ActivityCommonEventTJ_ViewBinding(ActivityCommonEventTJ target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCommonEventTJ_ViewBinding(final ActivityCommonEventTJ target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different class.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", MultiStateListView.class);
    target.invis = Utils.findRequiredViewAsType(source, R.id.invis, "field 'invis'", LinearLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleBar'", TitleBar.class);
    target.list_condition = Utils.findRequiredViewAsType(source, R.id.list_condition, "field 'list_condition'", ListView.class);
    target.grid_select = Utils.findRequiredViewAsType(source, R.id.grid_select, "field 'grid_select'", NoScrollGridView.class);
    target.text_count = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'text_count'", TextView.class);
    // goto_car is both a field and a click target, so the same View is cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.goto_car, "field 'goto_car' and method 'gotoCar'");
    target.goto_car = Utils.castView(view, R.id.goto_car, "field 'goto_car'", ImageButton.class);
    view2131296669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike onClick(View), these handlers take no arguments, so each view has its own target
        // method.
        target.gotoCar();
      }
    });
    // btn_ensure and btn_reset have no activity fields; only their listeners are wired.
    view = Utils.findRequiredView(source, R.id.btn_ensure, "method 'goFilterSearch'");
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goFilterSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'resetFilter'");
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetFilter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCommonEventTJ target = this.target;
    // A repeated unbind fails here, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.invis = null;
    target.mTitleBar = null;
    target.list_condition = null;
    target.grid_select = null;
    target.text_count = null;
    target.goto_car = null;

    // Listeners are cleared before the views are dropped, so no view keeps the activity reachable
    // through its listener.
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
  }
}
