/*
 * A full-screen popup anchored at the bottom of the host Activity that lists four dates formatted
 * yyyy-MM-dd and writes the tapped one into the TextView passed to the constructor. The
 * constructor builds the date list, the adapter and the window settings once. After that, show()
 * slides the inner layout in and attaches the window. The taps handled here close it through
 * dismissAnim(), which plays the slide-out animation and only then notifies the optional listener
 * and dismisses the window.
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdatix.shop.R;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PopSelectTime extends PopupWindow {
	Context mContext;
	RelativeLayout animLayout;
	Animation animationIn;
	/**
	 * Optional. It is called only from dismissAnim(), just before dismiss(). Dismissals that call
	 * dismiss() directly, such as the back key, skip it.
	 */
	private OnDismissAnimListener mOnDismissAnimListener;
	private NoScrollListView mListView;
	private QuickAdapter<String> mAdapter;
	/**
	 * Filled once in initView() and used as the adapter's data. It holds the dates 2 to 5 days
	 * after construction.
	 */
	public List<String> dateData = new ArrayList<>();
	public Calendar calendar;
	private TextView timeText;

	public PopSelectTime(Context context, TextView timeText) {
		super(context);
		mContext = context;
		this.timeText = timeText;
		initView();
	}

	/**
	 * Adds day to the day-of-month and relies on Calendar's default lenient mode to carry into
	 * later months. For example, on 30 January, day 2 sets the field to 32, which normalises to 1
	 * February. The time of day is kept.
	 */
	public static Date getDateAfter(int day) {
		Calendar now = Calendar.getInstance();
		now.set(Calendar.DATE, now.get(Calendar.DATE) + day);
		return now.getTime();
	}

	private void initView() {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.pop_select_time, null);
		animLayout = (RelativeLayout) view.findViewById(R.id.anim_layout);
		mListView = (NoScrollListView) view.findViewById(R.id.list_time);
		calendar = Calendar.getInstance();

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		// The offsets are measured from the clock at construction, so a popup kept across midnight
		// still lists the earlier dates.
		dateData.add(sdf.format(PopSelectTime.getDateAfter(2)));
		dateData.add(sdf.format(PopSelectTime.getDateAfter(3)));
		dateData.add(sdf.format(PopSelectTime.getDateAfter(4)));
		dateData.add(sdf.format(PopSelectTime.getDateAfter(5)));

		mAdapter = new QuickAdapter<String>(mContext,
				R.layout.item_simple_list_text_center, dateData) {

			@Override
			protected void convert(BaseAdapterHelper helper, final String item) {
				helper.setText(R.id.content, item);
				// A row tap closes the popup only if it is showing, but it always copies the row's
				// date text into timeText.
				helper.setOnClickListener(R.id.container, new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (isShowing()) {
							dismissAnim();
						}
						timeText.setText(item);

					}
				});

			}
		};
		mListView.setAdapter(mAdapter);

		// The root view spans the whole window, so taps that reach it outside the list close the
		// popup with the animation.
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissAnim();
			}
		});

		// Full-screen size is what lets the root view act as a dimmed tap-to-close area around the
		// inner layout.
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setContentView(view);
		this.setFocusable(true);
		this.setTouchable(true);
		this.setOutsideTouchable(true);
		// A fully transparent drawable gives the window a non-null background, which PopupWindow
		// uses to handle outside touches and the back key.
		this.setBackgroundDrawable(new ColorDrawable(0x00000000));
		this.setContentView(view);
		animationIn = AnimationUtils.loadAnimation(mContext,
				R.anim.push_bottom_in);

		this.setAnimationStyle(R.style.popwin_anim_style);
	}

	public void show() {
		// The slide-in runs on the inner layout, while the window's own transition comes from the
		// style set in initView().
		animLayout.startAnimation(animationIn);
		animLayout.invalidate();
		// Casts the context to Activity, so the popup must be built with an Activity context or
		// this throws ClassCastException.
		showAtLocation(((Activity) mContext).getWindow().getDecorView(),
				Gravity.BOTTOM, 0, 0);
	}

	public void setOnDismissAnimListener(OnDismissAnimListener listener) {
		this.mOnDismissAnimListener = listener;
	}

	public interface OnDismissAnimListener {
		public void onDismissAnim();
	}

	/**
	 * Loads a new slide-out animation on each call and starts it on the inner layout. The window
	 * stays visible until the animation ends.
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
				// The Handler is bound to the looper of the thread running the callback. Posting
				// defers the listener call and dismiss() until after onAnimationEnd has returned.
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
}
