/*
 * Shows a full-screen popup, inflated from popup_user_upload_avatar, with an optional title, a
 * list of action buttons supplied by the caller, and optional cancel and setting buttons. initView
 * tests the menu mode given at construction bit by bit to decide which of the fixed buttons are
 * visible. setupItems then appends one button per string to the data layout. show slides the inner
 * layout in and anchors the window at the bottom of the host Activity. Taps on the root, cancel
 * and setting buttons go through dismissAnim, which plays the slide-out animation and only then
 * notifies the dismiss listener and closes the window.
 */
package com.evdatix.shop.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evdatix.shop.R;

public class PopupUserUploadAvatar extends PopupWindow implements
		OnClickListener {
	/** 默认 */
	public static final int MODE_DEFAULT = 8;
	/** 显示取消按钮 */
	public static final int MODE_CANCEL = 8;
	/** 显示设置按钮 */
	public static final int MODE_SETTING = 2;
	public static final int MODE_SHARE = 4;
	/** 全部展示 */
	public static final int MODE_ALL = -1;

	private OnDialogListItemClickListener onDialogListItemClickListener;
	private Context mContext;
	/** 菜单模式 */
	int menuMode;
	View mRootView;

	private TextView titleText;

	private LinearLayout animLayout;

	private LinearLayout dataView;

	/** 取消 */
	Button mCancelBtn;
	/** 设置 */
	Button mSettingBtn;

	/**
	 * Slide-in animation, loaded once in initView and replayed on animLayout by every call to
	 * show.
	 */
	Animation animationIn;

	public PopupUserUploadAvatar(Context context) {
		this(context, MODE_DEFAULT);
	}

	public PopupUserUploadAvatar(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	/**
	 * Builds the view tree through initView; the one-argument constructor reaches here with
	 * MODE_DEFAULT.
	 */
	public PopupUserUploadAvatar(Context context, int menuMode) {
		super(context);
		this.menuMode = menuMode;
		mContext = context;
		initView();
	}

	/**
	 * 设置dialog列表项点击监听
	 * 
	 * @param onDialogListItemClickListener
	 */
	public void setOnDialogListItemClickListener(
			OnDialogListItemClickListener onDialogListItemClickListener) {
		this.onDialogListItemClickListener = onDialogListItemClickListener;
	}

	private void initView() {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mRootView = inflater.inflate(R.layout.popup_user_upload_avatar, null);
		// The root fills the whole window, so a tap on it that no child consumes closes the popup
		// with the slide-out animation.
		mRootView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dismissAnim();
			}
		});
		titleText = (TextView) mRootView.findViewById(R.id.title_text);
		animLayout = (LinearLayout) mRootView.findViewById(R.id.anim_layout);
		mCancelBtn = (Button) mRootView.findViewById(R.id.cancel);
		dataView = (LinearLayout) mRootView.findViewById(R.id.data_layout);
		mCancelBtn.setOnClickListener(this);
		// With MODE_DEFAULT (8), 8 & 8 is non-zero, so cancel is shown, and 8 & 2 is zero, so
		// setting is hidden.
		if ((menuMode & MODE_CANCEL) != 0) {
			mCancelBtn.setVisibility(View.VISIBLE);
		} else {
			mCancelBtn.setVisibility(View.GONE);
		}
		mSettingBtn = (Button) mRootView.findViewById(R.id.setting);
		mSettingBtn.setOnClickListener(this);
		if ((menuMode & MODE_SETTING) != 0) {
			mSettingBtn.setVisibility(View.VISIBLE);
		} else {
			mSettingBtn.setVisibility(View.GONE);
		}

		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);

		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(),
				(Bitmap) null));
		this.setContentView(mRootView);
		// 动画
		animationIn = AnimationUtils.loadAnimation(mContext,
				R.anim.push_bottom_in);
		this.setAnimationStyle(R.style.popwin_anim_style);
	}

	/**
	 * The constructor's context must be an Activity, because its window's decor view is the
	 * anchor. The in-animation is started on animLayout before the window is shown.
	 */
	public void show() {
		animLayout.startAnimation(animationIn);
		animLayout.invalidate();
		// 设置效果为从底部弹出
		this.showAtLocation(((Activity) mContext).getWindow().getDecorView(),
				Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void onClick(View v) {
		// Cancel and setting both only close the popup; neither one notifies the item listener.
		int id = v.getId();
		if (id == R.id.cancel) {
			dismissAnim();
		} else if (id == R.id.setting) {
			dismissAnim();
		}

	}

	/** 添加动作按钮 */
	public void setupItems(int titleId, String... items) {
		setupItems(mContext.getResources().getString(titleId), items);
	}

	/** 添加动作按钮 */
	public void setupItems(int textColor, int titleId, String... items) {
		setupItems(textColor, mContext.getResources().getString(titleId), items);
	}

	/** 添加动作按钮，可以指定颜色 */
	public void setupItems(int textColor, String title, String... items) {
		// When the setting button is visible, a 1px divider separates it from the first added
		// item. Nothing is added for an empty items array.
		if (mSettingBtn.getVisibility() == View.VISIBLE && items.length > 0) {
			View mView = new View(mContext);
			mView.setBackgroundResource(R.color.layout_border_color);
			LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, 1);
			dataView.addView(mView, lp);
		}

		if (TextUtils.isEmpty(title)) {
			titleText.setVisibility(View.GONE);

		} else {
			titleText.setVisibility(View.VISIBLE);
			titleText.setText(title);
		}
		// Each call appends and no child is ever removed, so calling twice shows both lists. Three
		// items produce button, line, button, line, button.
		for (int i = 0; i < items.length; i++) {
			Button btn = new Button(mContext);
			btn.setTextColor(textColor);
			btn.setText(items[i]);
			btn.setGravity(Gravity.CENTER);
			btn.setTextSize(16);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, mContext.getResources()
							.getDimensionPixelSize(R.dimen.popup_item_height));
			lp.gravity = Gravity.CENTER;
			// The tag stores the item's position, which the click handler reads back as the index
			// passed to onItemClick.
			btn.setTag(i);
			if (i == 0 && mSettingBtn.getVisibility() != View.VISIBLE) {
				btn.setBackgroundResource(R.drawable.layout_click);

			} else if (i == items.length - 1) {
				btn.setBackgroundResource(R.drawable.layout_click);
			} else {
				btn.setBackgroundResource(R.drawable.layout_click);
			}
			btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					int index = Integer.valueOf(v.getTag().toString());
					// The listener is read at click time, so it may be set before or after
					// setupItems.
					if (onDialogListItemClickListener != null) {
						onDialogListItemClickListener.onItemClick(index);
					}
				}
			});
			dataView.addView(btn, lp);

			if (!(i == items.length - 1)) {
				View mView = new View(mContext);
				mView.setBackgroundResource(R.color.common_line);
				LinearLayout.LayoutParams lp1 = new android.widget.LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT, 1);
				dataView.addView(mView, lp1);
			}

		}
	}

	/** 使用默认颜色添加动作按钮 */
	public void setupItems(String title, String... items) {
		// Gray rgb(136,136,136) is the item text color when none is given.
		setupItems(Color.rgb(136, 136, 136), title, items);
	}

	private OnDismissAnimListener mOnDismissAnimListener;

	public void setOnDismissAnimListener(OnDismissAnimListener l) {
		mOnDismissAnimListener = l;
	}

	/**
	 * Each call loads a fresh animation, and the popup stays shown while it plays.
	 */
	public void dismissAnim() {
		final Animation outAnimation = AnimationUtils.loadAnimation(mContext,
				R.anim.push_bottom_out);
		outAnimation.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Posting defers the listener call and dismiss until the animation callback has
				// returned, on the thread that created the Handler. The listener runs before the
				// window is dismissed.
				new Handler().post(new Runnable() {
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
		animLayout.startAnimation(outAnimation);
	}

	public interface OnDismissAnimListener {
		public void onDismissAnim();
	}

	/**
	 * item点击监听接口
	 * 
	 */
	public interface OnDialogListItemClickListener {
		public void onItemClick(int position);
	}
}
