/*
 * Shows a themed dialog with an information text and one confirm button that closes it. A click
 * dismisses the dialog when it is showing and then calls the optional listener. The cancel flag
 * given to the constructor also governs the back key and touches outside the dialog.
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

public class DialogUserFeeInfo extends Dialog {
    private View positiveBtn;
    private TextView textInfo;
    private String info;
    private boolean mIsCancelable = false;
    Context mContext;

    public DialogUserFeeInfo(Context context, String info, boolean isCancelable) {
        super(context, R.style.Theme_dialog);
        mContext = context;
        // Kept until onCreate, which runs at first show and puts it into the text view.
        this.info = info;
        mIsCancelable = isCancelable;
    }

    public DialogUserFeeInfo(Context context, String info) {
        this(context, info, true);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_fee_info);
        setCancelable(mIsCancelable);
        setCanceledOnTouchOutside(mIsCancelable);
        textInfo = (TextView) findViewById(R.id.text_info);

        textInfo.setText(info);

        positiveBtn = findViewById(R.id.btn_ensure);

        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing check skips a second dismiss when the dialog is already closing,
                // and the listener still runs either way.
                if(isShowing()){
                    dismiss();
                }
                if (mOnPositiveClickListener != null) {
                    mOnPositiveClickListener.onClick(v);
                }
            }
        });
        // Returning false leaves key events to the default handling, so back cancels only when the
        // dialog is cancelable.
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
        // positiveBtn is assigned in onCreate, so it is null until the dialog has been shown.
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
