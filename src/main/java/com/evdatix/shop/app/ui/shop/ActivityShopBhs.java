/*
 * Shows one goods column as a two-tab sticky pager of FragmentBHSEntry pages under a banner.
 * initView sets the layout and builds the pager; initData requests the column with code "3", and
 * OnResponse stores its fields, sets the title and loads the banner. Tapping the header shows the
 * stored remark in a popup, empty until the reply arrives.
 */
package com.evdatix.shop.app.ui.shop;

import android.graphics.Bitmap;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.ColumnItem;
import com.evdatix.shop.app.ui.activity.BaseActivity;
import com.evdatix.shop.app.ui.fragment.FragmentBHSEntry;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.widget.CustomInfoPopup;
import com.evdatix.shop.widget.TitleBar;
import com.evdatix.shop.widget.sticky.viewpager.StickHeaderViewPager;
import com.evdatix.shop.widget.sticky.viewpager.tab.SlidingTabLayout;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityShopBhs extends BaseActivity {
    /**
     * Created on the first header tap and reused afterward.
     */
    private CustomInfoPopup mCustomInfoPopup = null;
    /**
     * These start as "" and are only overwritten by non-null values from the reply, so
     * strRemark.replace in showRuler always has a string.
     */
    private String strGuid = "";
    private String strCode = "";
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
    FragmentBHSEntry mFragmentB = null;
    public String strRuler="";

    @Override
    public void OnResponse(JSONObject response, int requestId, Object method) throws JSONException {
        super.OnResponse(response, requestId, method);
        if (requestId == TAG_GET_GOODS_COLUMN) {
            // JsonHelper maps the reply onto ColumnItem; a null result leaves the title, banner
            // and stored fields unchanged.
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
                // RGB_565 stores 2 bytes a pixel instead of 4; the same demo banner serves as
                // placeholder and as error image, so a failed load still shows a banner.
                Picasso.with(ActivityShopBhs.this).load(mItem.getCloumnImg()).config(Bitmap.Config.RGB_565)
                        .placeholder(com.evdatix.shop.R.drawable.banner_ms_demo).error(com.evdatix.shop.R.drawable.banner_ms_demo)
                        .into(img_bg);
            }
        }
    }

    @OnClick(R.id.rel_header)
    void showRuler() {
        if (mCustomInfoPopup == null) {
            mCustomInfoPopup = new CustomInfoPopup(ActivityShopBhs.this);
        }
        // The popup gets plain text, so <br> breaks become newlines; for example "a<br>b" becomes
        // "a\nb".
        String strNew = strRemark.replace("<br>", "\n");
        mCustomInfoPopup.setPopContent(strNew);
        mCustomInfoPopup.show();
    }

    @Override
    protected void initData() {
        RequestParams rp = new RequestParams();
        // Sends a fixed "3" rather than the strCode field.
        rp.put("strCode", "3");
        getApiEngine().getGoodsColumn(rp, TAG_GET_GOODS_COLUMN);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_bhs);
        shvp_content = (StickHeaderViewPager) findViewById(R.id.shvp_content);
        stl_stick = (SlidingTabLayout) findViewById(R.id.stl_stick);
        setData();
    }

    private void setData() {
        // A limit of 2 keeps both tab fragments alive while swiping.
        shvp_content.getViewPager().setOffscreenPageLimit(2);

        mFragmentB = FragmentBHSEntry.newInstance("即将开始", "2");

        // Tab order is fixed here: the first page is built inline with "1", the second is
        // mFragmentB with "2".
        StickHeaderViewPager.StickHeaderViewPagerBuilder.stickTo(shvp_content)
                .setFragmentManager(getSupportFragmentManager())
                .addScrollFragments(FragmentBHSEntry.newInstance("正在疯抢中", "1"), mFragmentB
                       )
                .notifyData();

        // Attached after the pages are added, so the tab strip is built from the filled pager.
        stl_stick.setViewPager(shvp_content.getViewPager());
    }
}
