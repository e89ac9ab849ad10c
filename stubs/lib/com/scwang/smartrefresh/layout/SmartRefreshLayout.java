// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which
// Maven Central does not serve: a layout around one content view; pulling the content down past its
// top refreshes, pulling it up past its end loads more, and the listeners are told.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private final TextView header;
    private final TextView footer;
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableLoadmore = true;
    private boolean noMoreData;
    private int state = IDLE;
    private final int touchSlop;
    private float downY;
    private boolean dragging;
    private int offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    /**
     * None of the layout's own XML attributes (such as srlEnableLoadmore) are read here; only code
     * calls change the settings. The library reads its srl attributes.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        header = bar(context, pad, "下拉可以刷新");
        footer = bar(context, pad, "上拉加载更多");
        addView(header);
        addView(footer);
    }

    private static TextView bar(Context context, int pad, String label) {
        TextView bar = new TextView(context);
        bar.setText(label);
        bar.setGravity(Gravity.CENTER);
        bar.setPadding(0, pad, 0, pad);
        return bar;
    }

    @Override
    public void addView(View child, int index, LayoutParams params) {
        super.addView(child, index, params);
        if (child != header && child != footer) {
            content = child;
        }
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return state == REFRESHING;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == REFRESHING) {
            state = IDLE;
            moveTo(0);
        }
        return this;
    }

    /**
     * The success flag is ignored here, so a failed load ends just like a good one. The library
     * passes the flag on to its footer, which can show that the load failed.
     */
    @Override
    public RefreshLayout finishLoadmore(boolean success) {
        if (state == LOADING) {
            state = IDLE;
            moveTo(0);
        }
        return this;
    }

    /** Ends loading and stops offering more until the next refresh. */
    @Override
    public RefreshLayout finishLoadmoreWithNoMoreData() {
        noMoreData = true;
        return finishLoadmore(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int wrap = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        header.measure(exactWidth, wrap);
        footer.measure(exactWidth, wrap);
        if (content != null) {
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
                content.measure(exactWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            } else {
                content.measure(exactWidth, heightMeasureSpec);
                height = content.getMeasuredHeight();
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        header.layout(0, -header.getMeasuredHeight(), width, 0);
        footer.layout(0, height, width, height + footer.getMeasuredHeight());
        if (content != null) {
            content.layout(0, 0, width, height);
        }
        moveTo(offset);
    }

    /** The view that scrolls inside the content: the content itself or the first shown list or scroll view in it. */
    private static View scrollTarget(View v) {
        if (v instanceof android.widget.AbsListView || v instanceof android.widget.ScrollView || !(v instanceof ViewGroup)) {
            return v;
        }
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c.getVisibility() == VISIBLE) {
                View t = scrollTarget(c);
                if (t != c || t instanceof android.widget.AbsListView || t instanceof android.widget.ScrollView) return t;
            }
        }
        return v;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || state != IDLE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                View target = scrollTarget(content);
                if (dy > touchSlop && !target.canScrollVertically(-1)) {
                    dragging = true;
                } else if (dy < -touchSlop && enableLoadmore && !noMoreData && !target.canScrollVertically(1)) {
                    dragging = true;
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content == null || state != IDLE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int pull = (int) ((ev.getY() - downY) / 2);
                if (pull < 0 && (!enableLoadmore || noMoreData)) {
                    pull = 0;
                }
                moveTo(pull);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                return true;
        }
        return false;
    }

    private void release(boolean up) {
        if (up && offset >= header.getHeight() && header.getHeight() > 0) {
            state = REFRESHING;
            noMoreData = false;
            moveTo(header.getHeight());
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            } else {
                finishRefresh();
            }
        } else if (up && offset <= -footer.getHeight() && footer.getHeight() > 0) {
            state = LOADING;
            moveTo(-footer.getHeight());
            if (loadmoreListener != null) {
                loadmoreListener.onLoadmore(this);
            } else {
                finishLoadmore(false);
            }
        } else {
            moveTo(0);
        }
    }

    private void moveTo(int y) {
        offset = y;
        setLabel(header, state == REFRESHING ? "正在刷新..." : y >= header.getHeight() ? "释放立即刷新" : "下拉可以刷新");
        setLabel(footer, state == LOADING ? "正在加载..." : -y >= footer.getHeight() ? "释放立即加载" : "上拉加载更多");
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(y);
        }
    }

    // Sets only a changed label, since moveTo also runs during layout.
    private static void setLabel(TextView bar, String text) {
        if (!text.contentEquals(bar.getText())) {
            bar.setText(text);
        }
    }
}
