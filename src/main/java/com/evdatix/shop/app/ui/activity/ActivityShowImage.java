/*
 * Full-screen image viewer that pages through image URIs passed in the starting Intent, shows a
 * "current / total" counter, and slides the title bar in or out on each photo tap. When the caller
 * sets ARG_SHOW_DEL, a delete button removes the current page from both URI lists, and finish()
 * returns both lists as the activity result so the caller can see what was removed. The counter is
 * written in three places: initial setup, page selection, and the adapter's overridden
 * notifyDataSetChanged.
 */
package com.evdatix.shop.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdatix.shop.R;
import com.evdatix.shop.adapter.ImagePagerAdapter;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ActivityShowImage extends Activity {

	public static final String ARG_DATA = "data";

	public static final String ARG_INIT_INDEX = "initIndex";
	/**
	 * onCreate replaces this empty list with the Intent extra, which is null when the extra is
	 * absent, so every later use checks for null.
	 */
	private ArrayList<String> mImgUris = new ArrayList<>();
	/**
	 * Kept in step with mImgUris by index, because a delete removes the same position from both
	 * lists.
	 */
	private ArrayList<String> mLocalImgUris = new ArrayList<>();

	private ViewPager mViewPager;
	private ImagePagerAdapter mAdapter;
	private ViewGroup mTitleView;
	private TextView mIndexText;

	public static final String ARG_LOCAL_DATA = "localdata";

	public static final String ARG_SHOW_DEL = "showDel";
	/**
	 * Read only from ARG_SHOW_DEL, and it controls two things: whether the delete button appears
	 * and whether finish() sets a result.
	 */
	private boolean mShowDel = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_image);

		mTitleView = (ViewGroup) findViewById(R.id.title_view);
		mIndexText = (TextView) findViewById(R.id.image_num);
		mViewPager = (ViewPager) findViewById(R.id.viewpager);

		mImgUris = getIntent().getStringArrayListExtra(ARG_DATA);
		mLocalImgUris = getIntent().getStringArrayListExtra(ARG_LOCAL_DATA);
		findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		View delButton = findViewById(R.id.del_btn);
		mShowDel = getIntent().getBooleanExtra(ARG_SHOW_DEL, false);
		if (mShowDel) {
			delButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Each list is size-checked on its own, so a shorter or missing local list is
					// skipped without an index error.
					int position = mViewPager.getCurrentItem();
					if (mImgUris != null && mImgUris.size() > position) {
						mImgUris.remove(position);
					}
					if (mLocalImgUris != null && mLocalImgUris.size() > position) {
						mLocalImgUris.remove(position);
					}
					// Deleting the last image closes the viewer, and finish() then returns the
					// emptied lists. A null mImgUris falls through to a refresh instead.
					if (mImgUris != null && mImgUris.size() == 0) {
						finish();
					} else {
						mAdapter.notifyDataSetChanged();
					}
				}
			});
			delButton.setVisibility(View.VISIBLE);
		} else {
			delButton.setVisibility(View.GONE);
		}
		final int initIndex = getIntent().getIntExtra(ARG_INIT_INDEX, 0);
		// notifyDataSetChanged is overridden so that every data change also rewrites the counter
		// before the pager refreshes.
		mAdapter = new ImagePagerAdapter(this, mImgUris) {
			@Override
			public void notifyDataSetChanged() {
				// The counter is one-based. For example, current item 2 and a count of 4 reads "3
				// / 4".
				mIndexText.setText(String.format("%d / %d",
						mViewPager.getCurrentItem() + 1, mAdapter.getCount()));
				super.notifyDataSetChanged();
			}
		};

		mAdapter.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
			@Override
			public void onPhotoTap(View view, float x, float y) {
				// A negative Y means the title bar is above the screen, so it slides back down.
				// Otherwise it slides up out of view. Both animations last 300 ms.
				if (ViewHelper.getY(mTitleView) < 0) {
					YoYo.with(Techniques.SlideInDown).duration(300).playOn(mTitleView);
				} else {
					YoYo.with(Techniques.SlideOutUp).duration(300).playOn(mTitleView);
				}
			}
		});

		mViewPager.setAdapter(mAdapter);
		// The jump must come after setAdapter, because the pager needs pages to move to. The index
		// defaults to 0.
		mViewPager.setCurrentItem(initIndex);
		// The page listener is attached only after the jump, so the first counter text is set here
		// by hand.
		mIndexText.setText(String.format("%d / %d", initIndex + 1, mAdapter.getCount()));
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				mIndexText.setText(String.format("%d / %d", position + 1, mAdapter.getCount()));
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	@Override
	public void finish() {
		// A result is set only in delete mode. Otherwise the caller gets the default result.
		if (mShowDel) {
			Intent data = new Intent();
			data.putStringArrayListExtra(ARG_LOCAL_DATA, mLocalImgUris);
			data.putStringArrayListExtra(ARG_DATA, mImgUris);
			setResult(RESULT_OK, data);
		}
		super.finish();
		// Replaces the default close animation with the slide-right transition.
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}
}
