package com.evdatix.shop.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The add-image button of ImageSelView. A tap offers "take a photo" or "pick from the album" and
 * starts that activity on the hosting Activity with the request code set for it. A photo goes to
 * a new file whose path getImgPath returns when the result comes back; the album hands back the
 * chosen photos' file paths as the list "select_result".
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
        // The camera writes through a content URI: a file URI may not leave the app.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        ((Activity) getContext()).startActivityForResult(intent, mReqCodeTakePhoto);
    }

    private void selectImage() {
        Intent intent = new Intent(getContext(), Album.class);
        intent.putExtra(Album.EXTRA_MAX_COUNT, mMaxSelectCount);
        ((Activity) getContext()).startActivityForResult(intent, mReqCodeSelectImg);
    }

    /**
     * The album: lets the system's picker choose up to the given count of photos, copies each into
     * the app's cache (a picked content URI is readable only while this screen lives) and hands
     * their file paths back as "select_result".
     */
    public static class Album extends Activity {
        public static final String EXTRA_MAX_COUNT = "max_select_count";
        public static final String EXTRA_RESULT = "select_result";

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX_COUNT, 1) > 1);
                startActivityForResult(pick, 0);
            }
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            ArrayList<String> paths = new ArrayList<>();
            if (resultCode == RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                int max = getIntent().getIntExtra(EXTRA_MAX_COUNT, 1);
                for (int i = 0; clip != null && i < clip.getItemCount() && paths.size() < max; i++) {
                    copy(clip.getItemAt(i).getUri(), paths);
                }
                if (clip == null && data.getData() != null) {
                    copy(data.getData(), paths);
                }
            }
            setResult(paths.isEmpty() ? RESULT_CANCELED : RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths));
            finish();
        }

        private void copy(Uri uri, ArrayList<String> paths) {
            File file = new File(getCacheDir(), "album_" + System.nanoTime() + ".jpg");
            try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                paths.add(file.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
