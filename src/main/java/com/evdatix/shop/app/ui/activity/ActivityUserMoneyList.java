/*
 * Lists the account's wallet entries. initData sends the account to getUserPackageMoneyDetailList
 * under TAG_GET_MONEY_LIST. OnResponse parses the Data array into MoneyDetail rows for the
 * QuickAdapter, and onFailure shows the error view. The adapter's convert formats each row and
 * picks its direction from the sign of the balance change. initView must run first, because it
 * creates mAdapter and attaches the empty and error layouts that the callbacks later show.
 */
package com.evdatix.shop.app.ui.activity;

import butterknife.BindView;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.MoneyDetail;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.utils.MoneyFormate;
import com.jensdriller.libs.multistatelistview.MultiStateListView;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收支明细: every wallet entry of the account, newest as the server sends them. Income shows in
 * red, spending in black.
 */
public class ActivityUserMoneyList extends BaseActivity {
    /**
     * Lets OnResponse and onFailure pick out this request's callbacks from any others they
     * receive.
     */
    protected static final int TAG_GET_MONEY_LIST = 1;

    @BindView(R.id.list)
    MultiStateListView mListView;

    private QuickAdapter<MoneyDetail> mAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_user_money_list);
        mAdapter = new QuickAdapter<MoneyDetail>(this, R.layout.item_user_money_detail) {
            @Override
            protected void convert(BaseAdapterHelper helper, MoneyDetail item) {
                String time = item.getDtAddTime();
                // Replacing the T separator turns a date-T-time stamp into date and time separated
                // by a space. A null time shows as blank.
                helper.setText(R.id.text_money_time, time == null ? "" : time.replace("T", " "));
                // A negative change counts as spending: -12.5 makes out true and the amount shows
                // in black. Zero or a positive amount counts as income and shows in red.
                boolean out = item.getfBalancePay() < 0;
                // A server remark takes priority. Only when it is null does the row fall back to a
                // label chosen by direction.
                helper.setText(R.id.text_money_type, item.getStrRemark() != null ? item.getStrRemark() : (out ? "出账" : "入账"));
                String money = MoneyFormate.mFormate(MoneyFormate.mSave2(item.getfBalancePay()));
                // Exactly one of the two money views is visible. Both visibility calls are needed
                // so that a recycled row from the other direction is reset.
                helper.setVisible(R.id.text_money_black, out);
                helper.setVisible(R.id.text_money_red, !out);
                helper.setText(out ? R.id.text_money_black : R.id.text_money_red, money);
            }
        };
        mListView.setAdapter(mAdapter);
        mListView.setEmptyView(R.layout.custom_empty_user_charge);
        mListView.setErrorView(R.layout.custom_error_view);
    }

    @Override
    protected void initData() {
        RequestParams params = new RequestParams();
        params.put("strAccount", Global.getUser().getStrAccount());
        getApiEngine().getUserPackageMoneyDetailList(params, TAG_GET_MONEY_LIST);
    }

    @Override
    public void OnResponse(JSONObject response, int tag, Object extra) throws JSONException {
        super.OnResponse(response, tag, extra);
        if (tag == TAG_GET_MONEY_LIST) {
            // If Data is missing, getJSONArray throws JSONException, which OnResponse passes on as
            // declared.
            List<MoneyDetail> data = JsonHelper.getList(response.getJSONArray("Data"), MoneyDetail.class);
            // The adapter is cleared before the empty check, so an empty reply also removes rows
            // left from an earlier response.
            mAdapter.clear();
            if (data == null || data.size() == 0) {
                mListView.showEmptyView();
                return;
            }
            mAdapter.addAll(data);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(int tag) {
        super.onFailure(tag);
        if (tag == TAG_GET_MONEY_LIST) {
            mListView.showErrorView();
        }
    }
}
