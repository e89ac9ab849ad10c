/*
 * Shows a full-screen popup that slides up from the bottom and lets the user pick one of two
 * payment check boxes, Alipay or Weixin, then press a pay button. initCheckBox makes the two boxes
 * act as a radio pair with Alipay selected first, and getPayMethodSelect turns the current choice
 * into the numeric code the caller reads. The pay button closes the window at once and then
 * forwards the click to the next-step listener, while a tap on the backdrop takes the animated
 * dismissAnim path that ends by calling the dismiss listener. CheckAli and CheckWeixin set the
 * same choice from code.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evdatix.shop.R;

public class PopupOrderPay extends PopupWindow{

	private TextView mTitleText;
	/**
	 * Public, so callers can change the boxes directly, but changes made that way bypass the
	 * exclusive handling in initCheckBox and CheckAli or CheckWeixin.
	 */
	public CheckBox mCheckWeixin;
	public CheckBox mCheckAlipay;
	public Button mPayBtn;
	public Context mContext;
	public LinearLayout animLayout;
	Animation animationIn;
	public OnNextStepListener mOnNextStepListener;
	private OnDismissAnimListener mOnDismissAnimListener;
	
	public PopupOrderPay(Context context){
		super(context);
    	mContext = context;
        initView();
	}
	
	public void setTitleText(String text){
		mTitleText.setText(text);
	}
	
    private void initView() {
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.popup_order_pay, null);
		animLayout = (LinearLayout) view.findViewById(R.id.anim_layout);
		mCheckWeixin = (CheckBox) view.findViewById(R.id.check_weixin);
		mCheckAlipay = (CheckBox) view.findViewById(R.id.check_alipay);
		mPayBtn = (Button) view.findViewById(R.id.btn_pay);
		mTitleText = (TextView) view.findViewById(R.id.text_title);

		//mask点击事件，点击后pop消失
        view.setOnClickListener(new OnClickListener() {
            // Only taps that no child consumed reach the root view, so a tap outside the content
            // area closes the popup with the exit animation.
            public void onClick(View v) {
            	dismissAnim();
            }
        });

        animLayout.setFocusable(true); 
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // With a background set, a focusable PopupWindow also closes on the back key through plain
        // dismiss(), without dismissAnim or its listener.
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        //必须设置背景才能点外面消失
        this.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));
        this.setContentView(view);

        animationIn = AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in);
        this.setAnimationStyle(R.style.popwin_anim_style);
        
        // Must run after the boxes are found; it resets the choice to Alipay and installs the
        // click handlers that keep exactly one box checked.
        initCheckBox(); 
        //按钮事件
        mPayBtn.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            	//pop隐藏
            	dismiss();
            	// The window is already closed by the time the listener runs, but the check boxes
            	// keep their state, so the listener can still call getPayMethodSelect.
            	if (mOnNextStepListener != null) {
            		mOnNextStepListener.onClick(v);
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
	
	public CheckBox getAlipayCheckBox() {
        return mCheckAlipay;
    }

    public CheckBox getWeixinCheckBox() {
        return mCheckWeixin;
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
    
    /**
     * Only the Weixin box is read: 2 when it is checked, otherwise 1. After initCheckBox this
     * returns 1, and after a tap on Weixin it returns 2.
     */
    public Integer getPayMethodSelect() {
        CheckBox weixin = getWeixinCheckBox();
        // 1：支付宝，2：微信
        int type = 1;
        if(weixin.isChecked()){
            type = 2;
        	}
        return type;
    }
    
    public void initCheckBox(){
    	mCheckAlipay.setChecked(true);
        mCheckWeixin.setChecked(false);
        mCheckAlipay.setOnClickListener(new View.OnClickListener() {
    		@Override
    		public void onClick(View view) {
    			// A CheckBox flips its state before OnClickListener runs, so isChecked is already
    			// the new state. Tapping a checked Alipay box unchecks it, and the else branch
    			// checks it again; tapping it while unchecked leaves it checked and clears Weixin.
    			if (getAlipayCheckBox().isChecked()) {
    				getAlipayCheckBox().setChecked(true);
    				if(getWeixinCheckBox().isChecked()){
    					getWeixinCheckBox().setChecked(false);
    				}
    			} else {
    				getAlipayCheckBox().setChecked(true);
    			}
    		}
    	});
    	mCheckWeixin.setOnClickListener(new View.OnClickListener() {
    		@Override
    		public void onClick(View view) {
    			// Mirrors the Alipay handler, so a Weixin tap always leaves Weixin checked and
    			// clears Alipay.
    			if (mCheckWeixin.isChecked()) {
        			getWeixinCheckBox().setChecked(true);
        			 if(getAlipayCheckBox().isChecked()){
        				 getAlipayCheckBox().setChecked(false);
    				}
        		} else {
        			getWeixinCheckBox().setChecked(true);
        		}
    		}
    	});
    }

	/**
	 * Only changes the label; the button's click behaviour stays the same.
	 */
	public void setbuttonText(String text) {
		mPayBtn.setText(text);
		
	}

	/**
	 * 点击支付宝
	 */
	public void CheckAli(){
		// Nothing is toggled before this runs, and either branch ends with Alipay checked and
		// Weixin cleared. Example: with Weixin checked and Alipay clear, the else branch sets
		// Alipay true and Weixin false.
		if (getAlipayCheckBox().isChecked()) {
			getAlipayCheckBox().setChecked(true);
			if(getWeixinCheckBox().isChecked()){
				getWeixinCheckBox().setChecked(false);
			}
		} else {
			getAlipayCheckBox().setChecked(true);
			getWeixinCheckBox().setChecked(false);
		}
	}

	/**
	 * 点击微信
	 */
	public void CheckWeixin(){
		// Like CheckAli for the other box: whatever the starting state, it ends with Weixin
		// checked and Alipay cleared, so getPayMethodSelect then returns 2.
		if (mCheckWeixin.isChecked()) {
			getWeixinCheckBox().setChecked(true);
			 if(getAlipayCheckBox().isChecked()){
				 getAlipayCheckBox().setChecked(false);
			}
		} else {
			getWeixinCheckBox().setChecked(true);
			getAlipayCheckBox().setChecked(false);
		}
	}
}
