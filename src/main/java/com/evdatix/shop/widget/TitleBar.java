/*
 * Title bar inflated from title_bar into this frame, holding a left button, a right button and a
 * title text. Both buttons start invisible. XML attributes then set the title and decide whether
 * the left button is shown with a default action that finishes the host Activity. Clicks on both
 * buttons come to this class's onClick, which forwards them to whichever left or right listener is
 * stored at that moment, so the setters can change behaviour at any time.
 */
package com.evdatix.shop.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evdatix.shop.R;

public class TitleBar extends FrameLayout implements OnClickListener{

	/**
	 * 左边按钮和功能
	 */
	private Button mLeftBtn;
	private OnLeftButtonClickListener mOnLeftButtonClickListener;

	public interface OnLeftButtonClickListener {
		void onClick(View v);
	}

	/**
	 * 右边按钮和功能
	 */
	private Button mRightBtn;
	private OnRightButtonClickListener mOnRightButtonClickListener;

	public interface OnRightButtonClickListener {
		void onClick(View v);
	}

	public Button getLeftBtn() {
		return mLeftBtn;
	}

	public Button getRightBtn() {
		return mRightBtn;
	}

	/**
	 * 标题
	 */
	private TextView mTitle;

	/**
	 * 上下文对象
	 */
	private Context mContext;

	private String mTitleStr;

	private boolean mAllowDefaultLeftBtnListener;

	public TitleBar(Context context) {
		this(context, null);
	}

	public TitleBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TitleBar(Context context, AttributeSet attrs,
                    int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.title_bar, this, true);

		mLeftBtn = (Button) findViewById(R.id.left_btn);
		mLeftBtn.setVisibility(View.INVISIBLE);
		mLeftBtn.setOnClickListener(this);

		mRightBtn = (Button) findViewById(R.id.right_btn);
		mRightBtn.setVisibility(View.INVISIBLE);
		mRightBtn.setOnClickListener(this);

		mTitle = (TextView) findViewById(R.id.title_text);
		setViewAttributes(context, attrs);
	}

	private void setViewAttributes(Context context, AttributeSet attrs) {
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.TitleViewWidget);
		// Styleable index 1 is the title string; index 0 is the flag for the default left action,
		// true when absent.
		mTitleStr = ta.getString(1);
		mAllowDefaultLeftBtnListener = ta.getBoolean(
				0, true);
		ta.recycle();

		// A missing title attribute hides the title view as GONE, so it takes no space until
		// setTitle is called.
		if (mTitleStr != null) {
			mTitle.setVisibility(View.VISIBLE);
			mTitle.setText(mTitleStr);
		} else {
			mTitle.setVisibility(View.GONE);
		}
		if (mAllowDefaultLeftBtnListener) {
			setLeftButtonDefaultClickListener();
		} else {
			mLeftBtn.setVisibility(View.INVISIBLE);
			mOnLeftButtonClickListener = null;
		}
	}

	/**
	 * Shows the left button with empty text and its existing background, and makes a click finish
	 * the Activity.
	 */
	public void setLeftButtonDefaultClickListener() {
		setLeftButton("", -1, null);
	}

	/**
	 * 添加 左边的按钮
	 * 
	 * @param text
	 *            按钮的显示文字
	 * @param bgResId
	 *            按钮背景ID
	 * @param onLeftButtonClickListener
	 *            点击的监听器
	 */
	public void setLeftButton(String text, int bgResId,
                              OnLeftButtonClickListener onLeftButtonClickListener) {
		mLeftBtn.setText(text);
		mLeftBtn.setVisibility(View.VISIBLE);
		// A null listener falls back to finishing the context, which must then be an Activity for
		// the cast to succeed.
		if (onLeftButtonClickListener == null) {
			mOnLeftButtonClickListener = new OnLeftButtonClickListener() {
				public void onClick(View v) {
					((Activity) mContext).finish();
				}
			};
		} else {
			mOnLeftButtonClickListener = onLeftButtonClickListener;
		}
		// -1 keeps the background from the layout.
		if (bgResId != -1) {
			mLeftBtn.setBackgroundResource(bgResId);
		}
	}

	/**
	 * 添加 左边的按钮
	 * 
	 * @param textId
	 *            按钮的显示文字的 ID
	 * @param onLeftButtonClickListener
	 *            点击的监听器
	 */
	public void setLeftButton(int textId,
                              OnLeftButtonClickListener onLeftButtonClickListener) {
		mLeftBtn.setText(textId);
		mLeftBtn.setVisibility(View.VISIBLE);
		// Unlike the String overload, this one stores a null listener as null, so clicks then do
		// nothing.
		mOnLeftButtonClickListener = onLeftButtonClickListener;
	}

	/**
	 * 删除左边的按钮
	 */
	public void removeLeftButton() {
		// Clears the text and the listener as well as hiding the button. hiddenLeftButton only
		// hides and keeps both, so showLeftButton restores the same action.
		mLeftBtn.setText("");
		mLeftBtn.setVisibility(View.INVISIBLE);
		mOnLeftButtonClickListener = null;
	}

	/**
	 * 隐藏按钮
	 */
	public void hiddenLeftButton() {
		mLeftBtn.setVisibility(View.INVISIBLE);
	}

	/**
	 * 显示按钮
	 */
	public void showLeftButton() {
		mLeftBtn.setVisibility(View.VISIBLE);
	}


	/**
	 * 设置 右边的按钮
	 * 
	 * @param text
	 *            按钮的显示文字
	 * @param bgResId
	 *            按钮背景ID
	 * @param onRightButtonClickListener
	 *            点击的监听器
	 */
	public void setRightButton(String text, int bgResId,
                               OnRightButtonClickListener onRightButtonClickListener) {
		mRightBtn.setText(text);
		mRightBtn.setVisibility(View.VISIBLE);
		// A null listener is replaced by one that does nothing, so the right button still takes
		// clicks silently.
		if (onRightButtonClickListener == null) {
			mOnRightButtonClickListener = new OnRightButtonClickListener() {
				public void onClick(View v) {
				}
			};
		} else {
			mOnRightButtonClickListener = onRightButtonClickListener;
		}
		// 通过背景ID设置按钮的背景
		if (bgResId != -1) {
			mRightBtn.setBackgroundResource(bgResId);
		}else{
			mRightBtn.setVisibility(View.GONE);
		}
	}

	/**
	 * 隐藏按钮
	 */
	public void hiddenRightButton() {
		mRightBtn.setVisibility(View.INVISIBLE);
	}

	/**
	 * 显示按钮
	 */
	public void showRightButton() {
		mRightBtn.setVisibility(View.VISIBLE);
	}

	public void setTitle(String title) {
		mTitle.setVisibility(View.VISIBLE);
		mTitle.setText(title);
	}

	public void setTitle(int titleId) {
		mTitle.setVisibility(View.VISIBLE);
		mTitle.setText(titleId);
	}

	/**
	 * 获取标题文字
	 */
	public String getTitleString() {
		return mTitle.getText().toString();
	}

	@Override
	public void onClick(View v) {
		// Dispatches by view id; a null stored listener makes the click a no-op.
		int id = v.getId();
		if (id == R.id.left_btn) {
			if (mOnLeftButtonClickListener != null) {
				mOnLeftButtonClickListener.onClick(v);
			}
		} else if (id == R.id.right_btn) {
			if (mOnRightButtonClickListener != null) {
				mOnRightButtonClickListener.onClick(v);
			}
		}
	}

}
