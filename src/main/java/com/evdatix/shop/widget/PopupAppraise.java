/*
 * A full-screen bottom popup with three rating bars and a commit button, used to collect three
 * star ratings. Tapping commit starts the slide-out animation and immediately calls the positive
 * listener, which can read the values through getRating1() to getRating3(). A tap on the root view
 * closes the popup without calling that listener. After the animation, the optional dismiss
 * listener runs and the window is dismissed.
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
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import com.evdatix.shop.R;

import java.text.SimpleDateFormat;

public class PopupAppraise extends PopupWindow {
	Context mContext;
	RelativeLayout animLayout;
	Animation animationIn;
	private Button mCommitBtn;
	private RatingBar mRatingBar1;
	private RatingBar mRatingBar2;
	private RatingBar mRatingBar3;
	/**
	 * Optional. It runs after the slide-out animation has finished and before dismiss().
	 */
	private OnDismissAnimListener mOnDismissAnimListener;
	/**
	 * Optional. It runs on commit while the popup is still on screen, before the dismiss listener.
	 */
	private OnPositiveClickListener mOnPositiveClickListener;

	public PopupAppraise(Context context) {
		super(context);
		mContext = context;
		initView();
	};

	private void initView() {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.popup_apprise, null);
		mRatingBar1 = (RatingBar) view.findViewById(R.id.ratingbar_1);
		mRatingBar2 = (RatingBar) view.findViewById(R.id.ratingbar_3);
		mRatingBar3 = (RatingBar) view.findViewById(R.id.ratingbar_2);
		animLayout = (RelativeLayout) view.findViewById(R.id.anim_layout);
		mCommitBtn = (Button) view.findViewById(R.id.btn_commit);

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		// Taps that reach the full-screen root close the popup without reporting the ratings.
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissAnim();
			}
		});

		mCommitBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The animation is only started here, so the positive listener below runs at once,
				// while the popup is still visible and before onDismissAnim.
				dismissAnim();

				if (mOnPositiveClickListener != null) {
					mOnPositiveClickListener.onClick(v);
				}
			}
		});

		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setContentView(view);
		this.setFocusable(true);
		this.setTouchable(true);
		this.setOutsideTouchable(true);
		this.setBackgroundDrawable(new ColorDrawable(0x00000000));
		this.setContentView(view);
		animationIn = AnimationUtils.loadAnimation(mContext,
				R.anim.push_bottom_in);

		// The style drives the window's own transition, while the slide-in and slide-out
		// animations are applied separately to the inner layout.
		this.setAnimationStyle(R.style.popwin_anim_style);
	}

	public void show() {
		animLayout.startAnimation(animationIn);
		animLayout.invalidate();
		// Needs an Activity context, because the cast fails for any other Context.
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

	/**
	 * Each call creates a fresh slide-out animation. The window is dismissed only from the end
	 * callback, and that callback is deferred with a Handler post.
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

	/**
	 * Reads the bar's current value on each call. Called from the positive listener, it gives the
	 * value chosen at commit time.
	 */
	public float getRating1() {
		return mRatingBar1.getRating();
	}

	public float getRating2() {
		return mRatingBar2.getRating();
	}

	public float getRating3() {
		return mRatingBar3.getRating();
	}
}
