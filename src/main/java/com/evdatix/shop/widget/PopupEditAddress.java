/*
 * Collects a contact phone number and an optional extra number in a full-screen popup that slides
 * up from the bottom, with the main field prefilled from the user that Global.getUser() returns.
 * The commit button checks the trimmed main number and passes the click to the positive listener
 * only when it is non-empty and exactly 11 characters long; the caller then reads getPhoneText and
 * getPhoneMore. Cancel, close and taps on the backdrop all go through dismissAnim, which plays the
 * exit animation and then calls the dismiss listener and closes the window. Commit does not close
 * the popup, so the positive listener must decide when to call dismissAnim.
 */
package com.evdatix.shop.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.evdatix.shop.R;
import com.evdatix.shop.global.Global;

public class PopupEditAddress extends PopupWindow{

	private ImageButton btn_close;
	private Context mContext;
	RelativeLayout animLayout;
	Animation animationIn;
	private OnPositiveClickListener mOnPositiveClickListener;
	private OnDismissAnimListener mOnDismissAnimListener;
	private Button btn_commit,btn_cancel;
	private EditText text_phone,text_phone_more;
	
	
	public PopupEditAddress(Context context) {
		super(context);
		mContext = context;
    	initView();
	}
	
	private void initView(){
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.pop_edit_address, null);
		text_phone = (EditText) view.findViewById(R.id.text_phone);
		text_phone_more = (EditText) view.findViewById(R.id.text_phone_more);
		// Prefills only when a phone is stored; Global.getUser() must not return null here, and
		// the field stays editable.
		if(Global.getUser().getStrPhone()!=null)
		text_phone.setText(Global.getUser().getStrPhone());
		btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
		btn_commit = (Button) view.findViewById(R.id.btn_commit);
		btn_close = (ImageButton) view.findViewById(R.id.btn_close);
		animLayout = (RelativeLayout) view.findViewById(R.id.anim_layout);
		
		//mask点击事件，点击后pop消失
        view.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            	// Only taps that no child consumed reach the root view, so a tap outside the
            	// content area closes the popup with the exit animation.
            	dismissAnim();
            }
        });
        
        btn_commit.setOnClickListener(new OnClickListener(){

			public void onClick(View v) {
				// The checks run in order and the first failure shows its toast and leaves the
				// popup open, e.g. a 10-character entry fails only the length check.
				if(TextUtils.isEmpty(getPhoneText())){
					Toast.makeText(mContext, "手机号码不可以为空", Toast.LENGTH_SHORT).show();
					return ;
				}
				// The length is that of the trimmed text, so surrounding spaces typed by the user
				// do not count toward the 11.
				if(getPhoneText().length()!=11){
					Toast.makeText(mContext, "请输入11位有效手机号码", Toast.LENGTH_SHORT).show();
					return ;
				}
				// A valid commit neither dismisses nor clears the fields; with no listener set the
				// tap has no further effect.
				if (mOnPositiveClickListener!=null) {
					mOnPositiveClickListener.onClick(v);
				}
			}
        	
        });

        btn_cancel.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				// Same guard as the close button, so an exit animation never starts on a popup
				// that is not showing.
				if(isShowing()){
					dismissAnim();
				}
			}
        	
        });
        
        btn_close.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				if(isShowing()){
					dismissAnim();
				}
			}
		});
        
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);//>> 不设置这两条弹窗不占满屏幕
        this.setContentView(view);
        
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        // A transparent ColorDrawable serves as the background; together with focusable it lets
        // the back key close the popup through plain dismiss(), which skips dismissAnim and the
        // dismiss listener.
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setContentView(view);
        // The entry animation is loaded once here and reused by every show, while dismissAnim
        // loads the exit animation afresh on each call.
        animationIn = AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in);
        this.setAnimationStyle(R.style.popwin_anim_style);

	}
	
	
	/**
	 * mContext must be an Activity or the cast throws ClassCastException; the popup is always
	 * placed at the bottom of the decor view with no offset.
	 */
	public void show() {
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
	
	public void dismissAnim() {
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
	
	public interface OnDismissAnimListener{
		void onDismissAnim();
	}
	
	public void setOnPositiveClickListener(OnPositiveClickListener onPositiveClickListener){
		this.mOnPositiveClickListener = onPositiveClickListener;
	}
	
	
    /**
     * 按钮点击事件
     */
    public interface OnPositiveClickListener {
        void onClick(View v);
    }

	
	/**
	 * Returns the trimmed text, the same value the commit check validated.
	 */
	public String getPhoneText(){
		return text_phone.getText().toString().trim();
	}
	
	/**
	 * The extra number is never validated and may be an empty string.
	 */
	public String getPhoneMore(){
		return text_phone_more.getText().toString().trim();
	}
}
