/*
 * A full-screen bottom confirmation popup with cancel and confirm buttons. Confirm starts the
 * slide-out animation and then calls the positive listener right away, while the popup is still
 * visible. Cancel and taps on the root view only start the animation. In every path that goes
 * through dismissAnim(), the optional dismiss listener runs when the animation ends, followed by
 * dismiss().
 */
package com.evdatix.shop.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.evdatix.shop.R;

public class PopupBackMoney extends PopupWindow {
	Context mContext;
	LinearLayout animLayout;
	Animation animationIn;
	private Button cancelBtn;
	private Button ensureBtn;
	/**
	 * Optional. It is invoked from dismissAnim() after the slide-out finishes, and not when the
	 * window is closed by a direct dismiss().
	 */
	private OnDismissAnimListener mOnDismissAnimListener;
	private OnPositiveClickListener mOnPositiveClickListener;
	private OnNegativeClickListener mOnNegativeClickListener;

	public PopupBackMoney(Context context) {
		super(context);
		mContext = context;
		initView();
	};

	private void initView() {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.popup_back_money, null);
		animLayout = (LinearLayout) view.findViewById(R.id.anim_layout);
		cancelBtn = (Button) view.findViewById(R.id.btn_cancel);
		ensureBtn = (Button) view.findViewById(R.id.btn_ensure);

		// Cancel reports nothing beyond the dismiss listener that fires when the animation ends.
		cancelBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissAnim();
			}
		});

		ensureBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Starting the animation first means the positive listener runs while the popup is
				// still showing. The window is dismissed only later, from the animation's end
				// callback.
				dismissAnim();
				if (mOnPositiveClickListener != null) {
					mOnPositiveClickListener.onClick(v);
				}

			}
		});

		// Taps that reach the full-screen root behave like cancel.
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissAnim();
			}
		});

		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setContentView(view);
		this.setFocusable(true);
		this.setTouchable(true);
		this.setOutsideTouchable(true);
		// Supplies the non-null background that PopupWindow relies on for outside-touch and
		// back-key handling.
		this.setBackgroundDrawable(new ColorDrawable(0x00000000));
		this.setContentView(view);
		animationIn = AnimationUtils.loadAnimation(mContext,
				R.anim.push_bottom_in);

		this.setAnimationStyle(R.style.popwin_anim_style);
	}

	public void show() {
		animLayout.startAnimation(animationIn);
		animLayout.invalidate();
		// The window is attached to the Activity's decor view at the bottom, and the cast requires
		// an Activity context.
		showAtLocation(((Activity) mContext).getWindow().getDecorView(),
				Gravity.BOTTOM, 0, 0);
	}

	public void setOnDismissAnimListener(OnDismissAnimListener listener) {
		this.mOnDismissAnimListener = listener;
	}

	public interface OnDismissAnimListener {
		public void onDismissAnim();
	}

	public interface OnPositiveClickListener {
		public void onClick(View v);
	}

	public interface OnNegativeClickListener {
		public void onClick(View v);
	}

	/**
	 * The animation is loaded fresh on each call, so repeated calls start a new slide-out on the
	 * same layout.
	 */
	public void dismissAnim() {
		Animation animationOut = AnimationUtils.loadAnimation(mContext,
				R.anim.push_bottom_out);
		animationOut.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The post moves the listener call and dismiss() out of the animation callback and
				// onto the next turn of the current looper.
				Handler handler = new Handler();
				handler.post(new Runnable() {

					@Override
					public void run() {
						if (mOnDismissAnimListener != null) {
							mOnDismissAnimListener.onDismissAnim();
						}
						dismiss();
					}
				});
			}
		});
		animLayout.startAnimation(animationOut);
	}

	public void setOnPositiveClickListener(OnPositiveClickListener listener) {
		this.mOnPositiveClickListener = listener;
	}

	public void setOnNegativeClickListener(OnNegativeClickListener listener) {
		this.mOnNegativeClickListener = listener;
	}

}
