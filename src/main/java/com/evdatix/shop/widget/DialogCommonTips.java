/*
 * Single-button tips dialog that shows one message in the dialog_common_tips layout; its ensure
 * button only calls the listener and leaves closing to the caller. The two-argument constructor
 * makes it cancelable, and every constructor overwrites the field's false default.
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

public class DialogCommonTips extends Dialog {

  Context mContext;
  private String mContent;

  private TextView textInfo;
  private View positiveBtn;
  private boolean mIsCancelable = false;

  private OnPositiveClickListener mOnPositiveClickListener;

  public DialogCommonTips(Context context, String contentStr, boolean cancelable) {
    super(context, R.style.Theme_dialog);
    mContext = context;
    mContent = contentStr;
    mIsCancelable = cancelable;
  }

  public DialogCommonTips(Context context, String contentStr) {
    this(context, contentStr, true);
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_common_tips);

    setCancelable(mIsCancelable);
    setCanceledOnTouchOutside(mIsCancelable);

    textInfo = (TextView) findViewById(R.id.content);
    textInfo.setText(mContent);

    positiveBtn = findViewById(R.id.btn_ensure);
    // No dismiss here: the listener has to close the dialog, unless the user cancels it when it is
    // cancelable.
    positiveBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mOnPositiveClickListener != null) {
          mOnPositiveClickListener.onClick(v);
        }
      }
    });

    // Returning false passes each key on to the dialog's normal handling, so back still reaches
    // onBackPressed.
    setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override
      public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return false;
      }
    });

  }

  public void setOnPositiveClickListener(OnPositiveClickListener listener) {
    mOnPositiveClickListener = listener;
  }


  @Override
  public void dismiss() {
    if (positiveBtn != null) {
      positiveBtn.setEnabled(true);
    }
    super.dismiss();
  }

  @Override
  public void onBackPressed() {
    // Dialog.onBackPressed cancels only when the dialog is cancelable, so with false the back key
    // does nothing.
    super.onBackPressed();
  }

  public interface OnPositiveClickListener {
    void onClick(View positiveBtn);
  }
}
