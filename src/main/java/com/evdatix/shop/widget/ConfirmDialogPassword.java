/*
 * Confirmation dialog with a GridPasswordView for entering a password, built from the
 * dialog_confirm_password layout in onCreate. The positive button only calls its listener and
 * leaves the dialog open, so that listener can read getPassword, call clearPassword or dismiss.
 * The negative button dismisses and then calls its listener, and the find-password row only
 * forwards its click. getPassword and clearPassword use the view found in onCreate, so they work
 * only after the dialog has been created.
 */
package com.evdatix.shop.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdatix.shop.R;
import com.jungly.gridpasswordview.GridPasswordView;

public class ConfirmDialogPassword extends Dialog {

    Context mContext;
    private String mTitle;
    private String mContent;

    private TextView mTitleText;

    private View positiveBtn;
    private View negitiveBtn;

    private LinearLayout linPassWord;
    private GridPasswordView mPassView;

    private boolean mAutoDismiss = true;
    private boolean mIsCancelable = true;

    private OnPositiveClickListener mOnPositiveClickListener;
    private OnFindPasswordListener mOnFindPasswordListener;
    private OnNegativeClickListener mOnNegativeClickListener;

    /**
     * Main constructor; the others delegate here with cancelable true, passing empty strings for
     * the title or content they then read from resources.
     */
    public ConfirmDialogPassword(Context context, String titleStr, String contentStr, boolean cancelable) {
        super(context, R.style.Theme_dialog);
        mContext = context;
        mContent = contentStr;
        mTitle = titleStr;
        mIsCancelable = cancelable;
    }

    public ConfirmDialogPassword(Context context, int titleRes, String contentStr) {
        this(context, "", contentStr, true);
        mTitle = context.getResources().getString(titleRes);
    }

    public ConfirmDialogPassword(Context context, int titleRes, int contentRes) {
        this(context, "", "", true);
        mTitle = context.getResources().getString(titleRes);
        mContent = context.getResources().getString(contentRes);
    }

    public ConfirmDialogPassword(Context context, String titleStr, String contentStr) {
        this(context, titleStr, contentStr, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_password);

        mTitleText = (TextView) findViewById(R.id.title_text);
        mPassView = (GridPasswordView) findViewById(R.id.pswView);
        linPassWord = (LinearLayout)findViewById(R.id.lin_find_password);

        mTitleText.setText(mTitle);
        ((TextView) findViewById(R.id.content_text)).setText(mContent);
        // Both back-key cancel and touch-outside cancel follow mIsCancelable.
        setCancelable(mIsCancelable);
        setCanceledOnTouchOutside(mIsCancelable);

        positiveBtn = (View) findViewById(R.id.positive_btn);
        negitiveBtn = (View) findViewById(R.id.negative_btn);

        positiveBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // No dismiss here: the dialog stays up with the entered password after a positive
                // click until the listener or the user closes it.
                if (mOnPositiveClickListener != null) {
                    mOnPositiveClickListener.onClick(v);
                }
            }
        });

        negitiveBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the negative listener runs.
                dismiss();
                if (mOnNegativeClickListener != null) {
                    mOnNegativeClickListener.onClick(v);
                }
            }
        });

        // The find-password row does not close the dialog; it only hands the click to the
        // listener.
        linPassWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnFindPasswordListener != null) {
                    mOnFindPasswordListener.onClick(v);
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

    public void setmOnFindPasswordListener(OnFindPasswordListener mOnFindPasswordListener) {
        this.mOnFindPasswordListener = mOnFindPasswordListener;
    }

    /**
     * positiveBtn is only set in onCreate, so it is null until the dialog has been created. The
     * button is re-enabled for the next show.
     */
    @Override
    public void dismiss() {
        if (positiveBtn != null) {
            positiveBtn.setEnabled(true);
        }
        super.dismiss();
    }

    public String getPassword(){
        // mPassView is assigned in onCreate, so this needs the dialog to have been created first.
        return mPassView.getPassWord();
    }

    public void clearPassword(){
        // Like getPassword, this needs onCreate to have run.
        mPassView.clearPassword();
    }

    public interface OnPositiveClickListener {
        void onClick(View positiveBtn);
    }

    public interface OnNegativeClickListener {
        void onClick(View negitiveBtn);
    }

    public interface OnFindPasswordListener{
        void onClick(View view);
    }
}
