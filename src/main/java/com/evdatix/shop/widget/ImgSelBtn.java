package com.evdatix.shop.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

/**
 * The add-image button of ImageSelView. A tap offers "take a photo" or "pick from the album" and
 * starts that activity on the hosting Activity with the request code set for it. A photo goes to
 * a new file whose path getImgPath returns when the result comes back.
 */
public class ImgSelBtn extends ImageView {

    private int mMaxSelectCount = 1;
    private int mReqCodeTakePhoto = 0;
    private int mReqCodeSelectImg = 1;
    private String mImgPath;

    public ImgSelBtn(Context context) {
        super(context);
        init();
    }

    public ImgSelBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(getContext())
                        .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    takePhoto();
                                } else {
                                    selectImage();
                                }
                            }
                        })
                        .show();
            }
        });
    }

    public void setMaxSelectCount(int maxSelectCount) {
        mMaxSelectCount = maxSelectCount;
    }

    public void setReqCodeTakePhoto(int reqCode) {
        mReqCodeTakePhoto = reqCode;
    }

    public void setReqCodeSelectImg(int reqCode) {
        mReqCodeSelectImg = reqCode;
    }

    /**
     * The file the last photo was asked to be saved to, or null before any.
     */
    public String getImgPath() {
        return mImgPath;
    }

    private void takePhoto() {
        File dir = getContext().getExternalCacheDir() != null ? getContext().getExternalCacheDir() : getContext().getCacheDir();
        File file = new File(dir, "img_" + System.currentTimeMillis() + ".jpg");
        mImgPath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        ((Activity) getContext()).startActivityForResult(intent, mReqCodeTakePhoto);
    }

    private void selectImage() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxSelectCount > 1);
        ((Activity) getContext()).startActivityForResult(intent, mReqCodeSelectImg);
    }
}
