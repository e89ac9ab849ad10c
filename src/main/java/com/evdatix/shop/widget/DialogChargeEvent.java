/*
 * Dialog that shows a remark and a list of charge events in a NoScrollListView, one row per
 * ChargeEventDialogModel showing its time, amount and number. The list and remark are given at
 * construction and bound in onCreate. The close button only dismisses, while the positive button
 * dismisses and then calls its listener. updateData asks the adapter to redraw its rows from its
 * data.
 */
package com.evdatix.shop.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.ChargeEventDialogModel;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import java.util.List;

public class DialogChargeEvent extends Dialog {

  Context mContext;
  private String strRemark;
  private QuickAdapter<ChargeEventDialogModel> mAdapter;
  private TextView text_info;
  private ImageButton btn_close;
  private NoScrollListView mListView;

  private View positiveBtn;
  private List<ChargeEventDialogModel> mList;
  private boolean mAutoDismiss = true;
  private boolean mIsCancelable = true;

  private OnPositiveClickListener mOnPositiveClickListener;

  public DialogChargeEvent(Context context, String remark, List<ChargeEventDialogModel> list,
      boolean cancelable) {
    super(context, R.style.Theme_dialog);
    mContext = context;
    mList = list;
    strRemark = remark;
    mIsCancelable = cancelable;
  }

  public DialogChargeEvent(Context context, String remark, List<ChargeEventDialogModel> list) {
    this(context, remark, list, true);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_charge_event);

    text_info = (TextView) findViewById(R.id.text_info);
    mListView = (NoScrollListView) findViewById(R.id.listView);

    text_info.setText(strRemark);

    btn_close = (ImageButton)findViewById(R.id.btn_close);
    btn_close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(isShowing()){
          dismiss();
        }
      }
    });

    setCancelable(mIsCancelable);
    setCanceledOnTouchOutside(mIsCancelable);

    positiveBtn = findViewById(R.id.positiveBtn);

    positiveBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
        if (mOnPositiveClickListener != null) {
          mOnPositiveClickListener.onClick(v);
        }
      }
    });

    // The adapter is built on the list passed to the constructor, so it exists only after
    // onCreate.
    mAdapter = new QuickAdapter<ChargeEventDialogModel>(mContext, R.layout.item_user_charge_event_list,
        mList) {
      @Override
      protected void convert(BaseAdapterHelper helper, ChargeEventDialogModel item) {
        helper.setText(R.id.item_time, item.getDtData());
        // The amount text is prefixed with 到账.
        helper.setText(R.id.text_money, "到账" + item.getfMoney());
        // Concatenating with "" makes the number a String for setText.
        helper.setText(R.id.text_order, item.getnNo() + "");
      }
    };
    mListView.setAdapter(mAdapter);

  }

  public void setOnPositiveClickListener(OnPositiveClickListener listener) {
    mOnPositiveClickListener = listener;
  }


  @Override
  public void dismiss() {
    // There is no null check on positiveBtn here, so this expects onCreate to have run.
    positiveBtn.setEnabled(true);
    super.dismiss();
  }

  public interface OnPositiveClickListener {
    void onClick(View positiveBtn);
  }

  /**
   * Needs onCreate to have run, since mAdapter is created there.
   */
  public void updateData(){

    mAdapter.notifyDataSetChanged();
  }

}
