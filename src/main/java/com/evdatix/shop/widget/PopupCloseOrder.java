/*
 * A full-screen bottom popup that offers six fixed reason strings as a checkbox list with one
 * chosen entry. Confirm starts the slide-out animation and calls the positive listener while the
 * popup is still shown, so the listener can read getSelectString(). Selection state is kept in the
 * isSelect map and strChecked, which start with the first row chosen. The adapter's convert()
 * reads the map to set each checkbox, and row clicks update it. Cancel and root taps only close
 * the popup through dismissAnim().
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.evdatix.shop.R;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PopupCloseOrder extends PopupWindow {
	private NoScrollListView mListview;
	private QuickAdapter<String> mAdater;
	Context mContext;
	/**
	 * Maps each row index from 0 to mData.size() - 1 to its checked state. The map must hold every
	 * index, because convert() unboxes the value and a missing key would throw
	 * NullPointerException.
	 */
	private HashMap<Integer, Boolean> isSelect = new HashMap<Integer, Boolean>();
	/**
	 * Set to the first reason in initView(), so it is never null once the popup is built.
	 */
	private String strChecked;
	/**
	 * Replaced in initView() by the list from initData(). The adapter and the click loop both work
	 * on that list.
	 */
	List<String> mData = new ArrayList<String>();
	LinearLayout animLayout;
	Animation animationIn;
	private Button cancelBtn;
	private Button ensureBtn;
	private OnDismissAnimListener mOnDismissAnimListener;
	private OnPositiveClickListener mOnPositiveClickListener;
	private OnNegativeClickListener mOnNegativeClickListener;

	public PopupCloseOrder(Context context) {
		super(context);
		mContext = context;
		initView();
	}

	/**
	 * Text of the last row the user selected, or of the first row, which starts checked.
	 */
	public String getSelectString() {
		return strChecked;
	}

	/**
	 * Returns a new list of six fixed strings. Index 0 is the default choice.
	 */
	private List<String> initData() {
		List<String> mData = new ArrayList<String>();
		mData.add("我不想买了");
		mData.add("信息填写错误，重新拍");
		mData.add("卖家缺货");
		mData.add("付款遇到问题");
		mData.add("拍错了");
		mData.add("其他原因");

		return mData;
	}

	private void initView() {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.popup_close_order, null);
		animLayout = (LinearLayout) view.findViewById(R.id.anim_layout);

		mData = initData();
		strChecked = mData.get(0);

		// Seeds one entry per row. For the six reasons, this gives {0: true, 1..5: false}.
		for (int i = 0; i < mData.size(); i++) {
			if (i == 0) {
				isSelect.put(i, true);
			} else {
				isSelect.put(i, false);
			}
		}
		mListview = (NoScrollListView) view.findViewById(R.id.listView);
		cancelBtn = (Button) view.findViewById(R.id.btn_cancel);
		ensureBtn = (Button) view.findViewById(R.id.btn_ensure);

		cancelBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissAnim();
			}
		});

		// The positive listener runs immediately after the slide-out starts, while strChecked
		// still holds the chosen reason.
		ensureBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissAnim();
				if (mOnPositiveClickListener != null) {
					mOnPositiveClickListener.onClick(v);
				}

			}
		});

		mAdater = new QuickAdapter<String>(mContext,
				R.layout.item_common_checkbox_text, mData) {

			@Override
			protected void convert(final BaseAdapterHelper helper,
					final String item) {
				helper.setText(R.id.content, item);
				// Each row's checkbox is set from isSelect by adapter position, so redrawing the
				// list reflects the map.
				helper.setChecked(R.id.check_item,
						isSelect.get(helper.getPosition()));

				final CheckBox cb = (CheckBox) helper.getView(R.id.check_item);

				helper.setOnClickListener(R.id.container, new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Every flag is cleared first, so at most one row is marked true after the
						// click.
						for (int i = 0; i < mData.size(); i++) {
							isSelect.put(i, false);
						}
						if (cb.isChecked()) {
							isSelect.put(helper.getPosition(), true);
						} else {
							// This branch also stores the clicked text and redraws the list, so
							// the checkboxes follow the map.
							isSelect.put(helper.getPosition(), true);
							strChecked = item;
							System.out.println(strChecked);
							mAdater.notifyDataSetChanged();
						}

					}
				});

			}
		};
		mListview.setAdapter(mAdater);

		// Taps that reach the full-screen root close the popup without calling the positive
		// listener.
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
		this.setBackgroundDrawable(new ColorDrawable(0x00000000));
		this.setContentView(view);
		animationIn = AnimationUtils.loadAnimation(mContext,
				R.anim.push_bottom_in);

		this.setAnimationStyle(R.style.popwin_anim_style);
	}

	public void show() {
		animLayout.startAnimation(animationIn);
		animLayout.invalidate();
		// Requires an Activity context for the cast, and the window is shown at the bottom of its
		// decor view.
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
	 * The slide-out plays on the inner layout. When it ends, a Handler post runs the dismiss
	 * listener and then dismiss().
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

	public void setOnNegativeClickListener(OnNegativeClickListener listener) {
		this.mOnNegativeClickListener = listener;
	}

}
