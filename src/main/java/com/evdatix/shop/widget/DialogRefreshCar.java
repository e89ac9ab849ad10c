/*
 * Shows a themed dialog with a title and a list drawn by an adapter the caller supplies, plus one
 * confirm button. The confirm button only calls its listener and never dismisses, so the caller
 * must call dismiss itself. The cancel flag given to the constructor controls the back key and
 * touches outside the dialog.
 */
package com.evdatix.shop.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evdatix.shop.R;
import com.joanzapata.android.QuickAdapter;

public class DialogRefreshCar extends Dialog {
    private ListView mListView;
    private View positiveBtn;
    private TextView textInfo;
    private String mContent;
    private QuickAdapter<String> mAdapter;
    /**
     * Both constructors overwrite this default, and the shorter one passes true.
     */
    private boolean mIsCancelable = false;
    Context mContext;

    public DialogRefreshCar(Context context, String content, QuickAdapter<String> adapter, boolean isCancelable) {
        super(context, R.style.Theme_dialog);
        mContext = context;
        mContent = content;
        mAdapter = adapter;
        mIsCancelable = isCancelable;
    }

    public DialogRefreshCar(Context context, String content, QuickAdapter<String> adapter) {
        this(context, content, adapter, true);

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_refresh_car);
        setCancelable(mIsCancelable);
        setCanceledOnTouchOutside(mIsCancelable);
        textInfo = (TextView) findViewById(R.id.dialog_title);
        // The layout must hold a NoScrollListView under this id, or the cast throws
        // ClassCastException.
        mListView = (NoScrollListView) findViewById(R.id.listView);
        // The adapter is attached once, so the caller changes the list by updating that adapter's
        // data.
        mListView.setAdapter(mAdapter);
        textInfo.setText(mContent);
        positiveBtn = findViewById(R.id.btn_ensure);


        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No dismiss here, unlike DialogLoginError, so the dialog stays open until the
                // listener or the caller closes it.
                if (mOnPositiveClickListener != null) {

                    mOnPositiveClickListener.onClick(v);
                }
            }
        });
        // Returning false leaves every key unhandled, so the back key still reaches onBackPressed
        // and cancels only when the dialog is cancelable.
        setOnKeyListener(new OnKeyListener() {
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                return false;
            }
        });
    }

    public interface OnPositiveClickListener {
        public void onClick(View v);
    }


    private OnPositiveClickListener mOnPositiveClickListener;

    public void setOnPositiveClickListener(OnPositiveClickListener l) {
        mOnPositiveClickListener = l;
    }


    @Override
    public void dismiss() {
        // positiveBtn is set in onCreate, so it is null until the dialog has been shown.
        if (positiveBtn != null) {
            // Re-enables the confirm button, so a reused dialog shows it clickable again the next
            // time it opens.
            positiveBtn.setEnabled(true);
        }
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
