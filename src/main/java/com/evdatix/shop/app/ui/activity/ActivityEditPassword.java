/*
 * Lets a logged-in user change the login password. onClick validates the three inputs with
 * checkData, then sends the account and the old and new passwords through the API engine under
 * TAG_EDIT_LGOIN_PASSWORD. The result arrives later through OnResponse or onFailure, which match
 * on that tag. On success the stored login is cleared and the user is sent to the login screen; on
 * failure the server's Message text is shown.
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
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityEditPassword extends BaseActivity {
    // 修改登录密码
    public final static int TAG_EDIT_LGOIN_PASSWORD = 1;

    @BindView(R.id.text_password) EditText text_password;
    @BindView(R.id.text_password_confirm) EditText text_password_confirm;
    @BindView(R.id.text_password_old) EditText text_password_old;

    @Override
    protected void initView() {
        // This layout must contain text_password_old, text_password, text_password_confirm and
        // btn_edit, because the binding requires every one of them.
        setContentView(R.layout.activity_edit_password);
    }

    @OnClick(R.id.btn_edit)
    void onClick(View view){
        switch (view.getId()) {
            case R.id.btn_edit:
                // checkData has already shown why it failed, so no request is sent.
                if (!checkData()) return;
                // 修改登录密码
                RequestParams params = new RequestParams();
                params.put("strAccount", Global.getUser().getStrAccount());
                // The confirm field is not sent; it only serves checkData's match test.
                params.put("strOldPwd", text_password_old.getText().toString().trim());
                params.put("strNewPwd", text_password.getText().toString().trim());
                getApiEngine().getEditLoginPassWord(params, TAG_EDIT_LGOIN_PASSWORD);
                break;
        }
    }

    /**
     * Checks run in a fixed order: old, new and confirm must each be non-empty, then new must
     * equal confirm. The first failure shakes its field, shows a toast and returns false, so an
     * empty old field together with a mismatched pair reports only the empty old field. Both tests
     * use the raw, untrimmed text.
     */
    public boolean checkData(){
        if(TextUtils.isEmpty(text_password_old.getText().toString())){
            YoYo.with(Techniques.Shake).playOn(text_password_old);
            Toast.makeText(ActivityEditPassword.this,"请输入原始密码",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(TextUtils.isEmpty(text_password.getText().toString())){
            YoYo.with(Techniques.Shake).playOn(text_password);
            Toast.makeText(ActivityEditPassword.this,"请输入新密码",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(TextUtils.isEmpty(text_password_confirm.getText().toString())){
            YoYo.with(Techniques.Shake).playOn(text_password_confirm);
            Toast.makeText(ActivityEditPassword.this,"请输入二次新密码",Toast.LENGTH_SHORT).show();
            return false;
        }
        // On a mismatch the confirm field is shaken, because the new password is treated as the
        // reference.
        if(!text_password.getText().toString().equals(text_password_confirm.getText().toString())){
            YoYo.with(Techniques.Shake).playOn(text_password_confirm);
            Toast.makeText(ActivityEditPassword.this,"两次新密码输入不同",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void OnResponse(JSONObject result, int requestTag, Object rawObject) throws JSONException {
        super.OnResponse(result, requestTag, rawObject);
        switch (requestTag){
            case TAG_EDIT_LGOIN_PASSWORD:
                Toast.makeText(this, "密码修改成功", Toast.LENGTH_SHORT).show();
                // 修改密码成功, 要重新登录
                Global.clearLoginInfo();
                // finish closes this screen after the login screen is requested, so back
                // navigation cannot return to it.
                forward(ActivityLogin.class);
                finish();
                break;
        }
    }

    @Override
    public void onFailure(JSONObject result, int requestTag) throws JSONException {
        super.onFailure(result, requestTag);
        switch (requestTag){
            case TAG_EDIT_LGOIN_PASSWORD:
                // The server's message is shown only when a failure body exists.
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
