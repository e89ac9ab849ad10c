/*
 * Lists the coupons passed in through the "data" extra and returns the tapped one to the caller.
 * initView builds the adapter and list, and initData fills them. A tap puts the CommonCouponModel
 * as Serializable "data" into the result intent, sets RESULT_OK and finishes the activity.
 */
package com.evdatix.shop.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.CommonCouponModel;
import com.evdatix.shop.app.domain.UserCouponModel;
import com.jensdriller.libs.multistatelistview.MultiStateListView;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import java.util.List;

public class ActivitySelectFees extends BaseActivity {
    @BindView(R.id.listView)
    MultiStateListView mListView;

    private QuickAdapter<CommonCouponModel> mAdapter;
    private List<CommonCouponModel> list=null;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_select_fees);
        mAdapter=new QuickAdapter<CommonCouponModel>(this,R.layout.item_user_fee_never_use) {
            @Override
            protected void convert(BaseAdapterHelper helper, final CommonCouponModel item) {
                // A null remark leaves text_fee_from unset for that row.
                if (item.getStrRemark()!=null){
                    helper.setText(R.id.text_fee_from,item.getStrRemark());
                }
                helper.setText(R.id.text_fee_type,item.getStrCouponName());
                // The amount is converted with String.valueOf because the helper's setText takes a
                // string.
                helper.setText(R.id.fee_money,String.valueOf(item.getfCouponMoney()));
                helper.setText(R.id.text_from_time,item.getValidityRemark());
                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent();
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("data",item);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                });
            }
        };
        // Layout shown by showEmptyView when the coupon list is empty.
        mListView.setEmptyView(R.layout.custom_empty_user_fee);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        UserCouponModel model= (UserCouponModel) getIntent().getSerializableExtra("data");
        if(model!=null){
            list=model.getData();
            // An empty list shows the empty view explicitly. Adding the empty list afterwards
            // changes nothing.
            if (list.size()==0){
                mListView.showEmptyView();
            }
            mAdapter.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }
}
