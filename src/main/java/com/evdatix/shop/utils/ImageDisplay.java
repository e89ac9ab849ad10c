package com.evdatix.shop.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.evdatix.shop.R;
import com.squareup.picasso.Picasso;

/**
 * Shows a product image from a URL, square-cropped, with the default product picture while loading
 * and on error.
 */
public class ImageDisplay {

    public static void show(Context context, String url, ImageView imageView) {
        Picasso.with(context).load(url)
                .config(Bitmap.Config.RGB_565)
                .transform(new CropSquareTransformation())
                .placeholder(R.drawable.icon_product_default)
                .error(R.drawable.icon_product_default)
                .into(imageView);
    }
}
