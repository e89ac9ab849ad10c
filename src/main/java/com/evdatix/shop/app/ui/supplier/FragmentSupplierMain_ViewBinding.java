/*
 * Wires FragmentSupplierMain's layout. The constructor finds required views under source, stores
 * four of them in the fragment's fields, and gives eight views a debouncing click listener that
 * forwards to the fragment's onClick. It keeps its own references to those eight views so that
 * unbind can detach their listeners. unbind clears both the fragment fields and the listeners, and
 * it may run only once.
 */
package com.evdatix.shop.app.ui.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;
import com.evdatix.shop.widget.NoticeView;
import com.youth.banner.Banner;

public class FragmentSupplierMain_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as already cleared.
   */
  private FragmentSupplierMain target;

  /**
   * Click views held only so that unbind can remove their listeners.
   */
  private View text_search;
  private View btn_message;
  private View go_love;
  private View go_fee;
  private View go_package;
  private View go_order;
  private View levelMain_009_title;
  private View lin_news;

  @UiThread
  public FragmentSupplierMain_ViewBinding(final FragmentSupplierMain target, View source) {
    this.target = target;

    View view;
    // text_search is both a field and a click target, so it is found once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.text_search, "field 'text_search' and method 'onClick'");
    target.text_search = Utils.castView(view, R.id.text_search, "field 'text_search'", TextView.class);
    text_search = view;
    // The debouncing listener ignores a click that follows another before the first has been
    // handled, so a quick double tap results in one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNoticeView = Utils.findRequiredViewAsType(source, R.id.noticeView, "field 'mNoticeView'", NoticeView.class);
    target.textNotice = Utils.findRequiredViewAsType(source, R.id.text_notice, "field 'textNotice'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The remaining views are only click targets, so they are kept here and not assigned to the
    // fragment.
    view = Utils.findRequiredView(source, R.id.btn_message, "method 'onClick'");
    btn_message = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_love, "method 'onClick'");
    go_love = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_fee, "method 'onClick'");
    go_fee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_package, "method 'onClick'");
    go_package = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_order, "method 'onClick'");
    go_order = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.levelMain_009_title, "method 'onClick'");
    levelMain_009_title = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_news, "method 'onClick'");
    lin_news = view;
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
    FragmentSupplierMain target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_search = null;
    target.mNoticeView = null;
    target.textNotice = null;
    target.banner = null;

    // Removing the listeners drops their references to the fragment, so the views no longer call
    // onClick after unbinding.
    text_search.setOnClickListener(null);
    text_search = null;
    btn_message.setOnClickListener(null);
    btn_message = null;
    go_love.setOnClickListener(null);
    go_love = null;
    go_fee.setOnClickListener(null);
    go_fee = null;
    go_package.setOnClickListener(null);
    go_package = null;
    go_order.setOnClickListener(null);
    go_order = null;
    levelMain_009_title.setOnClickListener(null);
    levelMain_009_title = null;
    lin_news.setOnClickListener(null);
    lin_news = null;
  }
}
