/*
 * Shows a full-screen popup that slides up from the bottom, with a title above a list whose rows
 * come from a QuickAdapter the caller supplies. Construction inflates the layout, binds the
 * adapter, sends the close button and the backdrop to dismissAnim, and sets up the window. show
 * then starts the entry animation on animLayout and attaches the popup to the activity's decor
 * view. dismissAnim plays the exit animation and only when it ends calls the dismiss listener and
 * closes the window, so a caller that needs the popup gone must wait for onDismissAnim and not act
 * when dismissAnim returns.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evdatix.shop.R;
import com.joanzapata.android.QuickAdapter;

public class PopupCommonListView extends PopupWindow{

	private ListView mListView;
	private TextView mTitleText;
	private ImageButton btn_close;
	/**
	 * The adapter is bound to the list once in initView, so later data changes must go through
	 * this same adapter instance to appear.
	 */
	private QuickAdapter mAdater;
	public Context mContext;
	public LinearLayout animLayout;
	Animation animationIn;
	public OnNextStepListener mOnNextStepListener;
	private OnDismissAnimListener mOnDismissAnimListener;
	
	public PopupCommonListView(Context context,QuickAdapter adater){
		super(context);
    	mContext = context;
    	mAdater = adater;
        initView();
	}
	
	/**
	 * mTitleText exists only after initView has run, which the constructor does, so this can be
	 * called at any time before or after show.
	 */
	public void setTitleText(String text){
		mTitleText.setText(text);
	}
	
    private void initView() {
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.popup_common_list, null);
		animLayout = (LinearLayout) view.findViewById(R.id.anim_layout);
		mTitleText = (TextView) view.findViewById(R.id.pop_title);
		mListView = (ListView) view.findViewById(R.id.listView);
		btn_close = (ImageButton) view.findViewById(R.id.btn_close);
		btn_close.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				// The isShowing guard keeps a close tap from starting the exit animation on a
				// popup that is not on screen.
				if(isShowing()){
					dismissAnim();;
				}
			}
		});

        //mask点击事件，点击后pop消失
        view.setOnClickListener(new OnClickListener() {
            // The root view gets only taps that no child consumed, so a tap on the area around
            // animLayout closes the popup with the same animation as the close button.
            public void onClick(View v) {
            	dismissAnim();
            }
        });

        mListView.setAdapter(mAdater);

        animLayout.setFocusable(true); 
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // With a background set, a focusable PopupWindow also closes on the back key through plain
        // dismiss(), which skips dismissAnim and its listener.
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        //必须设置背景才能点外面消失
        this.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));
        this.setContentView(view);

        // The entry animation is loaded once and reused on every show, while dismissAnim loads a
        // new exit animation on each call.
        animationIn = AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in);
        this.setAnimationStyle(R.style.popwin_anim_style);

	}
    
    /**
     * 设置点击事件
     * @param onNextStepListener
     */
    public void setOnNextStepClickListener(OnNextStepListener onNextStepListener) {
    	this.mOnNextStepListener = onNextStepListener;
    }
    
	/**
	 * mContext must be an Activity or the cast throws ClassCastException; the entry animation is
	 * set on animLayout before the window is attached, and the window animation style applies as
	 * well.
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
    /**
     * Called once the exit animation has finished, just before dismiss().
     */
    public interface OnDismissAnimListener{
		void onDismissAnim();
	}
}
