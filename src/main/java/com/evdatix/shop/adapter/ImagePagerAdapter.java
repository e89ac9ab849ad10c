package com.evdatix.shop.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.evdatix.shop.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Full-screen zoomable images, one page per URI string (file, content or http). The list is held
 * by reference, so the owner can remove items and call notifyDataSetChanged.
 */
public class ImagePagerAdapter extends PagerAdapter {

    private final Context mContext;
    private final List<String> mUris;
    private PhotoViewAttacher.OnPhotoTapListener mOnPhotoTapListener;

    public ImagePagerAdapter(Context context, List<String> uris) {
        mContext = context;
        mUris = uris;
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        mOnPhotoTapListener = listener;
    }

    @Override
    public int getCount() {
        return mUris == null ? 0 : mUris.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photo = new PhotoView(mContext);
        photo.setOnPhotoTapListener(mOnPhotoTapListener);
        Picasso.with(mContext).load(Uri.parse(mUris.get(position)))
                .error(R.drawable.default_error)
                .into(photo);
        container.addView(photo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photo;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt after a removal, so the pager shows the remaining images.
        return POSITION_NONE;
    }
}
