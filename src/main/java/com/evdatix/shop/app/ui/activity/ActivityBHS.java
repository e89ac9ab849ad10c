/*
 * Shows a column page with a banner image, a title and two tabbed FragmentBHSEntry lists inside a
 * sticky-header pager. initView inflates the layout, finds the pager and tab strip, and builds the
 * two pages. initData requests the column record with the fixed code "3". OnResponse copies the
 * non-null fields of the reply into this activity's strings, sets the title and loads the banner.
 * Tapping the header opens a popup with the remark from that reply, so before a reply arrives the
 * popup shows an empty string.
 */
package com.evdatix.shop.app.ui.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.ColumnItem;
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

public class ActivityBHS extends BaseActivity {
    /**
     * Created on the first header tap and reused on later taps.
     */
    private CustomInfoPopup mCustomInfoPopup = null;
    @BindView(R.id.title)
    TitleBar mTitle;
    @BindView(R.id.img_bg)
    ImageView img_bg;

    private String strGuid = "";
    private String strCode = "";
    private String strName = "";
    private String strRemark = "";
    private String strADGuid = "";


    /**
     * Request tag passed to getGoodsColumn and matched in OnResponse to route the reply.
     */
    private final static int TAG_GET_GOODS_COLUMN = 1;

    StickHeaderViewPager shvp_content;
    SlidingTabLayout stl_stick;
    FragmentBHSEntry mFragmentB = null;


    public String strRuler = "";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_bhs);

        shvp_content = (StickHeaderViewPager) findViewById(R.id.shvp_content);
        stl_stick = (SlidingTabLayout) findViewById(R.id.stl_stick);
        setData();
    }

    @OnClick(R.id.rel_header)
    void showRuler() {
        if (mCustomInfoPopup == null)
            mCustomInfoPopup = new CustomInfoPopup(this);

        // Turns HTML line breaks in the remark into newlines for the popup's plain text.
        mCustomInfoPopup.setPopContent(strRemark.replace("<br>", "\n"));
        mCustomInfoPopup.show();
    }

    @Override
    protected void initData() {
        RequestParams params = new RequestParams();
        params.put("strCode", "3");
        getApiEngine().getGoodsColumn(params, TAG_GET_GOODS_COLUMN);
    }

    @Override
    public void OnResponse(JSONObject response, int requestTag, Object object) throws JSONException {
        super.OnResponse(response, requestTag, object);
        switch (requestTag) {
            case TAG_GET_GOODS_COLUMN:
                ColumnItem item = JsonHelper.getObject(response, ColumnItem.class);
                // Each field is copied only when present, so a missing field keeps its earlier
                // value and strRemark never becomes null for the replace call in showRuler.
                if (item != null) {
                    if (item.getStrGuid() != null)
                        strGuid = item.getStrGuid();
                    if (item.getStrCode() != null)
                        strCode = item.getStrCode();
                    if (item.getStrName() != null) {
                        strName = item.getStrName();
                        mTitle.setTitle(strName);
                    }
                    if (item.getStrRemark() != null)
                        strRemark = item.getStrRemark();

                    // RGB_565 stores two bytes per pixel instead of four, halving the banner's
                    // memory; the demo banner shows while loading and again if loading fails.
                    Picasso.with(this)
                        .load(item.getCloumnImg())
                        .config(Bitmap.Config.RGB_565)
                        .placeholder(R.drawable.banner_ms_demo)//默认的banner图片
                        .error(R.drawable.banner_ms_demo)
                        .into(img_bg);

                }
                break;
        }
    }


    private void setData() {
        // A limit of 2 keeps neighbouring pages alive; with only two tabs, both pages stay loaded
        // while switching.
        shvp_content.getViewPager().setOffscreenPageLimit(2);

        // The "2" page is held in mFragmentB; the "1" page is only handed to the builder.
        mFragmentB = FragmentBHSEntry.newInstance("即将开始", "2");

        StickHeaderViewPager.StickHeaderViewPagerBuilder.stickTo(shvp_content)
            .setFragmentManager(getSupportFragmentManager())
            .addScrollFragments(FragmentBHSEntry.newInstance("正在疯抢中", "1"), mFragmentB)
            .notifyData();

        // Linked only after notifyData has filled the pager, so the tab strip sees both pages.
        stl_stick.setViewPager(shvp_content.getViewPager());
    }
}
