/*
 * Shows a themed dialog with one message and a confirm button, whose views are found and wired in
 * onCreate when the dialog is first shown. The confirm button only calls its listener, if one is
 * set, and does not dismiss, so the listener or caller must close the dialog. The cancel flag
 * controls both the back key and touches outside the dialog.
 */
package com.evdatix.shop.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.evdatix.shop.R;

public class DialogSettingPassword extends Dialog {
    private View positiveBtn;
    private TextView textInfo;
    private String mContent;
    private boolean mIsCancelable = false;
    Context mContext;

    public DialogSettingPassword(Context context, String content, boolean isCancelable) {
        super(context, R.style.Theme_dialog);
        mContext = context;
        mContent = content;
        mIsCancelable = isCancelable;
    }

    public DialogSettingPassword(Context context, String content) {
        this(context, content, true);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_setting_password);
        setCancelable(mIsCancelable);
        setCanceledOnTouchOutside(mIsCancelable);
        // The message goes into the view with id content, which differs from the ids used by the
        // other dialogs.
        textInfo = (TextView) findViewById(R.id.content);

        textInfo.setText(mContent);

        positiveBtn = findViewById(R.id.btn_ensure);

        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No dismiss here, so with no listener set the button does nothing.
                if (mOnPositiveClickListener != null) {

                    mOnPositiveClickListener.onClick(v);
                }
            }
        });
        // Returning false passes every key on to the default handling, so back still cancels when
        // the dialog is cancelable.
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
        // positiveBtn is assigned in onCreate, so it is null if dismiss is called before the
        // dialog was ever shown.
        if (positiveBtn != null) {
            positiveBtn.setEnabled(true);
        }
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
