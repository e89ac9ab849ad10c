/*
 * Shows a goods column as a two-tab sticky pager of FragmentBPHEntry pages under a banner, with an
 * order-list button. initView builds the pager, initData requests the column with the current
 * strCode, and OnResponse stores the reply's fields, sets the title and loads the banner. onClick
 * either shows the stored remark in a popup or opens ActivityBPHOrderList; the popup text stays
 * empty until a reply arrives.
 */
package com.evdatix.shop.app.ui.shop;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.ColumnItem;
import com.evdatix.shop.app.ui.activity.ActivityBPHOrderList;
import com.evdatix.shop.app.ui.activity.BaseActivity;
import com.evdatix.shop.app.ui.fragment.FragmentBPHEntry;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.widget.CustomInfoPopup;
import com.evdatix.shop.widget.TitleBar;
import com.evdatix.shop.widget.sticky.viewpager.StickHeaderViewPager;
import com.evdatix.shop.widget.sticky.viewpager.tab.SlidingTabLayout;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityShopBph extends BaseActivity {
    private CustomInfoPopup mCustomInfoPopup = null;
    private String strGuid = "";
    /**
     * Unlike the other fields this starts non-empty, since initData sends it as the request code;
     * a reply with a non-null code replaces it for any later request.
     */
    private String strCode = "拼货";
    private String strName = "";
    private String strRemark = "";
    private String strADGuid = "";
    private static final int TAG_GET_GOODS_COLUMN = 1;

    @BindView(R.id.title)
    TitleBar mTitle;
    @BindView(R.id.img_bg)
    ImageView img_bg;
    StickHeaderViewPager shvp_content;
    SlidingTabLayout stl_stick;
    FragmentBPHEntry mFragmentB = null;
    public String strRuler="";

    @OnClick({R.id.btn_order_List, R.id.rel_header})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_header:
                if (mCustomInfoPopup == null) {
                    mCustomInfoPopup = new CustomInfoPopup(ActivityShopBph.this);
                }
                // <br> becomes a newline for the plain-text popup; strRemark starts as "" and only
                // takes non-null values, so replace always has a string.
                String strNew = strRemark.replace("<br>", "\n");
                mCustomInfoPopup.setPopContent(strNew);
                mCustomInfoPopup.show();
                break;
            case R.id.btn_order_List:
                forward(ActivityBPHOrderList.class);
                break;
        }
    }

    @Override
    public void OnResponse(JSONObject response, int requestId, Object method) throws JSONException {
        super.OnResponse(response, requestId, method);
        if (requestId == TAG_GET_GOODS_COLUMN) {
            // A null mapping result leaves every stored field, the title and the banner as they
            // were.
            ColumnItem mItem = JsonHelper.getObject(response, ColumnItem.class);
            if (mItem != null) {
                if (mItem.getStrGuid() != null) {
                    strGuid = mItem.getStrGuid();
                }
                if (mItem.getStrCode() != null) {
                    strCode = mItem.getStrCode();
                }
                if (mItem.getStrName() != null) {
                    strName = mItem.getStrName();
                    mTitle.setTitle(strName);
                }
                if (mItem.getStrRemark() != null) {
                    strRemark = mItem.getStrRemark();
                }
                // banner_bph_demo serves as both placeholder and error image; RGB_565 uses 2 bytes
                // a pixel instead of 4.
                Picasso.with(ActivityShopBph.this).load(mItem.getCloumnImg()).config(Bitmap.Config.RGB_565)
                        .placeholder(com.evdatix.shop.R.drawable.banner_bph_demo).error(com.evdatix.shop.R.drawable.banner_bph_demo)
                        .into(img_bg);
            }
        }
    }

    @Override
    protected void initData() {
        RequestParams rp = new RequestParams();
        rp.put("strCode", strCode);
        getApiEngine().getGoodsColumn(rp, TAG_GET_GOODS_COLUMN);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_bph);
        shvp_content = (StickHeaderViewPager) findViewById(R.id.shvp_content);
        stl_stick = (SlidingTabLayout) findViewById(R.id.stl_stick);
        setData();
    }

    private void setData() {
        // Keeps both tabs alive; the first is built inline with "1" and the second is held in
        // mFragmentB with "2".
        shvp_content.getViewPager().setOffscreenPageLimit(2);

        mFragmentB = FragmentBPHEntry.newInstance("即将开始", "2");

        StickHeaderViewPager.StickHeaderViewPagerBuilder.stickTo(shvp_content)
                .setFragmentManager(getSupportFragmentManager())
                .addScrollFragments(FragmentBPHEntry.newInstance("正在拼货中", "1"), mFragmentB
                )
                .notifyData();

        // Attached after the pages are added so the tab strip is built from them.
        stl_stick.setViewPager(shvp_content.getViewPager());
    }
}
