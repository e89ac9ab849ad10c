// Stand-in for the MultiStateListView library (com.jensdriller.libs.multistatelistview), which Maven
// Central does not serve: a ListView that shows its content, or an empty or error state view.
package com.jensdriller.libs.multistatelistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class MultiStateListView extends ListView {

    // The state views are shown in a footer below the rows, which stays empty in the content state.
    private final FrameLayout stateHolder;
    private View emptyView;
    private View errorView;
    private ListAdapter observed;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Rows arrived: back to the content state.
            if (observed != null && observed.getCount() > 0) {
                showState(null);
            }
        }
    };

    public MultiStateListView(Context context) {
        this(context, null);
    }

    public MultiStateListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stateHolder = new FrameLayout(context);
        stateHolder.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addFooterView(stateHolder, null, false);
    }

    public void setEmptyView(int layoutRes) {
        setEmptyView(layoutRes, null);
    }

    /** The listener answers taps on the empty view and on its buttons. */
    public void setEmptyView(int layoutRes, View.OnClickListener listener) {
        emptyView = inflateState(layoutRes, listener);
    }

    public void setErrorView(int layoutRes) {
        errorView = inflateState(layoutRes, null);
    }

    public void showEmptyView() {
        showState(emptyView);
    }

    public void showErrorView() {
        showState(errorView);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (observed != null) {
            observed.unregisterDataSetObserver(observer);
        }
        observed = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        super.setAdapter(adapter);
    }

    private View inflateState(int layoutRes, View.OnClickListener listener) {
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, stateHolder, false);
        if (listener != null) {
            view.setOnClickListener(listener);
            setOnClickOnButtons(view, listener);
        }
        return view;
    }

    private static void setOnClickOnButtons(View view, View.OnClickListener listener) {
        if (view instanceof Button) {
            view.setOnClickListener(listener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setOnClickOnButtons(group.getChildAt(i), listener);
            }
        }
    }

    private void showState(View state) {
        stateHolder.removeAllViews();
        if (state != null) {
            stateHolder.addView(state);
        }
    }
}
