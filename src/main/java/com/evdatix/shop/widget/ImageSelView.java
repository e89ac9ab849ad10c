/*
 * Shows a grid of picked images followed by an add button cell that starts taking a photo or
 * picking one from the gallery. The host activity must pass its onActivityResult calls to this
 * view, which appends the path the add button recorded. Tapping a thumbnail opens
 * ActivityShowImage with the whole list, and its result replaces the list. The add button's path
 * is saved in the view state, so a result that comes back after the screen is recreated can still
 * be added.
 */
package com.evdatix.shop.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.evdatix.shop.R;
import com.evdatix.shop.app.ui.activity.ActivityShowImage;
import com.evdatix.shop.global.ImageLoader;
import com.evdatix.shop.utils.ImageThumbnailUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageSelView extends GridView {
    ImgSelBtn mImgSelBtn;
    /** The add button's photo path, kept across a recreation of the screen. */
    private String mSavedImgPath;
    View imgSelConvertView;
    /**
     * Request codes that the host passes to onActivityResult, with defaults of 0, 1 and 2; the
     * setters let a host avoid clashes with its own codes.
     */
    private int REQ_CODE_TAKE_PHOTO = 0, REQ_CODE_SEL_IMAGE = 1;
    private int REQ_CODE_SHOW_IMG = 2;
    private int maxImgCount = 6;//最大显示图片数量
    /**
     * Entries are URI strings, so file paths are stored with the file scheme and content URIs stay
     * as given.
     */
    ArrayList<String> mOrigBmpUris = new ArrayList<String>();
    ImageLoader imageLoader;
    Context mContext;
    ImageItemAdapter mAdapter;

    public ImageSelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    public ImageSelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public ImageSelView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    /**
     * The add button is rebuilt in getView, so notifying the adapter hands it the new code.
     */
    public void setReqCodeTakePhoto(int reqCode) {
        REQ_CODE_TAKE_PHOTO = reqCode;
        mAdapter.notifyDataSetChanged();
    }

    public void setReqCodeSelImage(int reqCode) {
        REQ_CODE_SEL_IMAGE = reqCode;
        mAdapter.notifyDataSetChanged();
    }

    public final int getReqCodeTakePhoto() {
        return REQ_CODE_TAKE_PHOTO;
    }

    public final int getReqCodeSelectImg() {
        return REQ_CODE_SEL_IMAGE;
    }

    /**
     * No refresh is needed because the click listener reads this code when a tap happens.
     */
    public void setReqCodeShowImg(int reqCode) {
        REQ_CODE_SHOW_IMG = reqCode;
    }

    public final int getReqCodeShowImg() {
        return REQ_CODE_SHOW_IMG;
    }

    /**
     * Takes effect at the next redraw of the grid; it does not trim images already in the list.
     */
    public void setMaxImgCount(int maxImgCount) {
        this.maxImgCount = maxImgCount;
    }

    private void init() {
        mAdapter = new ImageItemAdapter();
        setAdapter(mAdapter);
        imageLoader = ImageLoader.getInstance();
    }

    public void addImgs(String[] paths) {
        for (String path : paths) {
            addImg(path);
        }
    }

    public void addImgs(List<String> paths) {
        for (String path : paths) {
            addImg(path);
        }
    }

    public void addImg(String path) {
        if (!TextUtils.isEmpty(path)) {
            mOrigBmpUris.add(Uri.fromFile(new File(path)).toString());
            mAdapter.notifyDataSetChanged();
        }
    }

    public void addImg(Uri uri) {
        if (uri != null) {
            mOrigBmpUris.add(uri.toString());
            mAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Returns the field itself, so changes the caller makes show up in the grid at its next
     * refresh.
     */
    public ArrayList<String> getImgUris() {
        return mOrigBmpUris;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度为 wrap_content 时展开全部内容
        int newHeightSpec = getLayoutParams().height == LayoutParams.WRAP_CONTENT ? MeasureSpec
                .makeMeasureSpec(Integer.MAX_VALUE >> 2,
                        MeasureSpec.AT_MOST) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, newHeightSpec);
    }

    /**
     * A grid saves no state of its cells, so the add button's photo path is saved here.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("super_state", super.onSaveInstanceState());
        bundle.putString("img_path", imgPath());
        return bundle;
    }

    /** The add button's photo path, or the one saved before the screen was recreated. */
    private String imgPath() {
        // Prefers the live button's path and otherwise uses the path restored from saved state.
        return mImgSelBtn != null && mImgSelBtn.getImgPath() != null ? mImgSelBtn.getImgPath() : mSavedImgPath;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast expects the Bundle built by onSaveInstanceState above.
        Bundle bundle = (Bundle) state;
        mSavedImgPath = bundle.getString("img_path");
        super.onRestoreInstanceState(bundle.getParcelable("super_state"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For camera or gallery results, the path comes from imgPath, and addImg drops it when it
        // is null or empty.
        if (requestCode == getReqCodeSelectImg() || requestCode == getReqCodeTakePhoto()) {
            String path = imgPath();
            addImg(path);

        } else if (requestCode == getReqCodeShowImg()) {
            // The viewer returns the list that is left after deletions under the key data, and it
            // replaces the current list.
            mOrigBmpUris = data.getStringArrayListExtra("data");
            mAdapter.notifyDataSetChanged();
        }
    }

    public class ImageItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // With a maximum of 6, three images give 4 cells with the add cell last, and six
            // images give 6 cells with no add cell.
            if (mOrigBmpUris == null) {
                return 1;
            } else {
                if (mOrigBmpUris.size() < maxImgCount) {
                    return mOrigBmpUris.size() + 1;
                }

                return mOrigBmpUris.size();
            }
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The add cell is inflated fresh and never reused, so mImgSelBtn always points at the
            // button now on screen; its maximum is the free slots left, for example 6 − (4 − 1) =
            // 3.
            if (mOrigBmpUris == null || mOrigBmpUris.size() == 0
                    || (mOrigBmpUris.size() < maxImgCount && position == (getCount() - 1))) {
                imgSelConvertView = View.inflate(mContext, R.layout.widget_sel_img_btn, null);
                mImgSelBtn = (ImgSelBtn) imgSelConvertView.findViewById(R.id.sel_btn);
                mImgSelBtn.setMaxSelectCount(maxImgCount - (getCount() - 1));
                mImgSelBtn.setReqCodeTakePhoto(getReqCodeTakePhoto());
                mImgSelBtn.setReqCodeSelectImg(getReqCodeSelectImg());
                return imgSelConvertView;
            } else {
                ViewHolder holder;
                // The add cell has no tag, so a recycled add cell is not mistaken for an image
                // cell and a new cell is inflated.
                if (convertView == null || convertView.getTag() == null) {
                    holder = new ViewHolder();
                    convertView = View.inflate(mContext, R.layout.item_imgseled, null);
                    holder.img = (ImageView) convertView.findViewById(R.id.img);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // Set on every bind, so a reused cell opens the image it now shows.
                holder.img.setOnClickListener(new OnPhotoClickListener(position));
                final String imgPath = Uri.parse(mOrigBmpUris.get(position)).getPath();
                final ViewHolder finalHolder = holder;
                // Loads a 150×150 centre-cropped thumbnail; if that fails, a thumbnail task is run
                // on the file path of the URI as a second attempt.
                Picasso.with(mContext).load(Uri.parse(mOrigBmpUris.get(position)))
                        .error(R.drawable.default_error)
                        .resize(150, 150)
                        .centerCrop()
                        .into(holder.img, new Callback() {

                            @Override
                            public void onError() {
                                ImageThumbnailUtils.ProgressThumbnailTask progressThumbnailTask = new ImageThumbnailUtils.ProgressThumbnailTask(finalHolder.img, imgPath);
                                progressThumbnailTask.execute(imgPath);
                            }

                            @Override
                            public void onSuccess() {

                            }
                        });
                return convertView;
            }
        }

        class ViewHolder {
            public ImageView img;
        }

        /**
         * Opens the viewer at the tapped index with deletion enabled; mContext must be an Activity
         * for the cast and for startActivityForResult.
         */
        class OnPhotoClickListener implements OnClickListener {
            int index;

            public OnPhotoClickListener(int index) {
                this.index = index;
            }

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActivityShowImage.class);
                intent.putStringArrayListExtra("data", mOrigBmpUris);
                intent.putExtra("initIndex", index);
                intent.putExtra("showDel", true);

                ((Activity) mContext).startActivityForResult(intent,
                        getReqCodeShowImg());
                ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }

        }
    }
}
