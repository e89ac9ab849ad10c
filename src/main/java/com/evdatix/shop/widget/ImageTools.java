package com.evdatix.shop.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap helpers: decoding an image URI scaled down for upload, and freeing a bitmap.
 */
public class ImageTools {

    private static final int MAX_WIDTH = 720;
    private static final int MAX_HEIGHT = 1280;

    public static class CompressOptions {
        /** The image to read: a file or content URI. */
        public Uri uri;
    }

    /**
     * Decodes the image halved as often as needed to fit 720 x 1280 (either way round), or
     * returns null when it cannot be read.
     */
    public static Bitmap compressFromUri(Context context, CompressOptions options) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decode(context, options.uri, bounds);
            int longSide = Math.max(bounds.outWidth, bounds.outHeight);
            int shortSide = Math.min(bounds.outWidth, bounds.outHeight);
            int sample = 1;
            while (longSide / sample > MAX_HEIGHT || shortSide / sample > MAX_WIDTH) {
                sample *= 2;
            }
            BitmapFactory.Options decode = new BitmapFactory.Options();
            decode.inSampleSize = sample;
            return decode(context, options.uri, decode);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    public static void release(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
