/*
 * Shows a supplier's description text. initData reads the supplierCode extra from the hosting
 * activity's intent and, when it is present, requests the supplier data; OnResponse then writes
 * the model's remark into text_info.
 */
package com.evdatix.shop.app.ui.supplier.linkList;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.SupplierMainModel;
import com.evdatix.shop.app.ui.fragment.BaseFragment;
import com.evdatix.shop.utils.JsonHelper;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentSupplierInfo extends BaseFragment {
    private SupplierMainModel mainModel;
    @BindView(R.id.text_info)
    TextView text_info;
    private String supplierCode="";
    /**
     * Tag of the single request made here, matched in OnResponse.
     */
    protected static final int TAG_GET_SUPPLIER_GOODS_MAIN = 1;
    @Override
    protected View initView(Bundle savedInstanceState) {
        View view=getInflater().inflate(R.layout.fragment_supplier_info,null);
        return view;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getActivity().getIntent();
        Bundle extras = intent.getExtras();
        // Without extras or a supplierCode, no request is made and the text stays as the layout
        // defines it.
        if (extras != null) {
            if (extras.getString("supplierCode") != null){
                supplierCode = extras.getString("supplierCode");
                RequestParams params = new RequestParams();
                params.put("strSupplierCode", supplierCode);
                params.put("keyWord", "");
                getApiEngine().getSupplierGoodsMain(params, TAG_GET_SUPPLIER_GOODS_MAIN);
            }
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void OnResponse(JSONObject jo, int i, Object args) throws JSONException {
        super.OnResponse(jo, i, args);
        if (i==TAG_GET_SUPPLIER_GOODS_MAIN){
            mainModel= JsonHelper.getObject(jo,SupplierMainModel.class);
            // A null model leaves the text unchanged.
            if (mainModel!=null){
                text_info.setText(mainModel.getStrRemark());
            }
        }
    }
}
