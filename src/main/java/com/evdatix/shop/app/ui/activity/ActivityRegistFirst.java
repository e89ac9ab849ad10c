/*
 * Collects a phone number and password for sign-up, checks them locally, and posts them with
 * doRegistFirst under TAG_POST_DO_FIRST. The reply arrives through OnResponse or onFailure, and
 * both act only on that tag. On success the screen shows a toast, opens ActivityRegistThird with
 * the same phone and password, and closes itself. On failure it shows a toast. Clicks reach
 * onClick through the generated binding.
 */
package com.evdatix.shop.app.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatix.shop.R;
import com.evdatix.shop.utils.ValidityUtil;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册资料录入页面one
 */

public class ActivityRegistFirst extends BaseActivity {

    @BindView(R.id.text_phone)
    TextView text_phone;
    @BindView(R.id.text_password)
    TextView text_password;



    /**
     * Request tags let the shared callbacks tell which call a response belongs to. Only
     * TAG_POST_DO_FIRST is matched in this class.
     */
    private static final int TAG_CHECK_VERIFY_CODE = 1;
    private static final int TAG_GET_CODE = 2;
    private static final int TAG_CHECK_PASSWORD = 3;
    private static final int TAG_POST_DO_FIRST = 4;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_regist_step1);
    }

    @OnClick({
            R.id.back_btn, R.id.right_btn, R.id.btn_next_step
    })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.right_btn:
                forward(ActivityAboutCenter.class);
                break;
            case R.id.btn_next_step:
                gotoStep2();
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Nothing is sent when checkRegistData fails, and its toast is the only feedback. The phone is
     * trimmed before sending, while the password goes exactly as typed, so spaces in it are kept.
     */
    public void gotoStep2() {
        if (checkRegistData()) {
            RequestParams params = new RequestParams();
            params.put("phone", text_phone.getText().toString().trim());
            params.put("password", text_password.getText().toString());
            getApiEngine().doRegistFirst(params, TAG_POST_DO_FIRST);//用户提交注册信息
        }

    }


    /**
     * The checks run in order and stop at the first failure, so only one toast shows at a time:
     * empty phone, then ValidityUtil.isMobile, then empty password. They read the phone text
     * before trimming.
     */
    public boolean checkRegistData() {
        if (TextUtils.isEmpty(text_phone.getText().toString())) {
            Toast.makeText(ActivityRegistFirst.this, "手机号码不可以为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!ValidityUtil.isMobile(text_phone.getText().toString())) {
            Toast.makeText(ActivityRegistFirst.this, "请输入11位有效手机号码", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(text_password.getText().toString())) {
            Toast.makeText(ActivityRegistFirst.this, "请设置您的密码", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    @Override
    public void OnResponse(JSONObject pJsonObject, int pTag, Object object) throws JSONException {
        // super runs first, and then only the registration tag is handled here.
        super.OnResponse(pJsonObject, pTag, object);
       if (pTag == TAG_POST_DO_FIRST) {
           //注册成功
           Toast.makeText(ActivityRegistFirst.this, "注册成功", Toast.LENGTH_SHORT).show();
           // The extras repeat what the request sent: the trimmed phone and the password as typed.
           // finish() removes this screen, so going back from the next one does not return here.
           startActivity(new Intent(this, ActivityRegistThird.class).putExtra("phone", text_phone.getText().toString().trim())
                   .putExtra("password", text_password.getText().toString()));
           finish();
        }
    }


    @Override
    public void onFinish(int pTag) {
        super.onFinish(pTag);
    }

    @Override
    public void onFailure(JSONObject pErrorObject, int pTag) throws JSONException {
        super.onFailure(pErrorObject, pTag);

        if (pTag == TAG_POST_DO_FIRST) {
            // A null error object gets no toast from this class.
            if (pErrorObject != null) {
               //注册失败
                Toast.makeText(ActivityRegistFirst.this, "注册失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
