/*
 * Connects FragmentHomeCom's view fields and click handler to a layout. The constructor finds each
 * required view in the source view, stores it on the target, and wires the click views to
 * target.onClick through a debouncing listener, keeping each clicked view in a field. unbind
 * reverses this by clearing the target's fields and every listener, and may run only once.
 */
package com.evdatix.shop.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;
import com.evdatix.shop.widget.MyTimeView;
import com.evdatix.shop.widget.NoticeView;
import com.youth.banner.Banner;

public class FragmentHomeCom_ViewBinding implements Unbinder {
  private FragmentHomeCom target;

  private View view2131297300;

  private View view2131296524;

  private View view2131296512;

  private View view2131297255;

  private View view2131296831;

  private View view2131296816;

  private View view2131296823;

  @UiThread
  public FragmentHomeCom_ViewBinding(final FragmentHomeCom target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws at once, with the quoted description in the
    // message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mCounter = Utils.findRequiredViewAsType(source, R.id.counter, "field 'mCounter'", MyTimeView.class);
    target.mNoticeView = Utils.findRequiredViewAsType(source, R.id.noticeView, "field 'mNoticeView'", NoticeView.class);
    target.textNotice = Utils.findRequiredViewAsType(source, R.id.text_notice, "field 'textNotice'", TextView.class);
    // text_search is both a field and a click view, so it is found once, cast for the field, then
    // wired.
    view = Utils.findRequiredView(source, R.id.text_search, "field 'text_search' and method 'onClick'");
    target.text_search = Utils.castView(view, R.id.text_search, "field 'text_search'", TextView.class);
    view2131297300 = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier one has been handled,
    // so rapid taps on bound views fire onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_class, "method 'onClick'");
    view2131296524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_message, "method 'onClick'");
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_more_btj, "method 'onClick'");
    view2131297255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_bhs, "method 'onClick'");
    view2131296831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.levelMain_003, "method 'onClick'");
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.levelMain_009_title, "method 'onClick'");
    view2131296823 = view;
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
    FragmentHomeCom target = this.target;
    // A second call finds target null and throws, so unbind must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.mCounter = null;
    target.mNoticeView = null;
    target.textNotice = null;
    target.text_search = null;

    // Clearing the listeners stops the views from calling back into the fragment after unbinding.
    view2131297300.setOnClickListener(null);
    view2131297300 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131297255.setOnClickListener(null);
    view2131297255 = null;
    view2131296831.setOnClickListener(null);
    view2131296831 = null;
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
  }
}
