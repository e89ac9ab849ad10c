/*
 * A full-screen bottom information popup holding three title and content text pairs and a close
 * button. show() slides the inner layout in and attaches the window to the host Activity. The
 * close button and taps on the root view both go through dismissAnim(), which waits for the
 * slide-out animation to end before notifying the optional listener and dismissing the window.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evdatix.shop.R;

public class PopupCommonInfoWindow extends PopupWindow {
	Context mContext;
	LinearLayout animLayout;
	Animation animationIn;
	private ImageButton btn_close;
	private TextView contentA;
	private TextView contentB;
	private TextView contentC;
	private TextView titleA;
	private TextView titleB;
	private TextView titleC;

	/**
	 * Optional. It is called after the slide-out ends and before dismiss(), only on dismissals
	 * that go through dismissAnim().
	 */
	private OnDismissAnimListener mOnDismissAnimListener;

	public PopupCommonInfoWindow(Context context) {
		super(context);
		mContext = context;
		initView();
	};

	private void initView() {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.popup_common_info_window, null);
		btn_close = (ImageButton) view.findViewById(R.id.btn_close);
		titleA = (TextView) view.findViewById(R.id.titleA);
		titleB = (TextView) view.findViewById(R.id.titleB);
		titleC = (TextView) view.findViewById(R.id.titleC);
		contentA = (TextView) view.findViewById(R.id.contentA);
		contentB = (TextView) view.findViewById(R.id.contentB);
		contentC = (TextView) view.findViewById(R.id.contentC);
		animLayout = (LinearLayout) view.findViewById(R.id.anim_layout);

		// The root fills the window, so taps that reach it outside the inner layout close the
		// popup.
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissAnim();
			}
		});

		btn_close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The isShowing() check means a close tap does nothing once the window is no
				// longer showing.
				if (isShowing()) {
					dismissAnim();
				}
			}
		});

		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setContentView(view);
		this.setFocusable(true);
		this.setTouchable(true);
		this.setOutsideTouchable(true);
		// The transparent drawable gives PopupWindow the non-null background it uses for outside
		// touches and the back key.
		this.setBackgroundDrawable(new ColorDrawable(0x00000000));
		this.setContentView(view);
		animationIn = AnimationUtils.loadAnimation(mContext,
				R.anim.push_bottom_in);

		this.setAnimationStyle(R.style.popwin_anim_style);
	}

	public void show() {
		animLayout.startAnimation(animationIn);
		animLayout.invalidate();
		// The context must be an Activity for this cast to succeed.
		showAtLocation(((Activity) mContext).getWindow().getDecorView(),
				Gravity.BOTTOM, 0, 0);
	}

	public void setOnDismissAnimListener(OnDismissAnimListener listener) {
		this.mOnDismissAnimListener = listener;
	}

	public interface OnDismissAnimListener {
		public void onDismissAnim();
	}

	public void dismissAnim() {
		// A new slide-out animation is loaded on each call. The window remains visible until its
		// end callback posts the dismissal.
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
				// The post defers the listener call and dismiss() until onAnimationEnd has
				// returned, and runs them on the same looper.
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

	public void setContent(String titleA, String titleB, String titleC,
			String contentA, String contentB, String contentC) {
	}
}
