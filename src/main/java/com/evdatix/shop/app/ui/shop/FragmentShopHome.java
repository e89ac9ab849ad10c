/*
 * Builds the shop home screen from an image banner, a fixed grid of ten product categories and
 * three grids filled from the network. initView sets up each section in turn. The flash-sale,
 * brand and love sections each create their adapter, attach it to a grid and send a request marked
 * with one of the TAG constants. Replies come back through OnResponse, which picks the adapter by
 * tag and replaces its items with the parsed data array. Tapping an item or the search box
 * navigates through ARouter paths, passing a keyword or a goods id.
 */
package com.evdatix.shop.app.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evdatix.shop.CommonFragment;
import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.BaseFloorItemModel;
import com.evdatix.shop.app.domain.BigTypeBean;
import com.evdatix.shop.app.domain.CommonGoods;
import com.evdatix.shop.app.domain.PPModel;
import com.evdatix.shop.app.ui.activity.ActivityCommonEventTJ;
import com.evdatix.shop.app.ui.activity.ActivityMessageCenter;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.widget.MyTimeView;
import com.evdatix.shop.widget.NoScrollGridView;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentShopHome extends CommonFragment {


    /**
     * Refresh container around the page; initRefresh turns off its load-more gesture.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    @OnClick({R.id.btn_message, R.id.text_more_btj,  R.id.text_search,R.id.btn_more_goods_love,R.id.btn_more_goods_pp,R.id.btn_more_goods_ms})
    void onClick(View v) {
        // The bundle is only filled and used in the text_more_btj case.
        Bundle mBundle = new Bundle();
        switch (v.getId()) {
            case R.id.btn_message:
                Intent in = new Intent(getActivity(), ActivityMessageCenter.class);
                startActivity(in);
                break;
            case R.id.text_more_btj:
                mBundle.putString("strColumnName","推荐");
                // The column name travels to the next activity as the string extra strColumnName.
                startActivity(new Intent(getActivity(), ActivityCommonEventTJ.class).putExtras(mBundle));
                break;
            case R.id.lin_bhs:
                startActivity(new Intent(getActivity(), ActivityShopBhs.class));
                break;
            case R.id.text_search:
                // Search opens whatever screen is registered for this ARouter path.
                ARouter.getInstance().build("/bxd/search").navigation();
                break;
        }
    }

    @BindView(R.id.counter)
    MyTimeView mCounter;
    @BindView(R.id.grid_pp)
    NoScrollGridView grid_pp;
    @BindView(R.id.grid_type)
    NoScrollGridView grid_type;
    @BindView(R.id.grid_ms)
    NoScrollGridView grid_ms;
    @BindView(R.id.grid_love)
    NoScrollGridView grid_love;
    @BindView(R.id.text_search)
    TextView text_search;
    @BindView(R.id.banner)
    Banner banner;


    private QuickAdapter<BaseFloorItemModel> listAdapter002;
    private QuickAdapter<BigTypeBean> typeAdapter;

    private QuickAdapter<CommonGoods> msAdapter;
    private QuickAdapter<PPModel> ppAdapter;
    private QuickAdapter<CommonGoods> loveAdapter;


    /**
     * Each request passes one of these tags and OnResponse switches on it, so the three values
     * must stay distinct.
     */
    private static final int TAG_GET_MS_GOODS = 1;
    private static final int TAG_GET_PINPAI = 2;
    private static final int TAG_GET_LOVE = 3;


    private String linkNewsUrl = "";

    /**
     * Banner images are stored as drawable resource ids, and bannerTitle is matched to them by
     * index, so both lists hold four entries in the same order.
     */
    List<Integer> bannerData = new ArrayList<Integer>();
    List<String> bannerTitle = new ArrayList<String>();


    /**
     * Each section's init method uses its bound view directly, so view injection must already have
     * happened when this runs.
     */
    @Override
    protected void initView() {
        initBanner();
        initTypeView();
        initMiaoSha();
        initPinPaiView();
        initLoveView();
        initRefresh();
    }

    public void initRefresh() {
        smartRefreshLayout.setEnableLoadmore(false);
    }

    public void initBanner() {


        // Both lists are cleared first, so calling initBanner again replaces the four entries
        // instead of appending four more.
        bannerData.clear();


        bannerData.add(R.mipmap.home_banner_a);
        bannerData.add(R.mipmap.home_banner_b);
        bannerData.add(R.mipmap.home_banner_c);
        bannerData.add(R.mipmap.home_banner_d);

        bannerTitle.clear();
        bannerTitle.add("好丽友满减");
        bannerTitle.add("好丽友满减");
        bannerTitle.add("七月狂欢节");
        bannerTitle.add("七月狂欢节");

        //设置banner样式
        banner.setBannerStyle(4);
        //设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each path is one of the Integer resource ids from bannerData, so the cast
                // unboxes it for Picasso's load(int).
                int i = (int) path;
                Picasso.with(getActivity())
                        .load(i)
                        .into(imageView);
            }
        });
        banner.setBannerTitles(bannerTitle);
        //设置图片集合
        banner.setImages(bannerData);
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);
        // Automatic page turns happen every 5000 ms while autoplay is on.
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(7);

        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }


    public void initTypeView() {
        // Each cell shows a category's drawable and name, and tapping it opens the /bxd/list route
        // with that name as the keyword extra.
        typeAdapter = new QuickAdapter<BigTypeBean>(getActivity(), R.layout.item_home_big_type) {
            @Override
            protected void convert(BaseAdapterHelper helper, BigTypeBean item) {
                helper.setImageDrawable(R.id.imageView, item.getImage());
                helper.setText(R.id.text_name, item.getName());
                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/bxd/list").withString("keyword", item.getName()).navigation();
                    }
                });

            }
        };
        grid_type.setAdapter(typeAdapter);
        // The adapter is filled right after it is attached, so the grid shows categories without
        // any request.
        initBaseTypeData();
    }

    public void initBaseTypeData() {
        // Cleared first so repeated calls keep exactly ten categories. The drawables come through
        // getActivity(), so this needs the fragment to be attached.
        typeAdapter.clear();


        typeAdapter.add(new BigTypeBean(getActivity().getResources().getDrawable(R.mipmap.icon_type_sucai), "蔬菜蛋品"));
        typeAdapter.add(new BigTypeBean(getActivity().getResources().getDrawable(R.mipmap.icon_type_roulei), "精选肉类"));
        typeAdapter.add(new BigTypeBean(getActivity().getResources().getDrawable(R.mipmap.icon_type_fish), "海鲜水产"));
        typeAdapter.add(new BigTypeBean(getActivity().getResources().getDrawable(R.mipmap.icon_type_shuiguo), "新鲜水果"));
        typeAdapter.add(new BigTypeBean(getActivity().getResources().getDrawable(R.mipmap.icon_type_hongpei), "面点烘焙"));
        typeAdapter.add(new BigTypeBean(getActivity().getResources().getDrawable(R.mipmap.icon_type_liangyou), "乳品冷饮"));
        typeAdapter.add(new BigTypeBean(getActivity().getResources().getDrawable(R.mipmap.icon_type_sushi), "方便速食"));
        typeAdapter.add(new BigTypeBean(getActivity().getResources().getDrawable(R.mipmap.icon_type_lingshi), "特色零食"));
        typeAdapter.add(new BigTypeBean(getActivity().getResources().getDrawable(R.mipmap.icon_type_huoguo), "火锅丸子"));
        typeAdapter.add(new BigTypeBean(getActivity().getResources().getDrawable(R.mipmap.icon_type_fuli), "新人福利"));

        typeAdapter.notifyDataSetChanged();

    }

    public void initMiaoSha() {

        // Flash-sale cells load the item's big image, show the logo drawable until it arrives, and
        // open /bxd/goodsInfo with the goods id as an int extra.
        msAdapter = new QuickAdapter<CommonGoods>(getActivity(), R.layout.item_home_bhs_goods) {
            @Override
            protected void convert(BaseAdapterHelper helper, CommonGoods item) {

                Picasso.with(getActivity())
                        .load(item.getBig_image())
                        .placeholder(R.drawable.logo)
                        .into((ImageView) helper.getView(R.id.item_image));
                helper.setText(R.id.text_price_now, item.getPrice());
                helper.setText(R.id.text_name, item.getName());

                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/bxd/goodsInfo").withInt("goodsId", item.getId()).navigation();
                    }
                });

            }
        };

        grid_ms.setAdapter(msAdapter);

        getMiaoShaBaseData();

    }

    public void getMiaoShaBaseData() {
        RequestParams params = new RequestParams();
        params.add("motion", "秒杀");
        // This only starts the fetch; the grid stays empty until OnResponse handles
        // TAG_GET_MS_GOODS.
        getApiEngine().getMSGoods(params, TAG_GET_MS_GOODS);

    }


    public void initPinPaiView() {

        // Brand cells bind only the image, and a tap searches /bxd/list by the brand's name.
        ppAdapter = new QuickAdapter<PPModel>(getActivity(), R.layout.item_home_provider) {
            @Override
            protected void convert(BaseAdapterHelper helper, PPModel item) {
                Picasso.with(getActivity())
                        .load(item.getImage())
                        .placeholder(R.drawable.logo)
                        .into((ImageView) helper.getView(R.id.image));
                helper.setText(R.id.text_name, "");


                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/bxd/list").withString("keyword", item.getName()).navigation();
                    }
                });
            }
        };

        grid_pp.setAdapter(ppAdapter);

        getPinPaiBaseData();

    }

    public void getPinPaiBaseData() {
        RequestParams params = new RequestParams();
        // Asks for four brands, sent as the string "4".
        params.add("size", "4");
        getApiEngine().getPPData(params, TAG_GET_PINPAI);

    }


    public void initLoveView() {

        // Love cells bind image, name and price to their own layout ids, and a tap opens
        // /bxd/goodsInfo with the goods id.
        loveAdapter = new QuickAdapter<CommonGoods>(getActivity(), R.layout.item_home_love_goods) {
            @Override
            protected void convert(BaseAdapterHelper helper, CommonGoods item) {


                Picasso.with(getActivity())
                        .load(item.getBig_image())
                        .placeholder(R.drawable.logo)
                        .into((ImageView) helper.getView(R.id.goods_img));
                helper.setText(R.id.goods_name, item.getName());
                helper.setText(R.id.goods_item_price, item.getPrice());


                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/bxd/goodsInfo").withInt("goodsId", item.getId()).navigation();
                    }
                });
            }
        };

        grid_love.setAdapter(loveAdapter);
        getLoveBaseData();

    }

    public void getLoveBaseData() {
        RequestParams params = new RequestParams();
        params.add("size", "4");
        // Uses the same getMSGoods call as the flash-sale section; TAG_GET_LOVE alone routes the
        // reply to loveAdapter instead of msAdapter.
        getApiEngine().getMSGoods(params, TAG_GET_LOVE);

    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_shop_home;
    }

    @Override
    protected void initData() {
        super.initData();


    }

    /**
     * Runs the base handling first, then dispatches by tag. getString throws JSONException when
     * data is missing, and then no adapter changes. For example, a TAG_GET_PINPAI reply whose data
     * holds four brands replaces ppAdapter's contents with those four. A null list keeps the old
     * items, and an unknown tag is ignored.
     */
    @Override
    public void OnResponse(JSONObject response, int tag, Object arg1) throws JSONException {
        super.OnResponse(response, tag, arg1);
        switch (tag) {
            case TAG_GET_MS_GOODS:
                List<CommonGoods> list = JsonHelper.getList(response.getString("data"), CommonGoods.class);

                if (null != list) {
                    msAdapter.clear();
                    msAdapter.addAll(list);
                    msAdapter.notifyDataSetChanged();
                }
                break;
            case TAG_GET_PINPAI:
                List<PPModel> ppModels = JsonHelper.getList(response.getString("data"), PPModel.class);

                if (null != ppModels) {
                    ppAdapter.clear();
                    ppAdapter.addAll(ppModels);
                    ppAdapter.notifyDataSetChanged();
                }
                break;
            case TAG_GET_LOVE://猜你喜欢的商品

                List<CommonGoods> loveGoods = JsonHelper.getList(response.getString("data"), CommonGoods.class);

                if (null != loveGoods) {
                    loveAdapter.clear();
                    loveAdapter.addAll(loveGoods);
                    loveAdapter.notifyDataSetChanged();
                }
                break;

        }

    }

    /**
     * A failed request changes nothing, so each grid keeps what it last showed.
     */
    @Override
    public void onError(int tag) {

    }
}
