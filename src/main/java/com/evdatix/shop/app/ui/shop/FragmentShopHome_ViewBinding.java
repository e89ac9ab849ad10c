/*
 * Connects FragmentShopHome to the views of its inflated layout. The constructor looks up each
 * required view by id, stores the typed ones in the fragment's fields and attaches debounced click
 * listeners that all forward to the fragment's single onClick. Views that only carry a listener
 * are kept in this object's own fields so that unbind can detach them later. unbind must run once,
 * after the constructor; it clears the fragment's view fields and the listeners, and a second call
 * throws.
 */
package com.evdatix.shop.app.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;
import com.evdatix.shop.widget.MyTimeView;
import com.evdatix.shop.widget.NoScrollGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class FragmentShopHome_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the binding as cleared, which is how a repeated
   * unbind is detected.
   */
  private FragmentShopHome target;

  /**
   * Views that get a click listener are kept here so unbind can remove it. text_search is also
   * stored on the target; the other five live only here.
   */
  private View textSearchView;
  private View btnMessageView;
  private View textMoreBtjView;
  private View linBhsView;
  private View levelMain003View;
  private View levelMain009TitleView;

  @UiThread
  public FragmentShopHome_ViewBinding(FragmentShopHome target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mCounter = Utils.findRequiredViewAsType(source, R.id.counter, "field 'mCounter'", MyTimeView.class);
    View view;
    // text_search is both a field and a click source, so it is found once with findRequiredView
    // and then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.text_search, "field 'text_search' and method 'onClick'");
    target.text_search = Utils.castView(view, R.id.text_search, "field 'text_search'", TextView.class);
    textSearchView = view;
    // Each listener reaches target.onClick through the captured constructor parameter, so the
    // fragment must switch on p0's id to tell the six click sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.grid_type = Utils.findRequiredViewAsType(source, R.id.grid_type, "field 'grid_type'", NoScrollGridView.class);
    target.grid_ms = Utils.findRequiredViewAsType(source, R.id.grid_ms, "field 'grid_ms'", NoScrollGridView.class);
    target.grid_pp = Utils.findRequiredViewAsType(source, R.id.grid_pp, "field 'grid_pp'", NoScrollGridView.class);
    target.grid_love = Utils.findRequiredViewAsType(source, R.id.grid_love, "field 'grid_love'", NoScrollGridView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_message, "method 'onClick'");
    btnMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_more_btj, "method 'onClick'");
    textMoreBtjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_bhs, "method 'onClick'");
    linBhsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.levelMain_003, "method 'onClick'");
    levelMain003View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.levelMain_009_title, "method 'onClick'");
    levelMain009TitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentShopHome target = this.target;
    // A second call finds target already null and fails here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.mCounter = null;
    target.text_search = null;
    target.grid_type = null;
    target.grid_ms = null;
    target.grid_pp = null;
    target.grid_love = null;
    target.smartRefreshLayout = null;

    // Removing each listener drops the view's reference to a listener that holds the fragment, and
    // nulling the field lets the view itself be released.
    textSearchView.setOnClickListener(null);
    textSearchView = null;
    btnMessageView.setOnClickListener(null);
    btnMessageView = null;
    textMoreBtjView.setOnClickListener(null);
    textMoreBtjView = null;
    linBhsView.setOnClickListener(null);
    linBhsView = null;
    levelMain003View.setOnClickListener(null);
    levelMain003View = null;
    levelMain009TitleView.setOnClickListener(null);
    levelMain009TitleView = null;
  }
}
