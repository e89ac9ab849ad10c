/*
 * Sets a six-character pay password for the logged-in user. doSettingPswd validates both entries,
 * then posts the account and password under TAG_DO_SETTING_PAY_PASSWORD. On success the password
 * is copied to the global user and the screen returns RESULT_OK. On failure the server's "Message"
 * is shown.
 */
package com.evdatix.shop.app.ui.activity;

import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatix.shop.R;
import com.evdatix.shop.global.Global;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySetPayPsd extends BaseActivity {
    @BindView(R.id.text_password)
    EditText text_password;
    @BindView(R.id.text_password_confirm)
    EditText text_password_confirm;

    /**
     * Tag handed back to OnResponse and onFailure to identify this request.
     */
    public static final int TAG_DO_SETTING_PAY_PASSWORD=1;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_setting_pay_password);
    }

    @Override
    public void OnResponse(JSONObject jsonObject, int tagFlag, Object data) throws JSONException {
        super.OnResponse(jsonObject, tagFlag, data);
        switch (tagFlag){
            case TAG_DO_SETTING_PAY_PASSWORD:
                // Copies the trimmed entry onto the cached global user so it matches what was
                // sent.
                Global.getUser().setStrPayPwd(text_password.getText().toString().trim());
                Toast.makeText(ActivitySetPayPsd.this,"支付密码设置成功",Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(JSONObject jsonObject, int tagFlag) throws JSONException {
        super.onFailure(jsonObject, tagFlag);
        switch (tagFlag){
            case TAG_DO_SETTING_PAY_PASSWORD:
                // With no response body, the failure produces no toast.
                if (jsonObject!=null){
                    String message=jsonObject.optString("Message");
                    if (message!=null){
                        Toast.makeText(ActivitySetPayPsd.this,message,Toast.LENGTH_SHORT).show();
                    }
                }
            default:
                break;
        }
    }

    @OnClick(R.id.btn_ensure)
    void doSettingPswd(){
        if (!checkData()){
            return;
        }
        RequestParams params=new RequestParams();
        params.put("strAccount", Global.getUser().getStrAccount());
        params.put("strPayPwd",text_password.getText().toString().trim());
        getApiEngine().getSettingPayPassword(params,TAG_DO_SETTING_PAY_PASSWORD);
    }

    public boolean checkData(){
        // Only the trimmed length is checked. For example, "12345" fails with the six-digit toast,
        // while six characters pass. The confirmation entry gets the same check before the two are
        // compared.
        if (text_password.getText().toString().trim().length()!=6){
            Toast.makeText(ActivitySetPayPsd.this,"请输入六位数字支付密码",Toast.LENGTH_SHORT).show();
            return false;
        }
        if (text_password_confirm.getText().toString().trim().length()!=6){
            Toast.makeText(ActivitySetPayPsd.this,"请输入六位数字支付密码",Toast.LENGTH_SHORT).show();
            return false;
        }

        // Compares the trimmed texts, so surrounding spaces do not cause a mismatch.
        if (!text_password_confirm.getText().toString().trim().equals(text_password.getText().toString().trim())){
            Toast.makeText(ActivitySetPayPsd.this,"两次支付密码输入不同，请重新输入",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
