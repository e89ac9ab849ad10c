/*
 * Shows a themed dialog with one message and two buttons, where the message comes from a string or
 * from a string resource. The views are found and wired only in onCreate, which runs when the
 * dialog is first shown. Each button dismisses the dialog first and then calls its listener if one
 * is set. The listeners are read at click time, so they can be set before or after show.
 */
package com.evdatix.shop.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evdatix.shop.R;

public class DialogLoginError extends Dialog {
    private TextView mContentText;
    private View negitiveBtn, positiveBtn;
    private String mContent;
    private boolean mAutoDismiss = true;
    private boolean mIsCancelable = true;
    Context mContext;

    public DialogLoginError(Context context, String content, boolean isCancelable) {
        super(context, R.style.Theme_dialog);
        mContext = context;
        mContent = content;
        mIsCancelable = isCancelable;
    }

    public DialogLoginError(Context context, String content) {
        this(context, content, true);
    }

    /**
     * Delegates with an empty message and then replaces it with the resolved resource string,
     * which is in place before onCreate puts mContent into the text view.
     */
    public DialogLoginError(Context context, int resId) {
        this(context, "", true);
        mContent = context.getResources().getString(resId);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_error);
        mContentText = (TextView) findViewById(R.id.content_text);
        mContentText.setText(mContent);
        // One flag drives both the back key and a touch outside, so a non-cancelable dialog can be
        // closed only through its buttons.
        setCancelable(mIsCancelable);
        setCanceledOnTouchOutside(mIsCancelable);

        positiveBtn = findViewById(R.id.positive_btn);
        negitiveBtn = findViewById(R.id.negative_btn);


        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the listener may safely
                // open another dialog or finish the screen.
                dismiss();
                if (mOnPositiveClickListener != null) {
                    mOnPositiveClickListener.onClick(v);
                }
            }
        });

        negitiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnNegativeClickListener != null) {
                    mOnNegativeClickListener.onClick(v);
                }
            }

        });
    }

    public interface OnPositiveClickListener {
        public void onClick(View v);
    }

    public interface OnNegativeClickListener {
        public void onClick(View v);
    }

    /**
     * Both stay null until a setter is called, and a click with no listener set only dismisses.
     */
    private OnPositiveClickListener mOnPositiveClickListener;
    private OnNegativeClickListener mOnNegativeClickListener;

    public void setOnPositiveClickListener(OnPositiveClickListener l) {
        mOnPositiveClickListener = l;
    }

    public void setOnNegativeClickListener(OnNegativeClickListener l) {
        mOnNegativeClickListener = l;
    }

    @Override
    public void dismiss() {
        // positiveBtn is assigned in onCreate, so it is null until the dialog has been shown.
        if (positiveBtn != null) {
            positiveBtn.setEnabled(true);
        }
        super.dismiss();
    }
}
