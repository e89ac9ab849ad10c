/*
 * Shows a plain coupon list for one status, without filters, paging controls or navigation.
 * initData sends a single request for page 0 with empty filter codes, and OnResponse fills the
 * adapter from the Data array. initView chooses the row layout by status: "1" and "2" each get
 * their own layout, and both bind the same text fields. In both layouts a tap on the left part
 * shows the coupon remark in one shared popup, and a failed load shows the server's MessageItem as
 * a toast.
 */
package com.evdatix.shop.app.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.Coupon;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.widget.CustomInfoPopup;
import com.jensdriller.libs.multistatelistview.MultiStateListView;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentUserFeeNormal extends BaseFragment {
    /**
     * The tag is handed back to OnResponse and onFailure so the coupon response can be recognised.
     */
    protected static final int TAG_GET_COUPON_DATA = 0x01;

    private QuickAdapter<Coupon> mAdapter;

    private String status;

    /**
     * Nothing in this class changes these fields, so every request is for page 0 with empty type,
     * source and sort codes.
     */
    private int pageIndex = 0;
    private String strType = "";//优惠券类型
    private String strSource = "";//优惠券来源
    private String strSort = "";//排序
    private MultiStateListView mListView;

    private CustomInfoPopup mCustomInfoPopup;

    /**
     * Stores status in the field and in the arguments, so that initView can recover it after the
     * system recreates the fragment.
     */
    public static FragmentUserFeeNormal getInstance(String status) {
        FragmentUserFeeNormal fragment = new FragmentUserFeeNormal();
        fragment.status = status;
        Bundle args = new Bundle();
        args.putString("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        // Uses the same endpoint and parameters as FragmentUserFee's list request; the result
        // arrives under TAG_GET_COUPON_DATA.
        RequestParams params = new RequestParams();
        pageIndex = 0;
        params.put("PageIndex", pageIndex);
        params.put("strAccount", Global.getUser().getStrAccount());
        params.put("Status", status);
        params.put("strType", strType);
        params.put("strSource", strSource);
        params.put("strSort", strSort);
        getApiEngine().getCommonListData("api/Coupon/GetAccountCouponForApp", params, TAG_GET_COUPON_DATA);
    }

    @Override
    protected View initView(Bundle savedInstanceState) {
        // After recreation the field is null, so the value is read back from the saved arguments.
        if (status == null && getArguments() != null) status = getArguments().getString("status");

        View view = null;
        view = getInflater().inflate(R.layout.fragment_user_fee_nomarl, null);
        mListView = (MultiStateListView) view.findViewById(R.id.list);
        mListView.setEmptyView(R.layout.custom_empty_user_fee);
        mListView.setErrorView(R.layout.custom_error_view);


        // Requires a non-null status, because equals is called on it; "1" selects one row layout
        // and "2" selects the other.
        if (status.equals("1")) {
            mAdapter = new QuickAdapter<Coupon>(getActivity(), R.layout.item_user_coupon_have_over) {
                @Override
                protected void convert(BaseAdapterHelper helper, final Coupon item) {
                    // Null fields are shown as empty text, so a recycled row does not keep the
                    // previous item's text for them.
                    if (item.getStrCouponName() != null) {
                        helper.setText(R.id.text_provider_name, item.getStrCouponName());
                    } else {
                        helper.setText(R.id.text_provider_name, "");
                    }
                    if (item.getfCouponMoney() != null) {
                        helper.setText(R.id.text_fmoney, item.getfCouponMoney());
                    } else {
                        helper.setText(R.id.text_fmoney, "");
                    }
                    if (item.getValidity() != null) {
                        helper.setText(R.id.text_time, item.getValidity());
                    } else {
                        helper.setText(R.id.text_time, "");
                    }
                    if (item.getCondition() != null) {
                        helper.setText(R.id.text_remark, item.getCondition());
                    } else {
                        helper.setText(R.id.text_remark, "");
                    }

                    if (item.getStrProductName() != null) {
                        helper.setText(R.id.text_product_name, item.getStrProductName());
                    } else {
                        helper.setText(R.id.text_product_name, "");
                    }

                    helper.setOnClickListener(R.id.left_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // One popup is created lazily and shared by every row; a null or empty
                            // remark clears its earlier content.
                            if (mCustomInfoPopup == null) {
                                mCustomInfoPopup = new CustomInfoPopup(getActivity());
                            }
                            if (item.getStrRemark() != null && !item.getStrRemark().equals("")) {
                                mCustomInfoPopup.setPopContent(item.getStrRemark());
                            } else {
                                mCustomInfoPopup.setPopContent("");
                            }
                            mCustomInfoPopup.show();
                        }
                    });


                }
            };
        } else if (status.equals("2")) {

            // Binds the same fields and the same remark popup as the "1" adapter, but with its own
            // layout.
            mAdapter = new QuickAdapter<Coupon>(getActivity(), R.layout.item_user_coupon_have_use) {
                @Override
                protected void convert(BaseAdapterHelper helper, final Coupon item) {
                    if (item.getStrCouponName() != null) {
                        helper.setText(R.id.text_provider_name, item.getStrCouponName());
                    } else {
                        helper.setText(R.id.text_provider_name, "");
                    }
                    if (item.getfCouponMoney() != null) {
                        helper.setText(R.id.text_fmoney, item.getfCouponMoney());
                    } else {
                        helper.setText(R.id.text_fmoney, "");
                    }
                    if (item.getValidity() != null) {
                        helper.setText(R.id.text_time, item.getValidity());
                    } else {
                        helper.setText(R.id.text_time, "");
                    }
                    if (item.getCondition() != null) {
                        helper.setText(R.id.text_remark, item.getCondition());
                    } else {
                        helper.setText(R.id.text_remark, "");
                    }

                    if (item.getStrProductName() != null) {
                        helper.setText(R.id.text_product_name, item.getStrProductName());
                    } else {
                        helper.setText(R.id.text_product_name, "");
                    }

                    helper.setOnClickListener(R.id.left_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mCustomInfoPopup == null) {
                                mCustomInfoPopup = new CustomInfoPopup(getActivity());
                            }
                            if (item.getStrRemark() != null && !item.getStrRemark().equals("")) {
                                mCustomInfoPopup.setPopContent(item.getStrRemark());
                            } else {
                                mCustomInfoPopup.setPopContent("");
                            }
                            mCustomInfoPopup.show();
                        }
                    });
                }
            };
        }


        // The adapter must be attached here, because OnResponse fills it through mAdapter when the
        // response arrives.
        mListView.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void OnResponse(JSONObject response, int tag, Object extras) throws JSONException {
        super.OnResponse(response, tag, extras);
        switch (tag) {
            case TAG_GET_COUPON_DATA:
                // An empty list shows the empty view and still clears old rows; a null list leaves
                // them as they are; a missing Data array throws a JSONException.
                List<Coupon> list = JsonHelper.getList(response.getJSONArray("Data"), Coupon.class);
                if (list != null) {
                    if (list.size() == 0) {
                        mListView.showEmptyView();
                    }
                    mAdapter.clear();
                    mAdapter.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onFailure(JSONObject response, int tag) throws JSONException {
        super.onFailure(response, tag);
        switch (tag) {
            case TAG_GET_COUPON_DATA:
                // 数据加载失败
                if (response != null) {
                    if (response.has("MessageItem")) {
                        if (response.optString("MessageItem") != null) {
                            Toast.makeText(getActivity(), response.optString("MessageItem"), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void lazyLoad() {

    }
}
