/*
 * Shows the account page: the account name, five order counters, the account balance and a set of
 * shortcuts. initData and lazyLoad both request the user-center data for the signed-in account
 * under TAG_GET_ORDER_NUMBER. OnResponse reads the counts and balance from top-level fields of the
 * reply and passes the counts to the counter views through bindOrderNumber. The counters are found
 * in initView and the text fields come through BindView, so both must be in place before a reply
 * is handled. The order-status shortcuts open ActivitySupplierUserOrder with an int extra named
 * data.
 */
package com.evdatix.shop.app.ui.supplier;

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

public class FragmentSupplierUser extends BaseFragment {
    protected static final int TAG_GET_ORDER_NUMBER = 1;
    /**
     * Declared as TextView but cast to CountView at lookup, so CountView must extend TextView.
     */
    private TextView textCount1, textCount2, textCount3, textCount4, textCount5;

    @Override
    protected View initView(Bundle savedInstanceState) {
        View view = this.getInflater().inflate(R.layout.fragment_supplier_user, null);
        textCount1 = (CountView) view.findViewById(R.id.count1);
        textCount2 = (CountView) view.findViewById(R.id.count2);
        textCount3 = (CountView) view.findViewById(R.id.count3);
        textCount4 = (CountView) view.findViewById(R.id.count4);
        textCount5 = (CountView) view.findViewById(R.id.count5);

        return view;
    }

    @BindView(R.id.rel_user_center_fee)
    RelativeLayout rel_user_center_fee;
    @BindView(R.id.text_phone)
    TextView text_phone;
    @BindView(R.id.text_balance)
    TextView text_balance;

    @OnClick({R.id.rel_user_center_call, R.id.rel_user_center_help, R.id.lin_user, R.id.rel_user_center_about,
            R.id.rel_user_center_home, R.id.rel_user_center_fee, R.id.rel_user_center_money, R.id.rel_user_center_love, R.id.lin_wait_pay, R.id.lin_wait_receive, R.id.lin_have_receive, R.id.lin_have_finish, R.id.lin_have_back_money, R.id.btn_message, R.id.btn_setting})
    void onClick(View view) {
        Bundle mBundle = null;
        switch (view.getId()) {
            case R.id.rel_user_center_call:
                startChat();
                break;
            case R.id.rel_user_center_help:
                forward(ActivityUserCenterHelp.class);
                break;
            case R.id.rel_user_center_home:
                forward(ActivitySupplierUserOrder.class);
                break;
            case R.id.rel_user_center_fee:
                forward(ActivityUserFee.class);
                break;
            case R.id.rel_user_center_money:
                forward(ActivityUserMoneyPackageNew.class);
                break;
            case R.id.rel_user_center_about:
                forward(ActivityAboutCenter.class);
                break;
            case R.id.rel_user_center_love:
                forward(ActivityUserLoveList.class);
                break;
            case R.id.lin_user:
                forward(ActivityUserCenter.class);
                break;
            // The four order-status shortcuts differ only in the data value, from 1 to 4, passed
            // to ActivitySupplierUserOrder. rel_user_center_home opens the same screen without
            // that extra.
            case R.id.lin_wait_pay:
                if (mBundle == null) {
                    mBundle = new Bundle();
                }
                mBundle.putInt("data", 1);
                forward(ActivitySupplierUserOrder.class, mBundle);
                break;
            case R.id.lin_wait_receive:
                if (mBundle == null) {
                    mBundle = new Bundle();
                }
                mBundle.putInt("data", 2);
                forward(ActivitySupplierUserOrder.class, mBundle);
                break;
            case R.id.lin_have_receive:
                if (mBundle == null) {
                    mBundle = new Bundle();
                }
                mBundle.putInt("data", 3);
                forward(ActivitySupplierUserOrder.class, mBundle);
                break;
            case R.id.lin_have_finish:
                if (mBundle == null) {
                    mBundle = new Bundle();
                }
                mBundle.putInt("data", 4);
                forward(ActivitySupplierUserOrder.class, mBundle);
                break;
            case R.id.lin_have_back_money:
                forward(ActivityBackMoneyMain.class);
                break;
            case R.id.btn_message:
                forward(ActivityMessageCenter.class);
                break;
            case R.id.btn_setting:
                forward(ActivitySystemSetting.class);
                break;
        }
    }


    @Override
    protected void initData() {
        super.initData();
        User user = Global.getUser();
        // The account text is set only when there is a user who has a non-null account.
        if (user != null) {
            if (user.getStrAccount() != null) {
                text_phone.setText(user.getStrAccount());
            }
        }
        // Without a signed-in user no request is sent, so the counters and balance keep their
        // layout defaults.
        if (user == null) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("strAccount", user.getStrAccount());
        getApiEngine().getUserCenterInitData(params, TAG_GET_ORDER_NUMBER);
    }

    @Override
    protected void lazyLoad() {
        // Sends the same request as initData, so the counts and balance are fetched again every
        // time lazyLoad runs while a user is signed in.
        User user = Global.getUser();
        if (user == null) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("strAccount", user.getStrAccount());
        getApiEngine().getUserCenterInitData(params, TAG_GET_ORDER_NUMBER);
    }

    @Override
    public void OnResponse(JSONObject json, int requst, Object object) throws JSONException {
        super.OnResponse(json, requst, object);

        switch (requst) {
            case TAG_GET_ORDER_NUMBER:
                if (json != null) {
                    // optString returns an empty string for a missing key, so a missing count
                    // clears its counter instead of skipping it.
                    String count1 = json.optString("OrderNum_DKT");
                    String count2 = json.optString("OrderNum_DFK");
                    String count3 = json.optString("OrderNum_DFH");
                    String count4 = json.optString("OrderNum_DSH");
                    String count5 = json.optString("OrderNum_DPJ");
                    String balance = json.optString("AccountMoney");

                    // The arguments are rotated: OrderNum_DFK fills textCount1 and the next three
                    // follow in order, while OrderNum_DKT, read first, lands in textCount5.
                    bindOrderNumber(count2, count3, count4, count5, count1);

                    // An empty balance shows the fixed zero-balance text, so the label never
                    // contains an empty amount.
                    if (balance != null && !balance.equals("")) {

                        text_balance.setText("账户余额" + balance + "元");
                    } else {
                        text_balance.setText("账户余额0.00元");
                    }
                }
                break;
        }
    }

    /**
     * Arguments map by position to textCount1 through textCount5. A null argument leaves that
     * counter's current text unchanged.
     */
    public void bindOrderNumber(String count1, String count2, String count3, String count4, String count5) {
        if (count1 != null) {
            textCount1.setText(count1);
        }
        if (count2 != null) {
            textCount2.setText(count2);
        }
        if (count3 != null) {
            textCount3.setText(count3);
        }
        if (count4 != null) {
            textCount4.setText(count4);
        }
        if (count5 != null) {
            textCount5.setText(count5);
        }
    }

}
