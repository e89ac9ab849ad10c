/*
 * Shows the signed-in user's account page: five order counters and a balance filled from a server
 * reply, and rows and buttons that each open their own screen. initView looks up the five counter
 * views, and those must exist before OnResponse reaches bindOrderNumber, which writes into them.
 * initData and lazyLoad send the same account request tagged TAG_GET_ORDER_NUMBER, and neither
 * sends it when Global.getUser() is null. The phone and balance fields and the click handler are
 * wired by FragmentJpUser_ViewBinding.
 */
package com.evdatix.shop.app.ui.jp;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.User;
import com.evdatix.shop.app.ui.activity.ActivityAboutCenter;
import com.evdatix.shop.app.ui.activity.ActivityBackMoneyMain;
import com.evdatix.shop.app.ui.activity.ActivityMessageCenter;
import com.evdatix.shop.app.ui.activity.ActivitySystemSetting;
import com.evdatix.shop.app.ui.activity.ActivityUserCenter;
import com.evdatix.shop.app.ui.activity.ActivityUserCenterHelp;
import com.evdatix.shop.app.ui.activity.ActivityUserLoveList;
import com.evdatix.shop.app.ui.activity.ActivityUserMoneyPackageNew;
import com.evdatix.shop.app.ui.activity.ActivityUserOrder;
import com.evdatix.shop.app.ui.fragment.BaseFragment;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.widget.CountView;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentJpUser extends BaseFragment {

    /**
     * Counter views, found in initView as CountView and kept as TextView since only setText is
     * used; bindOrderNumber fills count1 to count4 from OrderNum_DFK, _DFH, _DSH and _DPJ, and
     * count5 from OrderNum_DKT.
     */
    private TextView textCount1;
    private TextView textCount2;
    private TextView textCount3;
    private TextView textCount4;
    private TextView textCount5;
    /**
     * Set by FragmentJpUser_ViewBinding, so this and text_balance cannot be private; they become
     * null again when that binding is unbound.
     */
    @BindView(R.id.text_phone)
    TextView text_phone;
    @BindView(R.id.text_balance)
    TextView text_balance;
    /**
     * Request id passed to getUserCenterInitData and checked in OnResponse, so replies to other
     * requests from this fragment are skipped there.
     */
    protected static final int TAG_GET_ORDER_NUMBER = 1;

    @Override
    protected View initView(Bundle savedInstanceState) {
        View view = getInflater().inflate(R.layout.fragment_user_jp, null);
        textCount1 = (CountView) view.findViewById(R.id.count1);
        textCount2 = (CountView) view.findViewById(R.id.count2);
        textCount3 = (CountView) view.findViewById(R.id.count3);
        textCount4 = (CountView) view.findViewById(R.id.count4);
        textCount5 = (CountView) view.findViewById(R.id.count5);
        return view;
    }

    /**
     * One handler for all fourteen ids, reached through the binding's debounced listeners, picking
     * the screen by v.getId(). The order-list cases pass an int under "data": 1 for lin_wait_pay,
     * 2 for lin_wait_receive, 3 for lin_have_receive and 4 for lin_have_finish, which is not the
     * order of the cases below.
     */
    @OnClick({R.id.lin_user, R.id.lin_wait_pay, R.id.btn_message, R.id.lin_wait_receive, R.id.lin_have_receive
            , R.id.lin_have_finish, R.id.lin_have_back_money, R.id.btn_setting, R.id.rel_user_center_home
            , R.id.rel_user_center_love, R.id.rel_user_center_money, R.id.rel_user_center_call
            , R.id.rel_user_center_about, R.id.rel_user_center_help})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_message:
                //消息中心
                forward(ActivityMessageCenter.class);
                break;
            case R.id.btn_setting:
                //系统设置
                forward(ActivitySystemSetting.class);
                break;
            case R.id.lin_wait_pay:
                //待支付
                Bundle bundle1 = new Bundle();
                bundle1.putInt("data", 1);
                forward(ActivityUserOrder.class, bundle1);
                break;
            case R.id.lin_wait_receive:
                //待接单
                Bundle bundle2 = new Bundle();
                bundle2.putInt("data", 2);
                forward(ActivityUserOrder.class, bundle2);
                break;
            case R.id.lin_have_back_money:
                //已退款
                forward(ActivityBackMoneyMain.class);
                break;
            case R.id.lin_have_finish:
                //已完成
                Bundle bundle3 = new Bundle();
                bundle3.putInt("data", 4);
                forward(ActivityUserOrder.class, bundle3);
                break;
            case R.id.lin_have_receive:
                //已接单
                Bundle bundle4 = new Bundle();
                bundle4.putInt("data", 3);
                forward(ActivityUserOrder.class, bundle4);
                break;
            case R.id.lin_user:
                //用户中心
                forward(ActivityUserCenter.class);
                break;
            // Opens the order list with no bundle, so no "data" value is passed, unlike the four
            // status rows.
            case R.id.rel_user_center_home:
                forward(ActivityUserOrder.class);
                break;
            case R.id.rel_user_center_love:
                //我的关注
                forward(ActivityUserLoveList.class);
                break;
            case R.id.rel_user_center_money:
                //我的钱包
                forward(ActivityUserMoneyPackageNew.class);
                break;
            case R.id.rel_user_center_call:
                //呼叫客服
                startChat();
                break;
            case R.id.rel_user_center_about:
                //关于中心
                forward(ActivityAboutCenter.class);
                break;
            case R.id.rel_user_center_help:
                //帮助中心
                forward(ActivityUserCenterHelp.class);
                break;
        }
    }

    @Override
    protected void initData() {
        // Shows the account first; with no user the method returns before any request, leaving the
        // phone and counters as they were.
        super.initData();
        User mUserItem = Global.getUser();
        if (mUserItem != null) {
            text_phone.setText(mUserItem.getStrAccount());
        } else {
            return;
        }
        RequestParams rp = new RequestParams();
        rp.put("strAccount", Global.getUser().getStrAccount());
        getApiEngine().getUserCenterInitData(rp, TAG_GET_ORDER_NUMBER);
    }

    @Override
    protected void lazyLoad() {
        User mUserItem = Global.getUser();
        if (mUserItem == null) {
            return;
        }
        RequestParams rp = new RequestParams();
        rp.put("strAccount", mUserItem.getStrAccount());
        getApiEngine().getUserCenterInitData(rp, TAG_GET_ORDER_NUMBER);
    }

    @Override
    public void OnResponse(JSONObject response, int requestId, Object method) throws JSONException {
        // Only non-null replies tagged TAG_GET_ORDER_NUMBER are handled; anything else leaves the
        // views as they were.
        super.OnResponse(response, requestId, method);
        if (requestId == TAG_GET_ORDER_NUMBER) {
            if (response != null) {
                // optString gives "" for a missing key, so a count missing from the reply blanks
                // its counter instead of keeping the old number.
                String strNum0 = response.optString("OrderNum_DKT");
                String strNum1 = response.optString("OrderNum_DFK");
                String strNum2 = response.optString("OrderNum_DFH");
                String strNum3 = response.optString("OrderNum_DSH");
                String strNum4 = response.optString("OrderNum_DPJ");
                String strBalance = response.optString("AccountMoney");

                // Arguments go in parameter order, so OrderNum_DKT, passed last, lands in
                // textCount5 while OrderNum_DFK lands in textCount1.
                bindOrderNumber(strNum1, strNum2, strNum3, strNum4, strNum0);
                // An empty or missing AccountMoney falls back to 0.00; for example "12.50" shows
                // 账户余额12.50元 and "" shows 账户余额0.00元.
                if (strBalance != null && !strBalance.equals("")) {
                    text_balance.setText("账户余额" + strBalance + "元");
                } else {
                    text_balance.setText("账户余额0.00元");
                }
            }
        }
    }

    /**
     * Writes each count to its view in order; a null argument leaves that view's current text as
     * it is.
     */
    public void bindOrderNumber(String strNum1, String strNum2, String strNum3, String strNum4, String strNum5) {
        if (strNum1 != null) {
            textCount1.setText(strNum1);
        }

        if (strNum2 != null) {
            textCount2.setText(strNum2);
        }
        if (strNum3 != null) {
            textCount3.setText(strNum3);
        }
        if (strNum4 != null) {
            textCount4.setText(strNum4);
        }
        if (strNum5 != null) {
            textCount5.setText(strNum5);
        }
    }
}
