/*
 * Shows the signed-in user's account page: account name, balance, five order counters and a set of
 * menu rows that open other screens. initView inflates the layout and keeps the five counter
 * views. initData fills the account name, shows or hides the fee and share rows by user type, and
 * then requests the counters. lazyLoad sends the same request again. OnResponse takes the reply
 * tagged TAG_GET_ORDER_NUMBER and writes the counters through bindOrderNumber, plus the balance
 * label.
 */
package com.evdatix.shop.app.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.evdatix.shop.app.ui.activity.ActivityUserOrder;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.widget.CountView;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentUser extends BaseFragment {

    /**
     * Request tag passed to getUserCenterInitData and checked in OnResponse to recognise the reply
     * that carries the order counts and balance.
     */
    protected static final int TAG_GET_ORDER_NUMBER = 1;

    /**
     * The five counters are CountView instances held as TextView, so only setText is used on them.
     * They are filled positionally by bindOrderNumber.
     */
    private TextView textCount1;
    private TextView textCount2;
    private TextView textCount3;
    private TextView textCount4;
    private TextView textCount5;

    @BindView(R.id.text_phone)
    TextView text_phone;

    @BindView(R.id.text_balance)
    TextView text_balance;

    @BindView(R.id.rel_user_center_fee)
    RelativeLayout rel_user_center_fee;

    @BindView(R.id.rel_user_center_share)
    RelativeLayout rel_user_center_share;

    @Override
    protected View initView(Bundle args) {
        // The views are cast to CountView, so the layout must declare count1 to count5 as
        // CountView or a ClassCastException is thrown.
        View view = getInflater().inflate(R.layout.fragment_user, null);
        textCount1 = (CountView) view.findViewById(R.id.count1);
        textCount2 = (CountView) view.findViewById(R.id.count2);
        textCount3 = (CountView) view.findViewById(R.id.count3);
        textCount4 = (CountView) view.findViewById(R.id.count4);
        textCount5 = (CountView) view.findViewById(R.id.count5);
        return view;
    }

    /**
     * Routes each listed view id to a screen. Ids not in this annotation never reach the method,
     * so the default branch does nothing.
     */
    @OnClick({R.id.lin_have_back_money, R.id.lin_have_finish, R.id.rel_user_center_share, R.id.rel_user_center_money, R.id.rel_user_center_fee, R.id.rel_user_center_love, R.id.rel_user_center_about, R.id.rel_user_center_call, R.id.rel_user_center_home, R.id.rel_user_center_help, R.id.lin_wait_pay, R.id.lin_wait_receive, R.id.lin_have_receive, R.id.btn_setting, R.id.btn_message, R.id.lin_user})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_user://用户中心
                forward(ActivityUserCenter.class);
                break;
            // The four order shortcuts open the same order screen, differing only in the int
            // "data" extra: 1 for wait_pay, 2 for wait_receive, 3 for have_receive and 4 for
            // have_finish.
            case R.id.lin_wait_pay: {
                Bundle args = new Bundle();
                args.putInt("data", 1);
                forward(ActivityUserOrder.class, args);
            }
            break;
            case R.id.lin_wait_receive: {
                Bundle args = new Bundle();
                args.putInt("data", 2);
                forward(ActivityUserOrder.class, args);
            }
            break;
            case R.id.lin_have_receive: {
                Bundle args = new Bundle();
                args.putInt("data", 3);
                forward(ActivityUserOrder.class, args);
            }
            break;
            case R.id.lin_have_finish: {
                Bundle args = new Bundle();
                args.putInt("data", 4);
                forward(ActivityUserOrder.class, args);
            }
            break;
            case R.id.btn_setting://系统设置
                forward(ActivitySystemSetting.class);
                break;
            case R.id.rel_user_center_money://储值钱包
                forward(ActivityUserMoneyPackageNew.class);
                break;
            case R.id.rel_user_center_love:
                forward(ActivityUserLoveList.class);
                break;
            case R.id.rel_user_center_about://关于
                forward(ActivityAboutCenter.class);
                break;
            case R.id.rel_user_center_help: //帮助中心
                forward(ActivityUserCenterHelp.class);
                break;
            case R.id.lin_have_back_money:
                forward(ActivityBackMoneyMain.class);
                break;
            case R.id.btn_message://消息中心
                forward(ActivityMessageCenter.class);
                break;
            case R.id.rel_user_center_share://分享
                forward(ActivityInviteRegist.class);
                break;
            // Opens the order screen without a "data" extra, unlike the four shortcuts above.
            case R.id.rel_user_center_home:
                forward(ActivityUserOrder.class);
                break;
            case R.id.rel_user_center_fee:
                forward(ActivityUserFee.class);
                break;
            // The only branch that does not open an activity here; it starts a chat through the
            // inherited startChat.
            case R.id.rel_user_center_call:
                startChat();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // With no user, the labels keep their layout defaults and no request is sent.
        User user = Global.getUser();
        if (user != null) {
            if (user.getStrAccount() != null)
                text_phone.setText(user.getStrAccount());
            // Type "1" shows the fee and share rows and type "4" hides them. Any other type leaves
            // them as they are, and the visibility checks skip redundant updates.
            if (user.getUserType() != null) {
                if (user.getUserType().equals("1")) {
                    if (rel_user_center_fee.getVisibility() == View.GONE) {
                        rel_user_center_fee.setVisibility(View.VISIBLE);
                        rel_user_center_share.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (user.getUserType().equals("4")) {
                        if (rel_user_center_fee.getVisibility() == View.VISIBLE) {
                            rel_user_center_fee.setVisibility(View.GONE);
                            rel_user_center_share.setVisibility(View.GONE);
                        }
                    }
                }
            }

        }

        // The counts request needs the account name, so it is sent only for a signed-in user.
        if (user == null)
            return;
        RequestParams params = new RequestParams();
        params.put("strAccount", user.getStrAccount());
        getApiEngine().getUserCenterInitData(params, TAG_GET_ORDER_NUMBER);
    }

    @Override
    protected void lazyLoad() {
        // Sends the same counts request as initData, but without refreshing the account name or
        // row visibility.
        User user = Global.getUser();
        if (user == null)
            return;
        RequestParams params = new RequestParams();
        params.put("strAccount", user.getStrAccount());
        getApiEngine().getUserCenterInitData(params, TAG_GET_ORDER_NUMBER);
    }

    @Override
    public void OnResponse(JSONObject response, int method, Object target) throws JSONException {
        super.OnResponse(response, method, target);
        // The inherited handling runs first; only this request tag is handled here, and a null
        // response is ignored.
        if (method == TAG_GET_ORDER_NUMBER && null != response) {
            // optString returns an empty string for a missing key, so absent counters arrive as ""
            // rather than null and clear the matching CountView.
            String OrderNum_DKT = response.optString("OrderNum_DKT");
            String OrderNum_DFK = response.optString("OrderNum_DFK");
            String OrderNum_DFH = response.optString("OrderNum_DFH");
            String OrderNum_DSH = response.optString("OrderNum_DSH");
            String OrderNum_DPJ = response.optString("OrderNum_DPJ");
            String AccountMoney = response.optString("AccountMoney");
            // The arguments go in by position: DFK fills count1, DFH count2, DSH count3, DPJ
            // count4 and DKT count5.
            bindOrderNumber(OrderNum_DFK, OrderNum_DFH, OrderNum_DSH, OrderNum_DPJ, OrderNum_DKT);
            // A non-empty AccountMoney such as "12.5" is inserted between the label text and the
            // unit. A missing or empty value shows the fixed 0.00 text instead.
            if (AccountMoney != null && !AccountMoney.equals("")) {
                text_balance.setText("账户余额" + AccountMoney + "元");
            } else {
                text_balance.setText("账户余额0.00元");
            }
        }
    }

    /**
     * Each value goes to one counter by position. A null value leaves that counter unchanged,
     * while an empty string clears it.
     */
    public void bindOrderNumber(String wait_pay, String wait_receive, String have_receive, String have_finish, String order_no) {
        if (wait_pay != null)
            textCount1.setText(wait_pay);
        if (wait_receive != null)
            textCount2.setText(wait_receive);
        if (have_receive != null)
            textCount3.setText(have_receive);
        if (have_finish != null)
            textCount4.setText(have_finish);
        if (order_no != null)
            textCount5.setText(order_no);
    }
}
