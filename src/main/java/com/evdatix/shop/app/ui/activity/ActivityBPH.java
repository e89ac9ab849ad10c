/*
 * Shows a column page with a banner, a title and two tabbed FragmentBPHEntry lists in a
 * sticky-header pager, plus a button that opens ActivityBPHOrderList. initData sends strCode as
 * the column code. OnResponse may overwrite strCode with the code in the reply, so any later
 * initData call would send the returned code. rel_header and btn_order_List both route to one
 * onClick, which switches on the view id: the header shows the remark popup and the button
 * forwards to the order list.
 */
package com.evdatix.shop.app.ui.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.ColumnItem;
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

public class ActivityBPH extends BaseActivity {
    private CustomInfoPopup mCustomInfoPopup = null;
    @BindView(R.id.title)
    TitleBar mTitle;
    @BindView(R.id.img_bg)
    ImageView img_bg;

    private String strGuid = "";
    /**
     * Initial column code sent by initData; it is replaced by the reply's code when that code is
     * present.
     */
    private String strCode = "拼货";
    private String strName = "";
    private String strRemark = "";
    private String strADGuid = "";

    private final static int TAG_GET_GOODS_COLUMN = 1;

    StickHeaderViewPager shvp_content;
    SlidingTabLayout stl_stick;
    FragmentBPHEntry mFragmentB = null;


    public String strRuler = "";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_bph);

        shvp_content = (StickHeaderViewPager) findViewById(R.id.shvp_content);
        stl_stick = (SlidingTabLayout) findViewById(R.id.stl_stick);
        setData();
    }



    /**
     * One handler for both bound views; the tapped view's id decides the action.
     */
    @OnClick({R.id.btn_order_List, R.id.rel_header})
    void onClick( View view) {
        switch (view.getId()) {
            case R.id.rel_header:
                if (mCustomInfoPopup == null)
                    mCustomInfoPopup = new CustomInfoPopup(this);

                // Turns <br> tags into newlines. strRemark is never null here, because OnResponse
                // skips null values.
                mCustomInfoPopup.setPopContent(strRemark.replace("<br>", "\n"));
                mCustomInfoPopup.show();
                break;
            case R.id.btn_order_List:
                forward(ActivityBPHOrderList.class);
                break;
        }

    }

    @Override
    protected void initData() {
        RequestParams params = new RequestParams();
        params.put("strCode", strCode);
        getApiEngine().getGoodsColumn(params, TAG_GET_GOODS_COLUMN);
    }

    @Override
    public void OnResponse(JSONObject response, int requestTag, Object object) throws JSONException {
        super.OnResponse(response, requestTag, object);
        switch (requestTag) {
            case TAG_GET_GOODS_COLUMN:
                ColumnItem item = JsonHelper.getObject(response, ColumnItem.class);
                // Fields are copied only when non-null, so missing values keep the defaults
                // declared above.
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

                    // RGB_565 halves bitmap memory compared with four-byte pixels; the placeholder
                    // also serves as the error image.
                    Picasso.with(this)
                        .load(item.getCloumnImg())
                        .config(Bitmap.Config.RGB_565)
                        .placeholder(R.drawable.banner_bph_demo)//默认的banner图片
                        .error(R.drawable.banner_bph_demo)
                        .into(img_bg);
                }
                break;
        }
    }

    private void setData() {
        // A limit of 2 keeps both tab pages alive while switching between them.
        shvp_content.getViewPager().setOffscreenPageLimit(2);
        mFragmentB = FragmentBPHEntry.newInstance("即将开始", "2");
        StickHeaderViewPager.StickHeaderViewPagerBuilder.stickTo(shvp_content)
            .setFragmentManager(getSupportFragmentManager())
            .addScrollFragments(FragmentBPHEntry.newInstance("正在拼货中", "1"), mFragmentB)
            .notifyData();

        // Attached after notifyData, so the tab strip sees the filled pager.
        stl_stick.setViewPager(shvp_content.getViewPager());
    }
}
