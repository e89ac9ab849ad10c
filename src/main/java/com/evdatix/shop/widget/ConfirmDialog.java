/*
 * Two-button confirmation dialog whose title and message come from strings or resource ids at
 * construction and are put into the dialog_confirm layout in onCreate. Each button dismisses the
 * dialog first and then calls its listener, if one is set, with the clicked view. One cancelable
 * flag controls both back-key cancel and touch-outside cancel. Listeners can be set before or
 * after show, because the click handlers read the listener fields only when a click happens.
 */
package com.evdatix.shop.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evdatix.shop.R;

public class ConfirmDialog extends Dialog {

    Context mContext;
    private String mTitle;
    private String mContent;

    private TextView mTitleText;
    private TextView mContentText;
    private View positiveBtn;
    private View negitiveBtn;
    private boolean mAutoDismiss = true;
    private boolean mIsCancelable = true;

    private OnPositiveClickListener mOnPositiveClickListener;
    private OnNegativeClickListener mOnNegativeClickListener;

    /**
     * Main constructor; the three others delegate here with cancelable true and pass empty strings
     * for the title or content they then fill from resources.
     */
    public ConfirmDialog(Context context, String titleStr, String contentStr, boolean cancelable) {
        super(context, R.style.Theme_dialog);
        mContext = context;
        mContent = contentStr;
        mTitle = titleStr;
        mIsCancelable = cancelable;
    }

    public ConfirmDialog(Context context, int titleRes, String contentStr) {
        this(context, "", contentStr, true);
        mTitle = context.getResources().getString(titleRes);
    }

    public ConfirmDialog(Context context, int titleRes, int contentRes) {
        this(context, "", "", true);
        mTitle = context.getResources().getString(titleRes);
        mContent = context.getResources().getString(contentRes);
    }

    public ConfirmDialog(Context context, String titleStr, String contentStr) {
        this(context, titleStr, contentStr, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);

        mContentText = (TextView) findViewById(R.id.content_text);
        mTitleText = (TextView) findViewById(R.id.title_text);
        mTitleText.setText(mTitle);
        mContentText.setText(mContent);
        // The back key and a tap outside follow the same flag; with false the dialog closes only
        // through a button or a dismiss() call.
        setCancelable(mIsCancelable);
        setCanceledOnTouchOutside(mIsCancelable);

        positiveBtn = (View) findViewById(R.id.positive_btn);
        negitiveBtn = (View) findViewById(R.id.negative_btn);

        positiveBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is already dismissed, and the positive button re-enabled, by the time
                // the listener runs.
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

    public void setOnPositiveClickListener(OnPositiveClickListener listener) {
        mOnPositiveClickListener = listener;
    }

    public void setOnNegativeClickListener(OnNegativeClickListener listener) {
        mOnNegativeClickListener = listener;
    }


    /**
     * positiveBtn is only assigned in onCreate, so it is null until the dialog has been
     * created. The button is re-enabled here, so a caller that disabled it on click gets it back
     * for the next show.
     */
    @Override
    public void dismiss() {
        if (positiveBtn != null) {
            positiveBtn.setEnabled(true);
        }
        super.dismiss();
    }

    public interface OnPositiveClickListener {
        void onClick(View positiveBtn);
    }

    public interface OnNegativeClickListener {
        void onClick(View negitiveBtn);
    }
}
