/*
 * Runs the third step of shop-owner registration. It collects a business-licence type picked from
 * a popup list, a licence number and one or more photos, then submits them together with the
 * values from earlier steps. Those values arrive as intent extras in initData and stay in fields
 * until submission. Submission is two chained requests told apart by tag: postRegistData uploads
 * the encoded photos under TAG_UPLOAD_IMAGE, and that response builds, encrypts and posts the
 * registration under TAG_POST_REGIST_DATA. onStart and both onFailure overloads show or hide the
 * progress dialog and disable or re-enable the register button around each request.
 */
package com.evdatix.shop.app.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.BaseCodeModel;
import com.evdatix.shop.app.domain.UploadModel;
import com.evdatix.shop.app.domain.UploadResult;
import com.evdatix.shop.app.domain.User;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.global.MyApplication;
import com.evdatix.shop.source.InitData;
import com.evdatix.shop.utils.Base64;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.utils.MyDesUtil;
import com.evdatix.shop.widget.ImageSelView;
import com.evdatix.shop.widget.ImageTools;
import com.evdatix.shop.widget.PopupCommonListView;
import com.google.gson.Gson;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityRegistThird extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback{
    @BindView(R.id.container)
    LinearLayout mainLayout;
    @BindView(R.id.text_id_type)
    TextView text_id_type;
    @BindView(R.id.image_sel_view)
    ImageSelView mImageSelView;
    @BindView(R.id.btn_regist)
    Button btn_regist;
    @BindView(R.id.text_id_number)
    EditText text_id_number;

    /**
     * Popup listing licence types. It is created only when InitData.getCardType() is non-null, so
     * it can stay null, and a click on the type field then does nothing.
     */
    private PopupCommonListView mPopup;
    /**
     * Licence type picked in the popup. It stays null until a row is clicked, and its code is
     * later sent as strCardType.
     */
    private BaseCodeModel mLicence=null;
    /**
     * Tags passed to the API engine and handed back to onStart, OnResponse and onFailure, so each
     * callback can tell the photo upload from the registration post.
     */
    private static final int TAG_UPLOAD_IMAGE=1;
    protected static final int TAG_POST_REGIST_DATA=2;
    protected static final int TAG_GET_LICENCE_DATA=3;
    private QuickAdapter<BaseCodeModel> mAdaper;
    private int imageSizeHasUpload=0;
    /**
     * Modal progress dialog shared by both requests. onStart shows it, and a response or failure
     * dismisses it.
     */
    ProgressDialog dialog=null;
    /**
     * Values carried over from the previous registration steps. Each stays null when the intent
     * has no extras or lacks that key.
     */
    private String password;
    private String strAccount;
    private String strArea;
    private String strAreaName;
    private String strShop;
    private String strShopName;
    private String mImgContents="";
    private String strAddress;
    private String strLinkName;
    private String strTel;
    private String strShopTypeName;
    private String invateCode;

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle=getIntent().getExtras();
        // Without a bundle, every carried field stays null and is later sent as null in the
        // registration map.
        if(bundle!=null){
            strAccount=bundle.getString("phone");
            password=bundle.getString("password");
            strArea=bundle.getString("strArea");
            strAreaName=bundle.getString("strAreaName");
            strShop=bundle.getString("strShop");
            strShopName=bundle.getString("strShopName");
            strAddress=bundle.getString("strAddress");
            strLinkName=bundle.getString("strLinkName");
            strTel=bundle.getString("strTel");
            strShopTypeName=bundle.getString("strShopTypeName");
            invateCode=bundle.getString("invateCode");
        }
        if(InitData.getCardType()!=null){
            // Each row shows a type name. A click stores the item in mLicence, copies its name
            // into text_id_type and closes the popup. postRegistData reads that text field, so it
            // sees a non-empty value only after a row has been clicked.
            mAdaper=new QuickAdapter<BaseCodeModel>(this,R.layout.item_simple_list_test1,InitData.getCardType()) {
                @Override
                protected void convert(final BaseAdapterHelper helper, final BaseCodeModel item) {
                    helper.setText(R.id.content,item.getName());
                    helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLicence=item;
                            text_id_type.setText(item.getName());
                            if(mPopup.isShowing()){
                                mPopup.dismissAnim();
                            }
                        }
                    });
                }
            };

            // Creates the popup only once, so a repeated initData reuses the existing popup with
            // the new adapter left unattached.
            if(mPopup==null){
                mPopup=new PopupCommonListView(this,mAdaper);
            }
            mPopup.setTitleText("选择营业执照类型");
        }
    }
    @Override
    protected void initView() {
        setContentView(R.layout.activity_regist_step3);
        dialog=new ProgressDialog(this);
        dialog.setTitle(null);
        dialog.setMessage("资料上传中，请稍后...");
        // Not cancelable, so the user cannot dismiss it while a request is running. Only the
        // response and failure callbacks close it.
        dialog.setCancelable(false);
    }

    @OnClick({R.id.text_id_type,R.id.back_btn,R.id.right_btn,R.id.btn_regist,R.id.text_agree})
    void onClick(View view){
        switch (view.getId()){
            case R.id.text_id_type:
                // mPopup is null when no card types were loaded, so tapping the type field has no
                // effect.
                if(mPopup!=null){
                    mPopup.show(mainLayout);
                }
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.right_btn:
                forward(ActivityAboutCenter.class);
                break;
            case R.id.btn_regist:
                postRegistData();
                break;
            case R.id.text_agree:
                Bundle bundle=new Bundle();
                bundle.putInt("flag",1);
                forward(ActivityUserAgreement.class,bundle);
                break;
            default:
                break;
        }
    }
    /**
     * Checks, in order, the type text, the number text and that at least one photo is picked. The
     * first check that fails shows a toast and stops the submission. Each picked URI is then
     * compressed, JPEG-encoded to Base64 and wrapped in an UploadModel of type ".jpg". The list is
     * serialized with Gson and uploaded. For example, two picked photos produce a JSON array of
     * two objects, each with the image content and ".jpg".
     */
    protected void  postRegistData(){
        if(TextUtils.isEmpty(text_id_type.getText().toString())){
            Toast.makeText(ActivityRegistThird.this,"请选择营业执照类型",Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(text_id_number.getText().toString())){
            Toast.makeText(ActivityRegistThird.this,"请填写营业执照号码",Toast.LENGTH_SHORT).show();
            return;
        }
        if(mImageSelView.getImgUris().size()==0){
            Toast.makeText(ActivityRegistThird.this,"请上传小店的营业执照证件照片",Toast.LENGTH_SHORT).show();
            return;
        }
        if(mImageSelView.getImgUris()!=null&&mImageSelView.getImgUris().size()>0){
            List<UploadModel> list=new ArrayList<>();
            for(int j=0;j<mImageSelView.getImgUris().size();j++){
                ImageTools.CompressOptions options = new ImageTools.CompressOptions();
                options.uri= Uri.parse(mImageSelView.getImgUris().get(j));
                // Each bitmap is encoded and then passed to ImageTools.release before the next URI
                // is decoded.
                Bitmap bm = ImageTools.compressFromUri(MyApplication.getInstance(),options);
                UploadModel model=new UploadModel();
                model.setImgContent(bitmapToBase64(bm));
                model.setImgType(".jpg");
                list.add(model);
                ImageTools.release(bm);
            }
            getApiEngine().uploadShopImage(new Gson().toJson(list),TAG_UPLOAD_IMAGE);
        }

    }
    /**
     * Compresses the bitmap at JPEG quality 100 into memory and Base64-encodes the bytes with flag
     * 0 through the project's Base64 helper. It returns null for a null bitmap or when an
     * IOException is caught. Closing a ByteArrayOutputStream has no effect, so reading its bytes
     * after close is still valid.
     */
    public static String bitmapToBase64(Bitmap bitmap) {

        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, 0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
    /**
     * Uses the same quality-100 JPEG compression but returns the raw bytes without Base64. The
     * bitmap must be non-null.
     */
    public byte[] getBitmapByte(Bitmap bitmap){
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        try {
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }
    @Override
    public void OnResponse(JSONObject jsonObject, int tagFlag, Object data) throws JSONException {
        super.OnResponse(jsonObject, tagFlag, data);
        switch (tagFlag){
            case TAG_UPLOAD_IMAGE:
                //上传图片回调
                UploadResult result= (UploadResult) JsonHelper.getObject(jsonObject,UploadResult.class);
                // A null parse result ends the chain: the dialog closes and the button is
                // re-enabled, with no toast.
                if(result!=null){
                    // The image data returned by the upload is placed unchanged under "imgs" in
                    // the registration map.
                    HashMap<String,Object> map=result.getData();
                    //上传图片，得到图片url后，调用上传资质接口
                    RequestParams params=new RequestParams();
                    // The keys are the field names the registration request carries. Several are
                    // fixed: empty strBDArea, strReark and strVerCode, nRegComeFromType "1" and
                    // strClientCode "Android". strShopType gets the shop code, and strShopName
                    // gets the display name.
                    Map<String,Object> rel=new HashMap<>();

                    rel.put("strAddress",strAddress);
                    rel.put("strLinkMan",strLinkName);
                    rel.put("strBDArea","");
                    rel.put("strUrgentPhone",strTel);
                    rel.put("strUserSetAreaCode",strArea);
                    rel.put("strShopName",strShopName);
                    rel.put("strShopType",strShop);
                    rel.put("nRegComeFromType","1");
                    rel.put("strCardType",mLicence.getCode());
                    rel.put("strBusinessLicenseID",text_id_number.getText().toString().trim());
                    rel.put("strReark","");
                    rel.put("strPassword",password);
                    rel.put("strInvitationCode",invateCode);
                    rel.put("imgs",map);
                    rel.put("strAccount",strAccount);
                    rel.put("strClientCode","Android");
                    rel.put("strVerCode","");
                    // The whole map is serialized to JSON, DES-encrypted with MyDesUtil and sent
                    // as the single form parameter EncryptData.
                    String str = new Gson().toJson(rel);

                    try {
                        params.put("EncryptData",MyDesUtil.encryptDES(str,"KEY_HERE"));
                    } catch (Exception e) {
                        e.getStackTrace();
                    }
                    // onStart runs again for this tag, so the dialog stays shown and the button
                    // stays disabled across both requests.
                    getApiEngine().doRegist(params,TAG_POST_REGIST_DATA);
                }else{
                    dialog.dismiss();
                    btn_regist.setEnabled(true);
                }
                break;
            case TAG_POST_REGIST_DATA:
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
                //注册成功回调
                User user = (User) JsonHelper.getObject(jsonObject.getJSONObject("data"), User.class);
                user.setPassword(password);
                Global.setUser(user);
                Global.setAutoLogin(true);
                Global.setIsLogin(true);
                Toast.makeText(ActivityRegistThird.this,"资料提交成功，恭喜您注册成为店主",Toast.LENGTH_SHORT).show();
                // Status 1 is passed to the check-status screen. finish() removes this step from
                // the back stack.
                Bundle bundle=new Bundle();
                bundle.putInt("status",1);
                forward(ActivityCheckStatus.class,bundle);
                finish();
            default:
                break;
        }
    }

    @Override
    public void onStart(int tagFlag) {
        super.onStart(tagFlag);
        switch (tagFlag){
            case TAG_UPLOAD_IMAGE:
                dialog.show();
                btn_regist.setEnabled(false);
                break;
            case TAG_POST_REGIST_DATA:
                dialog.show();
                btn_regist.setEnabled(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(JSONObject jsonObject, int tagFlag) throws JSONException {
        super.onFailure(jsonObject, tagFlag);
        switch (tagFlag){
            case TAG_UPLOAD_IMAGE:
                dialog.dismiss();
                Toast.makeText(ActivityRegistThird.this,"资料上传失败",Toast.LENGTH_SHORT).show();
                btn_regist.setEnabled(true);
                break;
            case TAG_POST_REGIST_DATA:
                dialog.dismiss();
                btn_regist.setEnabled(true);
                if(jsonObject!=null){
                    String message=jsonObject.optString("Message");
                    if(message!=null){
                        Toast.makeText(ActivityRegistThird.this,message,Toast.LENGTH_SHORT).show();
                    }
                }
            default:
                break;
        }
    }

    @Override
    public void onFailure(int tagFlag) {
        super.onFailure(tagFlag);
        dialog.dismiss();
        btn_regist.setEnabled(true);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 1:
                if (resultCode==RESULT_OK){
                    // Assumes a non-null intent whenever the result is RESULT_OK.
                    ArrayList<String> tempImgs = data.getStringArrayListExtra("select_result");
                    mImageSelView.addImgs(tempImgs);
                }
                break;
            case 2:
                mImageSelView.onActivityResult(requestCode, resultCode, data);
                break;
            case 0:
                if (resultCode==RESULT_OK){
                    mImageSelView.onActivityResult(requestCode, resultCode, data);
                }
                break;
            default:
                break;
        }
    }
}
