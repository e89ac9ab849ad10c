/*
 * Lets the user ask for a refund on an order by picking one reason from a fixed list and a refund
 * method by radio button, then sending both with the order number from the intent. initView builds
 * the adapter that initData later fills, so initData depends on initView having run. isSelect maps
 * each list position to its checked state and is shared by initData, which checks position 0, and
 * by the row click handler. The request tag ties onStart, OnResponse and onFailure to this
 * submission: the button is disabled when the request starts, the screen closes on success, and
 * the button is enabled again on failure.
 */
package com.evdatix.shop.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.User;
import com.evdatix.shop.app.event.common.BaseEvent;
import com.evdatix.shop.app.event.common.RefreshOrderListEvent;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.widget.NoScrollListView;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityOrderBackMoney extends BaseActivity {

  /**
   * Tag sent with the refund request and compared in each callback to pick out that request's
   * replies.
   */
  public static final int TAG_DO_BACK_MONEY = 20;

  @BindView(R.id.text_info)
  TextView text_info;
  @BindView(R.id.text_reson)
  TextView text_reson;
  @BindView(R.id.listView)
  NoScrollListView mNoScrollListView;
  @BindView(R.id.text_moeny)
  TextView text_moeny;
  @BindView(R.id.btn_back_money)
  Button btn_back_money;
  @BindView(R.id.radio1)
  RadioButton radio1;
  @BindView(R.id.radio2)
  RadioButton radio2;

  private QuickAdapter<String> mAdapter;
  /**
   * Reason that gets sent; it starts as the same text as the first entry added to mData, so it
   * matches the row preselected in initData.
   */
  private String strChecked = "我不想要了";
  private List<String> mData = new ArrayList<String>();
  private HashMap<Integer, Boolean> isSelect = new HashMap<Integer, Boolean>();
  /**
   * Set from the orderNumber extra in initData; it stays empty when the intent carries no extras.
   */
  private String ticNum = "";
  /**
   * Refund method code sent as nBackFun: 0 for radio1, 1 for radio2.
   */
  private int nBackFun = 0;

  @Override
  protected void initView() {
    setContentView(R.layout.activity_order_back_money);

    mAdapter = new QuickAdapter<String>(this, R.layout.item_common_checkbox_text) {
      @Override
      protected void convert(final BaseAdapterHelper helper, final String item) {

        helper.setText(R.id.content, item);
        // Each row's tick is read from isSelect by position, so redrawing after
        // notifyDataSetChanged shows the single selected reason.
        helper.setChecked(R.id.check_item, isSelect.get(helper.getPosition()));

        final CheckBox cb = (CheckBox) helper.getView(R.id.check_item);
        helper.setOnClickListener(R.id.container, new View.OnClickListener() {
          @Override
          public void onClick(View view) {

            // Every position is cleared before the tapped one is marked, so at most one reason
            // stays selected.
            for (int i = 0; i < mData.size(); i++) {
              isSelect.put(i, false);
            }
            if (cb.isChecked()) {
              isSelect.put(helper.getPosition(), true);
            } else {
              // Records the tapped reason as the one to send and redraws the list so the previous
              // tick disappears.
              isSelect.put(helper.getPosition(), true);
              strChecked = item;
              mAdapter.notifyDataSetChanged();
            }
          }

        });
      }
    };
    mNoScrollListView.setAdapter(mAdapter);
  }

  @Override
  protected void initData() {
    super.initData();

    User user = Global.getUser();

    if(user != null ) {
        // For a user whose run version is 40, the second refund option and the info text are
        // hidden; with no signed-in user both stay visible.
        if(user.getRunVersion() == 40){
            radio2.setVisibility(View.GONE);
            text_info.setVisibility(View.GONE);
        }
    }

    mData.add("我不想要了");
    mData.add("发货速度太慢");
    mData.add("买错了");
    mData.add("已经在别处买了");
    mData.add("其他原因");

    // Preselects the first reason to match the starting strChecked; with five reasons isSelect
    // becomes {0:true, 1:false, 2:false, 3:false, 4:false}.
    for (int i = 0; i < mData.size(); i++) {
      if (i == 0) {
        isSelect.put(i, true);
      } else {
        isSelect.put(i, false);
      }
    }

    // mAdapter is created in initView, so this line needs initView to have run first.
    mAdapter.addAll(mData);

    Bundle mBundle = getIntent().getExtras();

    if (mBundle != null) {
      ticNum = mBundle.getString("orderNumber");
      // The amount is shown after a currency sign only when the money extra exists; otherwise
      // text_moeny keeps its layout text.
      if (mBundle.getString("money") != null) {
        text_moeny.setText("￥" + mBundle.getString("money"));
      }
    }
  }

  //提交退款申请
  @OnClick(R.id.btn_back_money)
  void dobackOrderMoney() {
      // If neither radio is checked, nBackFun keeps its last value, which is 0 at first; radio2 is
      // tested last, so it wins if both report checked.
      if(radio1.isChecked()){
          nBackFun = 0;
      }
      if(radio2.isChecked()){
          nBackFun = 1;
      }
    RequestParams params = new RequestParams();
    params.put("strTicketNum", ticNum);
    params.put("nBackFun",nBackFun);
    params.put("strReson", strChecked);
    // The reply comes back through OnResponse or onFailure with this tag, and onStart disables the
    // button in the meantime.
    getApiEngine().doBackOrderMoney(params, TAG_DO_BACK_MONEY);
  }

  @Override
  public void OnResponse(JSONObject response, int nTag, Object object) throws JSONException {
    super.OnResponse(response, nTag, object);

    // On success, a refresh event goes to the order list, a HiderOrderButtonEvent carrying 4 is
    // posted, and the screen closes.
    if (nTag == TAG_DO_BACK_MONEY) {
      Toast.makeText(this, "退款申请提交成功", Toast.LENGTH_SHORT).show();
      EventBus.getDefault().post(new RefreshOrderListEvent());
      EventBus.getDefault().post(new BaseEvent.HiderOrderButtonEvent(4));
      finish();
    }
  }

  @Override
  public void onStart(int nTag) {
    super.onStart(nTag);
    if (nTag == TAG_DO_BACK_MONEY) {
      // Disabling the button while the request is in flight blocks a second submission from this
      // screen; onFailure enables it again.
      btn_back_money.setEnabled(false);
    }
  }

  @Override
  public void onFailure(JSONObject response, int nTag) throws JSONException {
    super.onFailure(response, nTag);

    if (nTag == TAG_DO_BACK_MONEY) {
      // With a response body only its Message is shown. The button is re-enabled in both cases.
      if (response != null) {
        if (response.optString("Message") != null) {
          Toast.makeText(this, response.optString("Message"), Toast.LENGTH_SHORT).show();
        }
        btn_back_money.setEnabled(true);
      } else {
        Toast.makeText(this, "退款申请提交失败", Toast.LENGTH_SHORT).show();
        btn_back_money.setEnabled(true);
      }
    }
  }

}
