// Stand-in for the Banner library's ImageLoader (com.youth.banner.loader), which Maven Central does not
// serve: the app tells the banner how to put one of its image paths into an ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

}
