/*
 * Changes the user's payment password. onClick runs checkData and, if every rule passes, sends the
 * account with the trimmed old and new passwords under TAG_EDIT_PAY_PASSWORD. OnResponse reports
 * success, copies the trimmed new password into the cached user from Global and closes the screen.
 * onFailure shows the server's Message when a body is present. Unlike the login-password screen,
 * success keeps the user logged in.
 */
package com.evdatix.shop.app.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatix.shop.R;
import com.evdatix.shop.global.Global;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityEditPayPassword extends BaseActivity {
    // 修改支付密码
    public final static int TAG_EDIT_PAY_PASSWORD = 1;

    @BindView(R.id.text_password_old) EditText text_password_old;
    @BindView(R.id.text_password_new) EditText text_password_new;
    @BindView(R.id.text_password_confirm) EditText text_password_confirm;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_edit_pay_password);
    }

    @OnClick(R.id.btn_edit)
    void onClick(View view){
        switch (view.getId()) {
            case R.id.btn_edit:
                if (!checkData()) return;
                // 修改支付密码
                RequestParams params = new RequestParams();
                params.put("strAccount", Global.getUser().getStrAccount());
                // Trimmed values are sent, and the length check below measures the trimmed text.
                params.put("strOldPayPwd", text_password_old.getText().toString().trim());
                params.put("strNewPayPwd", text_password_new.getText().toString().trim());
                getApiEngine().getEditPayPassword(params, TAG_EDIT_PAY_PASSWORD);
                break;
        }
    }
    /**
     * Rules are checked in a fixed order and stop at the first failure with a toast: each field
     * must be non-empty, confirm must equal new, and then all three must be exactly six characters
     * after trimming. For example, old '12345' with new and confirm both '654321' passes the first
     * four checks and fails only on length. The rule counts characters, not digits.
     */
    public boolean checkData(){
        if(TextUtils.isEmpty(text_password_old.getText().toString())){
            Toast.makeText(ActivityEditPayPassword.this,"原始密码不可以为空",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(TextUtils.isEmpty(text_password_new.getText().toString())){
            Toast.makeText(ActivityEditPayPassword.this,"新密码不可以为空",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(TextUtils.isEmpty(text_password_confirm.getText().toString())){
            Toast.makeText(ActivityEditPayPassword.this,"二次密码不可以为空",Toast.LENGTH_SHORT).show();
            return false;
        }
        // Compared without trimming, so a trailing space in only one field counts as a mismatch.
        if(!text_password_confirm.getText().toString().equals(text_password_new.getText().toString())){
            Toast.makeText(ActivityEditPayPassword.this,"两次密码输入不同,请重新输入",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(text_password_old.getText().toString().trim().length() != 6 ||
                text_password_new.getText().toString().trim().length() != 6 ||
                text_password_confirm.getText().toString().trim().length() != 6){
            Toast.makeText(ActivityEditPayPassword.this,"支付密码为6位数字密码组成",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    @Override
    public void OnResponse(JSONObject result, int requestTag, Object rawObject) throws JSONException {
        super.OnResponse(result, requestTag, rawObject);
        switch (requestTag){
            case TAG_EDIT_PAY_PASSWORD:
                Toast.makeText(this, "支付密码修改成功", Toast.LENGTH_SHORT).show();
                //登录后修改个人信息支付密码
                Global.getUser().setStrPayPwd(text_password_new.getText().toString().trim());
                finish();
                break;
        }
    }

    @Override
    public void onFailure(JSONObject result, int requestTag) throws JSONException {
        super.onFailure(result, requestTag);
        switch (requestTag){
            case TAG_EDIT_PAY_PASSWORD:
                // Nothing is shown when result is null.
                if (result != null){
                    String message = result.optString("Message");
                    if (message != null) {
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

}
