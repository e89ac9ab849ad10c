/*
 * Feeds a sectioned product list: each section is one product type, with the header text taken
 * from mTypeList and the rows taken from the same index's product list in rightList, so both lists
 * must line up by index. Each row shows a product's name, spec, minimum order, price, photo and
 * in-cart count. Tapping the row opens the goods detail screen, and tapping the add button raises
 * the count, flies a copy of the row image to the cart view and posts a refresh event. The
 * constructor puts a transparent overlay over the whole window, and every flying image is added to
 * it and later removed.
 */
package com.evdatix.shop.app.ui.supplier.linkList.pinnedheaderlistview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.ProductModel;
import com.evdatix.shop.app.domain.SupplierTypeModel;
import com.evdatix.shop.app.event.supplier.RefreshSupplierEvent;
import com.evdatix.shop.app.ui.supplier.ActivitySupplierGoodsInfo;
import com.evdatix.shop.app.ui.supplier.ActivitySupplierInfo;
import com.evdatix.shop.utils.CropSquareTransformation;
import com.evdatix.shop.widget.CarNumberView;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TestSectionedAdapter extends SectionedBaseAdapter {
    /**
     * createAnimLayout runs here and casts the context to ActivitySupplierInfo, so any other kind
     * of context fails at construction with a ClassCastException.
     */
    public TestSectionedAdapter(Context context, List<SupplierTypeModel> typeList, List<SupplierTypeModel> rightList){
        mContext=context;
        mTypeList=typeList;
        this.rightList=rightList;
        animation_alyout= createAnimLayout();
    }
    /**
     * Full-window overlay built once per adapter; it holds the flying cart images while they
     * animate.
     */
    private FrameLayout animation_alyout;
    private Context mContext;
    private List<SupplierTypeModel> mTypeList;
    private List<SupplierTypeModel> rightList;
    @Override
    public Object getItem(int section, int position) {
        // Rows are read through rightList while getSectionCount uses mTypeList, so a section index
        // past rightList's end throws here.
        return rightList.get(section).getData().get(position);
    }
    /**
     * Rebuilt on every add tap and read by the running animator's update listener on each frame.
     */
    private PathMeasure mPathMeasure;
    /**
     * Scratch x,y pair that getPosTan fills with the current point on the curve.
     */
    private float mCurrentPosition[] = new float[2];
    /**
     * Incremented once for each fly animation that reaches its end.
     */
    private int finishedAnimationCount = 0;
    @Override
    public long getItemId(int section, int position) {
        // The id is only the position inside its section, so rows in different sections share ids.
        return position;
    }
    private  class ViewHolder{
    }
    @Override
    public int getSectionCount() {
        return mTypeList.size();
    }
    @Override
    public int getCountForSection(int section) {
        return rightList.get(section).getData().size();
    }

    @Override
    public View getItemView(final int section, final int position, View convertView, ViewGroup parent) {
        LinearLayout layout = null;
        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = (LinearLayout) inflator.inflate(R.layout.list_item, null);
        }
        else {
            layout = (LinearLayout) convertView;
        }
        final ImageButton button = (ImageButton) layout.findViewById(R.id.goods_add_btn);//添加按钮
        final ImageButton cutBtn=(ImageButton) layout.findViewById(R.id.goods_cut_btn);//减少按钮
        final CarNumberView goods_item_count=(CarNumberView)layout.findViewById(R.id.goods_item_count);//加入购物车的数量
        final ImageView animation_image=(ImageView)layout.findViewById(R.id.animation_image);//加入购物车的动画的view
        final ProductModel item = rightList.get(section).getData().get(position);
        TextView textView = (TextView) layout.findViewById(R.id.textItem);
        textView.setText(item.getStrName());
        TextView text_gg = (TextView) layout.findViewById(R.id.text_gg);
        text_gg.setText("规格："+item.getStrGG());
        TextView text_start_count = (TextView) layout.findViewById(R.id.text_start_count);
        text_start_count.setText("起订量："+item.getnMinOrder());
        TextView text_price=(TextView) layout.findViewById(R.id.text_price);
        text_price.setText("￥"+item.getfMoney());
        // A null count and a zero count both hide the minus button and count view; null also
        // writes "0", so the next add starts from an empty display.
        if(item.getIntCount()!=null)
        {
            if(item.getIntCount()==0)
            {
                cutBtn.setVisibility(View.GONE);
                goods_item_count.setVisibility(View.GONE);
            }
            else
            {
                cutBtn.setVisibility(View.VISIBLE);
                goods_item_count.setVisibility(View.VISIBLE);
            }
            goods_item_count.setText(item.getIntCount()+"");
        }
        else
        {
            cutBtn.setVisibility(View.GONE);
            goods_item_count.setVisibility(View.GONE);
            goods_item_count.setText("0");
        }
        // Picasso loads the photo cropped to a square in RGB_565, and the default product icon
        // shows while loading and on error.
        Picasso.with(mContext).load(item.getStrPhotoUrl()).transform(new CropSquareTransformation()).config(Bitmap.Config.RGB_565).placeholder(com.evdatix.shop.R.drawable.icon_product_default).error(com.evdatix.shop.R.drawable.icon_product_default).into(((ImageView) layout.findViewById(R.id.image_goods)));
        // Listeners are set again on every bind, so a recycled row acts on the item captured in
        // this call, not on the one it showed before.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The detail screen gets the product under "guid" and its supplier under
                // "strSupplierCode".
                bundle.putString("guid",item.getStrGuid());
                bundle.putString("strSupplierCode",item.getStrSupplierCode());

                Intent intent  = new Intent(mContext,ActivitySupplierGoodsInfo.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A GONE minus button means the product had no count yet, so this first add
                // reveals the minus button and count view with the entry animation.
                if(cutBtn.getVisibility()==View.GONE)
                {
                    cutBtn.setAnimation(getShowAnimation());
                    goods_item_count.setAnimation(getShowAnimation());
                    cutBtn.setVisibility(View.VISIBLE);
                    goods_item_count.setVisibility(View.VISIBLE);
                }
                // The product's count grows by one, so the row shows it again when it is bound anew.
                item.setIntCount(goods_item_count.getNumber()+1);
                goods_item_count.setText(item.getIntCount()+"");
                addCart(animation_image);
                // Posted on the default EventBus after every add, once the fly animation has been
                // started.
                EventBus.getDefault().post(new RefreshSupplierEvent());
            }
        });
        cutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return layout;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        LinearLayout layout = null;
        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = (LinearLayout) inflator.inflate(R.layout.header_item, null);
        } else {
            layout = (LinearLayout) convertView;
        }
        // Headers are set not clickable, so taps on them do not open any screen.
        layout.setClickable(false);

        final TextView textView = (TextView) layout.findViewById(R.id.textItem);
        textView.setText(mTypeList.get(section).getStrTypeName());
        return layout;
    }



    /**
     * 获取要显示的动画
     * @return
     */
    private Animation getShowAnimation() {
        // Two full turns around the view's centre, a slide in from two widths to the right, and a
        // fade from 0 to 1, all together over 500 ms; each call builds a new set, so the minus
        // button and the count view each get their own.
        Animation animation1 = new RotateAnimation(0, 720, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        Animation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 2.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        Animation alphaAnimation = new AlphaAnimation(0,1);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(animation1);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(500);
        return animationSet;
    }

    /**
     * 获取要隐藏的动画
     * @return
     */
    private Animation getHiddenAnimation(){
        // Mirror of the show animation: two turns, a slide out to two widths to the right, and a
        // fade to 0 over 500 ms.
        Animation animation1 = new RotateAnimation(0, 720, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        Animation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 2f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f);
        Animation alphaAnimation = new AlphaAnimation(1,0);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(animation1);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(500);
        return animationSet;
    }

    /**
     * 加入购物车的动画
     */
    private void addCart(final ImageView startView) {
        // The copy shares the row image's drawable and is 100 by 100 pixels, placed at the
        // overlay's top-left corner so that its translations act as overlay coordinates.
        final ImageView goods = new ImageView(mContext);
        goods.setImageDrawable(startView.getDrawable());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
        animation_alyout.addView(goods, params);

        //创建path
        //记录动画层在窗口中的位置（作为计算坐标的参照）
        int[] animLayoutLocation = new int[2];
        // Window positions are made relative to the overlay by subtracting its own window
        // position, since the copy moves inside it.
        animation_alyout.getLocationInWindow(animLayoutLocation);
        // 计算动画起始点
        int[] startLocation = new int[2];
        startView.getLocationInWindow(startLocation);
        // 目标控件的位置
        int[] car_location=new int[2];
        ((ActivitySupplierInfo)mContext).findViewById(R.id.show_car).getLocationInWindow(car_location);
        // 动画终点
        float startX = startLocation[0] - animLayoutLocation[0];
        float startY = startLocation[1] - animLayoutLocation[1];
        // The end point is the cart's left edge plus a fifth of its width; for example, a cart at
        // window x 600 with width 100 and the overlay at 0 gives endX 620.
        float endX = (car_location[0] - animLayoutLocation[0]) + ((ActivitySupplierInfo)mContext).findViewById(R.id.show_car).getWidth() / 5;
        float endY = car_location[1] - animLayoutLocation[1];
        Path path = new Path();
        path.moveTo(startX, startY);
        // Quadratic curve whose control point lies at the x midpoint on the start's height; for
        // example, start (100,800) and end (620,50) give the control point (360,800), so the image
        // first moves sideways, then bends toward the cart.
        path.quadTo((startX + endX)/2, startY, endX, endY);
        mPathMeasure = new PathMeasure(path, false);


        // 沿贝塞尔曲线移动动画图片
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        // The value runs from 0 to the path length in 1000 ms with a linear interpolator, so the
        // image keeps a constant speed along the curve.
        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new LinearInterpolator());    // 匀速
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                // The point at the current distance along the path is set as the copy's
                // translation, moving it from its corner to that spot on the curve.
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);
            }
        });
        valueAnimator.start();


        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // When the flight ends, the copy is taken off the overlay, so each tap's extra
                // view lasts only as long as its animation.
                finishedAnimationCount++;
                animation_alyout.removeView(goods);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    /**
     * @return
     * 创建动画层
     */
    private FrameLayout createAnimLayout() {
        // The decor view is the root of the whole window, so the overlay covers the list and the
        // cart; added as the last child, it draws above them.
        ViewGroup rootView = (ViewGroup) ((ActivitySupplierInfo)mContext).getWindow().getDecorView();
        FrameLayout animLayout = new FrameLayout(mContext);
        animLayout.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // A transparent background keeps the screen below visible through the overlay.
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }
}
