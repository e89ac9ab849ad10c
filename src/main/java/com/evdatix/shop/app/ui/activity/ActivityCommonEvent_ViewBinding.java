/*
 * Wires ActivityCommonEvent's layout into its fields and click handlers. The constructor looks up
 * each required view by id, casts it to the field's type and assigns it, then attaches debounced
 * listeners that forward taps on goto_car, btn_ensure and btn_reset to onClick, goFilterSearch and
 * resetFilter. unbind reverses this once, nulling the target's view fields and detaching the
 * listeners, and the target reference serves as the bound or unbound flag.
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

public class ActivityCommonEvent_ViewBinding implements Unbinder {
  private ActivityCommonEvent target;

  /**
   * Kept so unbind can detach the listener; btn_ensure and btn_reset get no field on the target,
   * so these references are the only handle on those two views.
   */
  private View viewGotoCar;

  private View viewBtnEnsure;

  private View viewBtnReset;

  @UiThread
  public ActivityCommonEvent_ViewBinding(ActivityCommonEvent target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCommonEvent_ViewBinding(final ActivityCommonEvent target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", MultiStateListView.class);
    target.invis = Utils.findRequiredViewAsType(source, R.id.invis, "field 'invis'", LinearLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleBar'", TitleBar.class);
    target.list_condition = Utils.findRequiredViewAsType(source, R.id.list_condition, "field 'list_condition'", ListView.class);
    target.grid_select = Utils.findRequiredViewAsType(source, R.id.grid_select, "field 'grid_select'", NoScrollGridView.class);
    target.text_count = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'text_count'", TextView.class);
    // goto_car is both a field and a click source, so it is looked up once as a plain View, then
    // cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.goto_car, "field 'goto_car' and method 'onClick'");
    target.goto_car = Utils.castView(view, R.id.goto_car, "field 'goto_car'", ImageButton.class);
    viewGotoCar = view;
    // The debouncing listener ignores further clicks until a runnable it posts to the view
    // re-enables it, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ensure, "method 'goFilterSearch'");
    viewBtnEnsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goFilterSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'resetFilter'");
    viewBtnReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resetFilter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCommonEvent target = this.target;
    // Clearing target first makes a second unbind throw instead of reaching the already-nulled
    // view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.invis = null;
    target.mTitleBar = null;
    target.list_condition = null;
    target.grid_select = null;
    target.text_count = null;
    target.goto_car = null;

    viewGotoCar.setOnClickListener(null);
    viewGotoCar = null;
    viewBtnEnsure.setOnClickListener(null);
    viewBtnEnsure = null;
    viewBtnReset.setOnClickListener(null);
    viewBtnReset = null;
  }
}
