/*
 * Refund request screen that sends the chosen reason, the order number and the signed-in user's
 * account. It reuses the ActivityOrderBackMoney layout but binds only the list and the submit
 * button. initView creates the adapter, and initData fills it with seven reasons and preselects
 * the first, so initData relies on initView having run; the row click handler and isSelect keep a
 * single reason marked. On a reply with this request's tag it shows a success toast and stays
 * open.
 */
package com.evdatix.shop.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatix.shop.R;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.widget.NoScrollListView;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityOrderBackMoney1 extends BaseActivity {

  public static final int TAG_DO_BACK_ORDER_MONEY=77;

  @BindView(R.id.listView)
  NoScrollListView mNoScrollListView;

  private QuickAdapter<String> mAdapter;

  private String strChecked="我不想要了";

  /**
   * Read from the data extra in initData; it is null when the intent has no extras or no such key.
   */
  private String strNumber;

  private List<String> mData=new ArrayList<String>();

  /**
   * Map from position to checked state, shared by initData and the row click handler.
   */
  private HashMap<Integer, Boolean> isSelect = new HashMap<Integer, Boolean>();

  @Override
  protected void initView() {
    setContentView(R.layout.activity_order_back_money);

    mAdapter=new QuickAdapter<String>(this,R.layout.item_common_checkbox_text) {
      @Override
      protected void convert(final BaseAdapterHelper helper, final String item) {

        helper.setText(R.id.content, item);
        helper.setChecked(R.id.check_item, isSelect.get(helper.getPosition()));

        final CheckBox cb = (CheckBox) helper.getView(R.id.check_item);
        helper.setOnClickListener(R.id.container, new View.OnClickListener() {
          @Override public void onClick(View view) {

            // Resets all seven positions before marking the tapped one, so only one reason remains
            // selected.
            for (int i = 0; i < mData.size(); i++) {
              isSelect.put(i, false);
            }
            if (cb.isChecked()) {
              isSelect.put(helper.getPosition(), true);
            } else {
              isSelect.put(helper.getPosition(), true);
              strChecked=item;
              mAdapter.notifyDataSetChanged();
            }
          }

        });
      }
    };
    mNoScrollListView.setAdapter(mAdapter);
  }

  @OnClick(R.id.btn_back_money)
  void doBackMoney(){
    // The order number, the signed-in user's account and the chosen reason are sent.
    RequestParams params=new RequestParams();
    params.put("strTicketNum", strNumber);
    // Global.getUser() is used without a null check here, so a user must be signed in when the
    // button is pressed.
    params.put("strAccount",Global.getUser().getStrAccount());
    params.put("strReson", strChecked);
    getApiEngine().doBackOrderMoney(params,TAG_DO_BACK_ORDER_MONEY);
  }

  @Override
  protected void initData() {
    super.initData();
    mData.add("我不想要了");
    mData.add("商家缺货");
    mData.add("未收到货");
    mData.add("产品快过期了");
    mData.add("产品破损");
    mData.add("产品漏发补发");
    mData.add("其他原因");

    // Preselects position 0, the same text strChecked starts with, giving {0:true, 1..6:false}.
    for (int i = 0; i < mData.size(); i++) {
      if(i==0) {
        isSelect.put(i, true);
      } else {
        isSelect.put(i,false);
      }
    }

    mAdapter.addAll(mData);

    Bundle mBundle=getIntent().getExtras();

    if(mBundle!=null) {
      strNumber=mBundle.getString("data");
    }
  }

  @Override
  public void OnResponse(JSONObject response, int nTag, Object object) throws JSONException {
    super.OnResponse(response, nTag, object);

    // Only a toast is shown: the button is not disabled at any point and the screen stays open.
    if(nTag==TAG_DO_BACK_ORDER_MONEY) {
      Toast.makeText(this, "退款申请提交成功", Toast.LENGTH_SHORT).show();
    }
  }
}
