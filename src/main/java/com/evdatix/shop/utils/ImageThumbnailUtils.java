/*
 * Builds 150-pixel square thumbnails of local image files on a background thread. The task first
 * reads only the image size and picks a power-of-two sample. It then decodes at that reduced size
 * and centre-crops the result to 150×150 for the ImageView.
 */
package com.evdatix.shop.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.widget.ImageView;

public class ImageThumbnailUtils {
    private static final int THUMB_SIZE = 150;

    /**
     * Decodes a small square thumbnail of a local image file off the UI thread and shows it in
     * the ImageView; execute(path) takes the file path.
     */
    public static class ProgressThumbnailTask extends AsyncTask<String, Void, Bitmap> {
        private final ImageView imageView;
        private final String path;

        public ProgressThumbnailTask(ImageView imageView, String path) {
            this.imageView = imageView;
            this.path = path;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            // Uses the path given to execute(), or else the one from the constructor.
            String file = params.length > 0 ? params[0] : path;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file, options);
            int sample = 1;
            // Doubles the sample while both sides would still be at least 150. For example,
            // 1200×900 stops at 4 (300×225), since 8 would give a height of 112. A file that
            // cannot be read leaves the sample at 1.
            while (options.outWidth / (sample * 2) >= THUMB_SIZE && options.outHeight / (sample * 2) >= THUMB_SIZE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(file, options);
            if (bitmap == null) {
                return null;
            }
            // The crop recycles the decoded bitmap, leaving only the thumbnail in memory.
            return ThumbnailUtils.extractThumbnail(bitmap, THUMB_SIZE, THUMB_SIZE, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A failed decode leaves the ImageView unchanged.
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
