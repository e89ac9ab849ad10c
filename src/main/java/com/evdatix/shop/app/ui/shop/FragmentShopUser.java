/*
 * Drives the shop user page: a header with the user's name and balance, five order counters and a
 * set of entries that open other screens. initView inflates the layout and looks up the counters
 * by hand, while ButterKnife binds the name and balance views and the click handler. initData
 * fills in the name from Global.getUser() and sets fixed counter values; lazyLoad asks the API for
 * user-center data, and OnResponse writes the returned counts and balance over those values. The
 * shared tag constant links the lazyLoad request to its branch in OnResponse.
 */
package com.evdatix.shop.app.ui.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.User;
import com.evdatix.shop.app.ui.activity.ActivityAboutCenter;
import com.evdatix.shop.app.ui.activity.ActivityBackMoneyMain;
import com.evdatix.shop.app.ui.activity.ActivityInviteRegist;
import com.evdatix.shop.app.ui.activity.ActivityMessageCenter;
import com.evdatix.shop.app.ui.activity.ActivitySystemSetting;
import com.evdatix.shop.app.ui.activity.ActivityUserCenter;
import com.evdatix.shop.app.ui.activity.ActivityUserCenterHelp;
import com.evdatix.shop.app.ui.activity.ActivityUserFee;
import com.evdatix.shop.app.ui.activity.ActivityUserLoveList;
import com.evdatix.shop.app.ui.activity.ActivityUserMoneyPackageNew;
import com.evdatix.shop.app.ui.fragment.BaseFragment;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.widget.CountView;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentShopUser extends BaseFragment {
    @BindView(R.id.text_phone)
    TextView text_phone;
    @BindView(R.id.text_balance)
    TextView text_balance;

    /**
     * These are looked up by hand in initView and held as plain TextView. The cast to CountView
     * there requires the layout views to be of that type.
     */
    private TextView textCount1;
    private TextView textCount2;
    private TextView textCount3;
    private TextView textCount4;
    private TextView textCount5;

    protected static final int TAG_GET_ORDER_NUMBER = 1;

    @Override
    protected View initView(Bundle savedInstanceState) {
        // Inflated with no parent, so the root element's layout params are not resolved against a
        // container here.
        View view = getInflater().inflate(R.layout.fragment_shop_user, null);

        textCount1 = (CountView)view.findViewById(R.id.count1);
        textCount2 = (CountView)view.findViewById(R.id.count2);
        textCount3 = (CountView)view.findViewById(R.id.count3);
        textCount4 = (CountView)view.findViewById(R.id.count4);
        textCount5 = (CountView)view.findViewById(R.id.count5);
        return view;
    }

    /**
     * One handler serves all the listed ids, and each of them has its own case in the switch
     * below.
     */
    @OnClick({R.id.btn_message,R.id.btn_setting,R.id.lin_user,R.id.lin_wait_pay,R.id.lin_have_back_money,R.id.lin_wait_receive,R.id.lin_have_receive,R.id.lin_have_finish,
    R.id.rel_user_center_share,R.id.rel_user_center_home,R.id.rel_user_center_help,R.id.rel_user_center_call,R.id.rel_user_center_money,R.id.rel_user_center_love,R.id.rel_user_center_fee,R.id.rel_user_center_about})
    void onClick(View view){
        switch (view.getId()){
            case R.id.btn_message:
                forward(ActivityMessageCenter.class);
                break;
            case R.id.btn_setting:
                forward(ActivitySystemSetting.class);
                break;
            case R.id.lin_user:
                forward(ActivityUserCenter.class);
                break;
            // The home entry opens the order screen without extras. The four order rows below pass
            // 1, 2, 3 or 4 under the key "data".
            case R.id.rel_user_center_home:
                forward(ActivityShopUserOrder.class);
                break;
            case R.id.lin_wait_pay: {
                Bundle bundle = new Bundle();
                bundle.putInt("data", 1);
                forward(ActivityShopUserOrder.class, bundle);
                break;
            }

            case R.id.lin_have_back_money:{
                forward(ActivityBackMoneyMain.class);
                break;
            }

            case R.id.lin_wait_receive: {
                Bundle bundle = new Bundle();
                bundle.putInt("data", 2);
                forward(ActivityShopUserOrder.class, bundle);
                break;
            }
            case R.id.lin_have_receive:{
                Bundle bundle = new Bundle();
                bundle.putInt("data", 3);
                forward(ActivityShopUserOrder.class, bundle);
                break;
            }
            case R.id.lin_have_finish:{
                Bundle bundle = new Bundle();
                bundle.putInt("data", 4);
                forward(ActivityShopUserOrder.class, bundle);
                break;
            }

            case R.id.rel_user_center_help:
                forward(ActivityUserCenterHelp.class);
                break;
            
            case R.id.rel_user_center_share:
                forward(ActivityInviteRegist.class);
                break;

            case R.id.rel_user_center_money:
                forward(ActivityUserMoneyPackageNew.class);
                break;

            case R.id.rel_user_center_love:
                forward(ActivityUserLoveList.class);
                break;

            case R.id.rel_user_center_call:
                // Opens a chat through startChat, which comes from the base class, instead of
                // forwarding to an activity.
                startChat();
                break;

            case R.id.rel_user_center_about:
                forward(ActivityAboutCenter.class);
                break;

            case R.id.rel_user_center_fee:
                forward(ActivityUserFee.class);
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The user's name, not a phone number, is written to text_phone. The view is left
        // unchanged when Global.getUser() is null.
        User user = Global.getUser();
        if (user != null){
            text_phone.setText(user.getName());
        }

        // Fixed starting values. bindOrderNumber replaces them when the TAG_GET_ORDER_NUMBER reply
        // arrives.
        textCount1.setText("19");
        textCount2.setText("12");
        textCount3.setText("11");
        textCount4.setText("19");
        textCount5.setText("0");
    }

    @Override
    protected void lazyLoad() {
        User user = Global.getUser();
        // Without a user there is no account to send, so no request is made and the counters keep
        // their fixed values.
        if (user == null)
            return;
        RequestParams requestParams = new RequestParams();
        requestParams.put("strAccount", user.getStrAccount());
        getApiEngine().getUserCenterInitData(requestParams, TAG_GET_ORDER_NUMBER);
    }

    @Override
    public void OnResponse(JSONObject object, int tag, Object extraData) throws JSONException {
        super.OnResponse(object, tag, extraData);
        if (object == null) return;
        switch (tag) {
            case TAG_GET_ORDER_NUMBER:
                // optString returns an empty string for a missing key. An absent count therefore
                // sets its counter to empty text rather than being skipped by bindOrderNumber's
                // null checks.
                String dkt = object.optString("OrderNum_DKT");
                String dfk = object.optString("OrderNum_DFK");
                String dfh = object.optString("OrderNum_DFH");
                String dsh = object.optString("OrderNum_DSH");
                String dpj = object.optString("OrderNum_DPJ");
                String accountMoney = object.optString("AccountMoney");
                // The argument order maps dfk to count1, dfh to count2, dsh to count3, dpj to
                // count4, and dkt, read first above, to count5.
                bindOrderNumber(dfk,dfh,dsh,dpj,dkt);
                // An empty AccountMoney shows the fixed zero-balance text. Any other value, for
                // example "12.5", is placed between the same prefix and suffix.
                if (accountMoney ==null ||accountMoney.equals("")){
                    text_balance.setText("账户余额0.00元");
                }else {
                    text_balance.setText("账户余额"+accountMoney+"元");
                }
                break;
        }
    }

    /**
     * Each count is written only when it is non-null, so a null argument keeps that counter's
     * previous text.
     */
    public void bindOrderNumber(String dfk,String dfh,String dsh,String dpj,String dkt){
        if (dfk != null){
            textCount1.setText(dfk);
        }
        if (dfh != null){
            textCount2.setText(dfh);
        }
        if (dsh != null){
            textCount3.setText(dsh);
        }
        if (dpj != null){
            textCount4.setText(dpj);
        }
        if (dkt != null){
            textCount5.setText(dkt);
        }
    }
}
