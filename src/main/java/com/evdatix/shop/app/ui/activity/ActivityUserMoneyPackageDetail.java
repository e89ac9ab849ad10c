/*
 * Shows the signed-in user's wallet entries for the current month. initView sets the layout and
 * installs a list adapter that draws each entry as outgoing or incoming by the sign of its amount.
 * initData then labels the month and requests that month's entries for the user's account.
 * OnResponse parses the reply's Data array, totals incoming and outgoing amounts into the header
 * views and replaces the list contents. The reply path uses mAdapter, which only initView creates.
 */
package com.evdatix.shop.app.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.MoneyDetail;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.utils.MoneyFormate;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.loopj.android.http.RequestParams;

import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description 钱包明细
 */


public class ActivityUserMoneyPackageDetail extends BaseActivity {
    /**
     * Assigned by ActivityUserMoneyPackageDetail_ViewBinding; text_1 gets the month label, text_2
     * the incoming total and text_3 the outgoing total.
     */
    @BindView(R.id.listView)    ListView mListView;
    @BindView(R.id.text_1)   TextView text_1;
    @BindView(R.id.text_2)   TextView text_2;
    @BindView(R.id.text_3)   TextView text_3;
    /**
     * Filled in initData and sent as the year and month request parameters, as plain numbers with
     * no leading zero.
     */
    private String year = "";
    private String month = "";
    /**
     * Captured when the activity object is created, so the month shown and requested is the one
     * current at that moment.
     */
    Calendar calendar = Calendar.getInstance();
    private QuickAdapter<MoneyDetail> mAdapter;
    protected static final int TAG_GET_USER_MONEY_DETAIL = 1;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_user_money_package_detail);
        // Adapter rows can be recycled, so each branch below sets both amount views' visibility
        // itself; otherwise a row reused from an outgoing entry could still show the black view
        // next to the red one.
        mAdapter = new QuickAdapter<MoneyDetail>(this, R.layout.item_user_money_detail) {
            @Override
            protected void convert(BaseAdapterHelper helper, MoneyDetail item) {
                // Keeps the first 10 characters of the add time; a non-null string shorter than 10
                // characters makes substring throw.
                if (item.getDtAddTime() != null){
                    helper.setText(R.id.text_money_time, item.getDtAddTime().substring(0,10));
                }
                // The sign decides the kind: negative amounts are outgoing and use the black view,
                // while zero and positive amounts are incoming and use the red view. The remark
                // replaces the default label when present.
                if (item.getfBalancePay() < 0){      //出账
                    if (helper.getView(R.id.text_money_red).getVisibility() == View.VISIBLE){
                        helper.getView(R.id.text_money_red).setVisibility(View.GONE);
                    }
                    if (helper.getView(R.id.text_money_black).getVisibility() == View.GONE){
                        helper.getView(R.id.text_money_black).setVisibility(View.VISIBLE);
                    }
                    helper.setText(R.id.text_money_type, item.getStrRemark() != null ? item.getStrRemark() : "出账");
                    // Outgoing amounts reach the two-decimal rounding and formatting helpers still
                    // negative.
                    helper.setText(R.id.text_money_black, MoneyFormate.mFormate(MoneyFormate.mSave2(item.getfBalancePay())));
                }else{          //入账
                    if (helper.getView(R.id.text_money_black).getVisibility() == View.VISIBLE){
                        helper.getView(R.id.text_money_black).setVisibility(View.GONE);
                    }
                    if (helper.getView(R.id.text_money_red).getVisibility() == View.GONE){
                        helper.getView(R.id.text_money_red).setVisibility(View.VISIBLE);
                    }
                    helper.setText(R.id.text_money_type, item.getStrRemark() != null ? item.getStrRemark() : "入账");
                    helper.setText(R.id.text_money_red, MoneyFormate.mFormate(MoneyFormate.mSave2(item.getfBalancePay())));
                }
            }
        };
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        year = String.valueOf(calendar.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, hence the +1: the third month reads 2 and is sent as "3".
        month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        text_1.setText(year + "年" + month + "月");


        RequestParams params = new RequestParams();
        params.put("strAccount", Global.getUser().getStrAccount());
        params.put("year", year);
        params.put("month", month);
        // The reply is handled in OnResponse under TAG_GET_USER_MONEY_DETAIL.
        getApiEngine().getUserMoneyDetail(params, TAG_GET_USER_MONEY_DETAIL);
    }

    @Override
    public void OnResponse(JSONObject response, int tag, Object cookie)
            throws JSONException {
        super.OnResponse(response, tag, cookie);

        switch (tag) {
            case TAG_GET_USER_MONEY_DETAIL:
                    // A missing Data array makes getJSONArray throw JSONException, which
                    // OnResponse passes on to its caller.
                    List<MoneyDetail> data = JsonHelper.getList(response.getJSONArray("Data"), MoneyDetail.class);
                    if (data != null){
                        // Totals are split by sign, as in the list. For example, entries -20, 50
                        // and 30 give in_money 80 and out_money -20, so the outgoing total stays
                        // negative or zero.
                        float in_money = 0,out_money = 0;
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getfBalancePay() <0){      //出账
                                out_money =out_money + data.get(i).getfBalancePay();
                            }else{          //入账
                                in_money = in_money + data.get(i).getfBalancePay();
                            }
                        }
                        text_2.setText("入账￥" +MoneyFormate.mFormate(MoneyFormate.mSave2(in_money)));
                        text_3.setText("出账￥" + MoneyFormate.mFormate(MoneyFormate.mSave2(out_money)));

                        // Clearing first means a later reply replaces the earlier rows instead of
                        // adding to them.
                        mAdapter.clear();
                        mAdapter.addAll(data);
                    }
                break;
        }
    }
}
