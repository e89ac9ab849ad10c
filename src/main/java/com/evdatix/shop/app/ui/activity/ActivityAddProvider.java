/*
 * Collects company and contact details from five text fields and an agreement checkbox, validates
 * them, and submits them as one encrypted request. The regist button runs checkData, copies the
 * fields into a RegistProviderModel, turns it into JSON with Gson, passes that through
 * MyDesUtil.encryptDES and sends it with getApiEngine().registProvider under TAG_REGIST_PROVIDER.
 * OnResponse and onFailure act only for that tag: success shows a toast, opens
 * ActivityAddProviderStatus and closes this screen, while failure shows the server's Message text.
 * The other buttons close the screen, open ActivityAboutCenter, or open ActivityUserAgreement with
 * a flag of 2.
 */
package com.evdatix.shop.app.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.RegistProviderModel;
import com.evdatix.shop.utils.MyDesUtil;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityAddProvider extends BaseActivity {


    @BindView(R.id.text_company) TextView textCompany;
    @BindView(R.id.text_name) TextView textName;
    @BindView(R.id.text_phone) TextView textPhone;
    @BindView(R.id.text_address) TextView textAddress;
    @BindView(R.id.text_scope) TextView textScope;
    @BindView(R.id.check) CheckBox mCheckBox;

    /**
     * One handler serves all four clickable ids; the view binding class attaches it to each view
     * through a debouncing listener.
     */
    @OnClick({R.id.back_btn, R.id.right_btn,R.id.regist_btn,R.id.agree}) void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.right_btn:
                forward(ActivityAboutCenter.class);
                break;
            case R.id.regist_btn:
                // Nothing is built or sent unless every check passes, and each field is read again
                // here after validation.
                if(checkData()){
                    RegistProviderModel model = new RegistProviderModel();
                    model.setStrComName(textCompany.getText().toString());
                    model.setStrLinkMan(textName.getText().toString());
                    model.setStrPhone(textPhone.getText().toString());
                    model.setStrAddress(textAddress.getText().toString());
                    model.setStrRemark(textScope.getText().toString());

                    // The model travels only as the single EncryptData parameter, never as
                    // separate plain fields.
                    RequestParams params = new RequestParams();
                    try {
                        Gson gson=new Gson();
                        String json=gson.toJson(model);
                        String data= MyDesUtil.encryptDES(json,"YOUR_KEY");
                        params.put("EncryptData",data);
                        getApiEngine().registProvider(params,TAG_REGIST_PROVIDER);

                    } catch (Exception e) {
                        // encryption failure: the request is not sent
                    }

                }
                break;
            case R.id.agree:
                // The agreement screen gets the key flag with value 2 in the Bundle handed to
                // forward.
                Bundle agreeBundle=new Bundle();
                agreeBundle.putInt("flag",2);
                forward(ActivityUserAgreement.class, agreeBundle);
                break;
        }
    }

    /**
     * Ties the registration request to its replies; OnResponse and onFailure compare it with their
     * tag argument, so it must stay distinct among requests this screen sends.
     */
    protected static final int TAG_REGIST_PROVIDER=1;




    /**
     * Checks run in a fixed order (company, name, phone, address, scope, then the checkbox) and
     * stop at the first failure, so exactly one toast appears per failed attempt.
     * TextUtils.isEmpty rejects only null or zero-length text, so a field holding "  " passes and
     * is submitted with its spaces.
     */
    public boolean checkData(){
        if(TextUtils.isEmpty(textCompany.getText().toString())){
            Toast.makeText(this,"公司名称不可以为空",Toast.LENGTH_SHORT).show();
            return false;
        }

        if(TextUtils.isEmpty(textName.getText().toString())){
            Toast.makeText(this,"联系人姓名不可以为空",Toast.LENGTH_SHORT).show();
            return false;
        }

        if(TextUtils.isEmpty(textPhone.getText().toString())){
            Toast.makeText(this,"联系人电话不可以为空",Toast.LENGTH_SHORT).show();
            return false;
        }

        if(TextUtils.isEmpty(textAddress.getText().toString())){
            Toast.makeText(this,"公司地址不可以为空",Toast.LENGTH_SHORT).show();
            return false;
        }

        if(TextUtils.isEmpty(textScope.getText().toString())){
            Toast.makeText(this,"公司经营范围不可以为空",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(!mCheckBox.isChecked()){
            Toast.makeText(this,"请同意用户注册协议",Toast.LENGTH_SHORT).show();
            return false;
        }

       return true;
    }


    @Override
    protected void initView() {
        setContentView(R.layout.activity_add_provider);
    }



    @Override
    public void OnResponse(JSONObject obj, int tag, Object data) throws JSONException {
        // The base handling runs before the tag check.
        super.OnResponse(obj, tag, data);
        if(tag==TAG_REGIST_PROVIDER){
            Toast.makeText(this,"资料提交成功",Toast.LENGTH_SHORT).show();
            // Finishing after the forward removes this form from the back stack, so backing out of
            // the status screen does not return to the filled form.
            forward(ActivityAddProviderStatus.class);
            finish();
        }
    }

    @Override
    public void onFailure(JSONObject object, int tag) throws JSONException {
        super.onFailure(object, tag);
        if(tag==TAG_REGIST_PROVIDER){
            // Only a failure object carrying a Message key produces a toast; otherwise the failure
            // passes silently here.
            if(object!=null&&object.has("Message")&&object.optString("Message")!=null){
                Toast.makeText(this,object.optString("Message"),Toast.LENGTH_SHORT).show();
            }
        }

    }
}
