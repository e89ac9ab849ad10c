/*
 * Shows a product's name, image, price, spec and minimum order, with a quantity counter, in a
 * full-screen popup that slides up from the bottom, and passes the user's button taps back to the
 * caller. The add and cut buttons only forward their clicks; the popup never changes the count
 * itself, so the caller reads it with getCountNumber and writes it back with setCountText, and any
 * lower bound such as nMinOrder is left to the caller. The next-step button forwards its click
 * without closing. The close button and the backdrop run dismissAnim, which plays the exit
 * animation, then calls the dismiss listener and closes the window.
 */
package com.evdatix.shop.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evdatix.shop.R;
import com.squareup.picasso.Picasso;

public class PopupSelProductParams extends PopupWindow {

	public TextView textProductName,textProductStartCount,textProductGuige,textCount;
	public TextView textProductPrice;
	public ImageView imageDemo;
	public ImageButton closeBtn,addBtn,cutBtn;
	public Button nextStepBtn;
	public Context mContext;
	public LinearLayout animLayout;
	Animation animationIn;
	public OnNextStepListener mOnNextStepListener;
	OnAddClickListener mOnAddClickListener;
	OnCutClickListener mOnCutClickListener;
	private OnDismissAnimListener mOnDismissAnimListener;
	/**
	 * Set from the constructor and used here only to seed the counter text; this class never
	 * checks the count against it.
	 */
	public int nMinOrder;
	
	public void setOnCutClickListener(OnCutClickListener onCutClickListener) {
		this.mOnCutClickListener = onCutClickListener;
	}
	
	public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
		this.mOnAddClickListener = onAddClickListener;
	}
	
    public PopupSelProductParams(Context context, int minCount) {
        super(context);
    	mContext = context;
        // Assigned before initView because initView writes it into the counter, e.g. a minCount of
        // 5 makes the counter first read "5".
        nMinOrder = minCount;
        initView();
    }

    private void initView() {
        // 加载popupWindow的布局文件
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_sel_product_params, null);

        //mask点击事件，点击后pop消失
        view.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            	// Only taps that no child consumed reach the root view, so a tap outside the
            	// content area closes the popup with the exit animation.
            	dismissAnim();
            }
        });

        animLayout = (LinearLayout) view.findViewById(R.id.anim_layout);
        closeBtn = (ImageButton) view.findViewById(R.id.btn_close);
        nextStepBtn = (Button) view.findViewById(R.id.btn_next_step);
        textProductName = (TextView) view.findViewById(R.id.text_product_name);
        textProductStartCount = (TextView) view.findViewById(R.id.text_product_start_count);
        textProductPrice = (TextView) view.findViewById(R.id.text_product_price);
        textProductGuige = (TextView) view.findViewById(R.id.text_product_guige);
        imageDemo = (ImageView) view.findViewById(R.id.image_product);
        textCount = (TextView) view.findViewById(R.id.goods_item_count);
        addBtn = (ImageButton) view.findViewById(R.id.goods_add_btn);
        cutBtn = (ImageButton) view.findViewById(R.id.goods_cut_btn);
        // The counter must hold only integer text, because getCountNumber parses it back.
        textCount.setText(""+nMinOrder);

        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // With a background set, a focusable PopupWindow also closes on the back key through plain
        // dismiss(), which skips dismissAnim and its listener.
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        //必须设置背景才能点外面消失
        this.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));
        this.setContentView(view);

        // Loaded once and reused by every show, while dismissAnim loads a new exit animation on
        // each call.
        animationIn = AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in);
        this.setAnimationStyle(R.style.popwin_anim_style);


        //按钮事件
        nextStepBtn.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            	// The popup stays open here; the listener decides whether to call dismissAnim, and
            	// with no listener set the tap does nothing.
            	if (mOnNextStepListener != null) {
            		mOnNextStepListener.onClick(v);
            	}
            }
        });

        //closeBtn
        closeBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dismissAnim();
			}
		});
        addBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Neither add nor cut touches textCount; the listener has to update it, for
				// example by reading getCountNumber and passing the new value to setCountText.
				if (mOnAddClickListener != null) {
					mOnAddClickListener.onClick();
				}
			}
		});
        cutBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnCutClickListener != null) {
					mOnCutClickListener.onClick();
				}
			}
		});

    }

    /**
     * 设置点击事件
     * @param onNextStepListener
     */
    public void setOnNextStepClickListener(OnNextStepListener onNextStepListener) {
    	this.mOnNextStepListener = onNextStepListener;
    }

    /**
     * mContext must be an Activity or the cast throws ClassCastException; the popup is always
     * placed at the bottom of the decor view.
     */
    public void show(View parent) {
    	animLayout.startAnimation(animationIn);
		animLayout.invalidate();
		showAtLocation(((Activity)mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


    /**
	 * 关闭window的ANIM
	 */
	public void setOnDismissAnimListener(OnDismissAnimListener onDismissAnimListener) {
		this.mOnDismissAnimListener = onDismissAnimListener;
	}

	public void dismissAnim(){
		Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_out);
		animation.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}
			public void onAnimationRepeat(Animation animation) {
			}
			public void onAnimationEnd(Animation animation) {
				 //按钮事件执行后pop消失(消失动画结束后，在进行操作)
				new Handler().post(new Runnable(){
					public void run(){
						if(mOnDismissAnimListener!=null){
							mOnDismissAnimListener.onDismissAnim();
						}
						dismiss();
					}
				});

			}
		});
		animLayout.startAnimation(animation);
	}


    /**
     * 按钮点击事件
     */
    public interface OnNextStepListener {
        void onClick(View v);
    }
    public interface OnDismissAnimListener{
		void onDismissAnim();
	}
    public interface OnCutClickListener{
		void onClick();
	}
    public interface OnAddClickListener{
		void onClick();
	}
    
    public void setTextProductName(String text) {
        textProductName.setText(text);
    }

    public void setTextProductStartCount(String text) {
        textProductStartCount.setText(text);
    }

    public void setTextProductPrice(String text) {
        textProductPrice.setText(text);
    }

    public void setTextProductGuige(String text) {
        textProductGuige.setText(text);
    }

    public void setProductImage(String imgUrl) {
        // A null or empty URL leaves the image the layout already shows.
        if(imgUrl==null||imgUrl.equals(""))return;
        // Picasso loads asynchronously into imageDemo, showing item_product_demo while loading and
        // again if the load fails.
        Picasso.with(mContext).load(imgUrl).placeholder(R.drawable.item_product_demo).error(R.drawable.item_product_demo).into(imageDemo);
    }
    
    public int getCountNumber(){
    	// Integer.valueOf throws NumberFormatException if the counter holds anything but an
    	// integer; the boxed result is unboxed to int on return.
    	return Integer.valueOf(textCount.getText().toString());
    }
    
    public void setCountText(int count) {
    	// Writes plain decimal text, so for example setCountText(7) followed by getCountNumber()
    	// returns 7.
    	textCount.setText(String.valueOf(count));
    }
}
